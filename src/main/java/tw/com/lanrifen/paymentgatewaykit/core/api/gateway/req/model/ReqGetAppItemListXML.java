/*
 * Request body pairing an integer platform id with a string client id.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqGetAppItemListXML {
    public int PlatformID;
    public String ClientID;

    public ReqGetAppItemListXML(int platformId, String clientId) {
        this.PlatformID = platformId;
        this.ClientID = clientId;
    }
}
