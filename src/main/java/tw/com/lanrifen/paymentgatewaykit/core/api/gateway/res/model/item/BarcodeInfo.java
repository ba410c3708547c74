/*
 * Holds the single pay code of the barcode payment option.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class BarcodeInfo {
    public String PayCode;
}
