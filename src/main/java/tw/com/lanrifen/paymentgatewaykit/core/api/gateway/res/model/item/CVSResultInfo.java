/*
 * Payment number, expiry and payment URL returned for a store code.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CVSResultInfo {
    public String PaymentNo;
    public String ExpireDate;
    public String PaymentURL;
}
