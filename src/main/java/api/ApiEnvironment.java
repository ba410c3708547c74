/*
 * Holds a set of gateway URLs per stage and chooses the base URL at run time. The
 * pgsdk.gateway.url system property wins when it is set and non-empty; otherwise the production
 * URL is used.
 */
package api;

import app.lanrifen.net.Endpoints;
import app.lanrifen.net.ServerUrl;

/**
 * API 的環境與各階段的網址
 */
public enum ApiEnvironment {
    ecpg(Endpoints.betaUrl, Endpoints.stageUrl, Endpoints.productionUrl);

    /** 指向其他閘道的設定 (例如本機的測試閘道 http://127.0.0.1:port/) */
    public static final String GATEWAY_URL_PROPERTY = "pgsdk.gateway.url";

    public ServerUrl betaUrl;
    public ServerUrl stageUrl;
    public ServerUrl productionUrl;

    ApiEnvironment(ServerUrl betaUrl, ServerUrl stageUrl, ServerUrl productionUrl) {
        this.betaUrl = betaUrl;
        this.stageUrl = stageUrl;
        this.productionUrl = productionUrl;
    }

    /**
     * 目前使用的網址，結尾為 "/"
     */
    public String getBaseUrl() {
        String url = System.getProperty(GATEWAY_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = productionUrl.url;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
