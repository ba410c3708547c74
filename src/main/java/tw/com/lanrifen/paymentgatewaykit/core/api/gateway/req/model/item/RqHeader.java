/*
 * Request header carrying a request ID, a revision and a timestamp.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item;

import app.sdk.util.TimeUtil;

public class RqHeader {
    public long Timestamp;
    public String RqID;
    public String Revision;

    /**
     * Timestamp is taken from TimeUtil at construction, so it marks when the header was built, not
     * when it is sent.
     */
    public RqHeader(String RqID, String Revision) {
        this.Timestamp = TimeUtil.getTimestamp();
        this.RqID = RqID;
        this.Revision = Revision;
    }
}
