/*
 * Google Pay price status, the total price as a string and the currency code.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class TransactionInfo {
    public String totalPriceStatus;
    public String totalPrice;
    public String currencyCode;
}
