/*
 * Expiry and up to three barcode strings from a barcode answer.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class BarcodeResultInfo {
    public String ExpireDate;
    public String Barcode1;
    public String Barcode2;
    public String Barcode3;
}
