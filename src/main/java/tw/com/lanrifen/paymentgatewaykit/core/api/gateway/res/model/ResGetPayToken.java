/*
 * A BaseResponse that also returns a PayToken string.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

public class ResGetPayToken extends BaseResponse {
    public String PayToken;
}
