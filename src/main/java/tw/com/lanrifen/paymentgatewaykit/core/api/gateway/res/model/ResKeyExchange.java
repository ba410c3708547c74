/*
 * A BaseResponse that adds the server's public key and a key id.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

public class ResKeyExchange extends BaseResponse {
    public String ServerPublicKey;
    public String KeyID;
}
