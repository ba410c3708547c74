/*
 * Convenience-store pay code together with the payment time limit that follows it.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CVSInfo {
    public String PayCode;
    // 繳費期限(分鐘)
    public long ExpireTime;
}
