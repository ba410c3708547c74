/*
 * Lists the request paths whose responses skip the signature check. Each key is an ApiService path
 * with a leading "/", for example "/api/KeyExchange", and each value is true.
 */
package app.payment;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;

/**
 * 不檢查回應簽章的路徑：交換金鑰時還沒有 server 公鑰，查卡別是明文 API
 */
public class SignatureExclusions {
    public static Map<String, Boolean> paths = new HashMap<>();

    static {
        paths.put("/" + ApiService.KEY_EXCHANGE, true);
        paths.put("/" + ApiService.GET_CARD_KIND, true);
    }
}
