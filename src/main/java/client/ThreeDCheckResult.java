/*
 * Field-only holder with no behaviour: a verified flag plus url and rqId strings.
 */
package client;

public class ThreeDCheckResult {
    public boolean verified;
    public String url;
    public String rqId;
}
