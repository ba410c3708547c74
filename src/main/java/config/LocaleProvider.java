/*
 * Keeps the server key and its info as two protected entries in one private preferences file, and
 * reveals both with the app key before use. A key is returned only when its info names this
 * device's uuid and the current environment.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiEnvironment;
import crypto.CertificateParser;
import headers.ApiHeaders;
import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.ServerPublicKeyInfo;

/**
 * 交換金鑰後存下的設定：server 公鑰與其所屬的環境
 */
public class LocaleProvider {
    /**
     * 存下的 server 公鑰 (Base64)。
     * 沒有存過，或存的不是這個 uuid / 環境的，就丟出 ReqSignVerifyFalseException，讓呼叫端重新交換金鑰後再試
     */
    public static String getServerPublicKey(Context context) throws ReqSignVerifyFalseException {
        SharedPreferences preferences = context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE);
        String serverPublicKey = preferences.getString("KEY_002_002", null);
        String serverPublicKeyInfo = preferences.getString("KEY_002_003", null);

        // Both entries must be present; if either is missing, control goes straight to the throw.
        if (serverPublicKey != null && serverPublicKeyInfo != null) {
            try {
                // The info entry is protected too, so it is revealed first and only then parsed as
                // JSON.
                ServerPublicKeyInfo info = JsonUtil.fromJson(CertificateParser.revealValue(context, serverPublicKeyInfo), ServerPublicKeyInfo.class);
                if (ApiHeaders.getUuid(context).equals(info.uuid) && getEnvironment(context).equals(info.env)) {
                    return CertificateParser.revealValue(context, serverPublicKey);
                }
            } catch (Exception e) {
            }
        }

        // Reached on a missing entry, a uuid or environment mismatch, or any reveal or parse
        // failure, all reported with code 123.
        throw new ReqSignVerifyFalseException(123, "no server public key");
    }

    /**
     * 目前連線的環境 (閘道網址)
     */
    public static String getEnvironment(Context context) {
        // The environment is the ecpg base URL, so a key saved under another base URL fails the
        // check above.
        return ApiEnvironment.ecpg.getBaseUrl();
    }
}
