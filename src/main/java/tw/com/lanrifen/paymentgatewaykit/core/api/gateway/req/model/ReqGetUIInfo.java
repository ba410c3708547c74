/*
 * Request body holding just the token, set by the constructor.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqGetUIInfo {
    public String Token;

    public ReqGetUIInfo(String token) {
        this.Token = token;
    }
}
