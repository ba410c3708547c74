/*
 * Holds the URL of the 3D Secure verification page.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class ThreeDInfo {
    public String ThreeDURL;
}
