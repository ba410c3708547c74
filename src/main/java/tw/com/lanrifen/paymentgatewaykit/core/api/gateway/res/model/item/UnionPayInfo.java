/*
 * Holds a response item's pay code and UnionPay URL as plain strings.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class UnionPayInfo {
    public String PayCode;
    public String UnionPayURL;
}
