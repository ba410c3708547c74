/*
 * Merchant name shown to the payer on the Google Pay sheet.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class MerchantInfo {
    public String merchantName;
}
