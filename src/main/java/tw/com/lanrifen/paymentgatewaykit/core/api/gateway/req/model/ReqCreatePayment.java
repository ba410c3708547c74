/*
 * Request body naming a pay token and a revision string, both set once by the constructor.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqCreatePayment {
    public String PayToken;
    public String Revision;

    public ReqCreatePayment(String payToken, String revision) {
        this.PayToken = payToken;
        this.Revision = revision;
    }
}
