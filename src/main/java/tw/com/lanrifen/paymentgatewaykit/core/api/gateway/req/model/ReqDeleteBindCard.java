/*
 * Request body holding only a pay token, set by the constructor.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqDeleteBindCard {
    public String PayToken;

    public ReqDeleteBindCard(String payToken) {
        this.PayToken = payToken;
    }
}
