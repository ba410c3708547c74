/*
 * Request body carrying a single public key string for the key exchange.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqEncKeyExchange {
    public String PublicKey;

    public ReqEncKeyExchange(String publicKey) {
        this.PublicKey = publicKey;
    }
}
