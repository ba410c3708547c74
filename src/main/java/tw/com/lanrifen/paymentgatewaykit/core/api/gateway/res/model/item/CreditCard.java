/*
 * A card as the gateway returns it: PayToken, bank, card number parts, card type and the IsValid
 * int.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CreditCard {
    public String PayToken;
    public String BankName;
    public String BankCode;
    public String Card6No;
    public String Card4No;
    public String CardType;
    public int IsValid;
}
