/*
 * Two public string fields with setters; no constructor sets them, so both start null.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security.model;

/**
 * 存下的 server 公鑰屬於哪個 uuid 與哪個環境
 */
public class ServerPublicKeyInfo {
    public String uuid;
    public String env;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setEnv(String env) {
        this.env = env;
    }
}
