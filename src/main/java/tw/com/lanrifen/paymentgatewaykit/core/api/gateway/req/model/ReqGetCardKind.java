/*
 * Request body carrying a card BIN, the leading digits of a card number.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqGetCardKind {
    public String CardBIN;

    public ReqGetCardKind(String cardBin) {
        this.CardBIN = cardBin;
    }
}
