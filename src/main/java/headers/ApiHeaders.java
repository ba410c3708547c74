/*
 * Supplies per-request header values: an install UUID kept in private shared preferences and its
 * SHA-256 hex digest, a Base64 form of the AppInfo JSON, a stored key id revealed through
 * CertificateParser, and the app label. Each method works from the given Context alone.
 */
package headers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.UUID;

import crypto.CertificateParser;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.AppInfo;

/**
 * 每個請求帶的 header 值
 */
public class ApiHeaders {

    /**
     * 這次安裝的 uuid，第一次使用時產生；存在 pg_sdk_001，不隨 clearCredentials 清除
     */
    public static String getUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE);
        String uuid = preferences.getString("KEY_001_001", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but later reads in this process already see the
            // new value, so the UUID stays stable.
            preferences.edit().putString("KEY_001_001", uuid).apply();
        }
        return uuid;
    }

    /**
     * uuid 的 SHA-256 (小寫十六進位)
     */
    public static String getUuidHash(Context context) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(getUuid(context).getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // %02x prints each byte as two lowercase hex digits and a negative byte as its
            // unsigned value (-1 as ff), so the 32-byte digest becomes 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 裝置資訊 (AppInfo 的 Json)，以 Base64 放進 header
     */
    public static String getClientInfo(Context context) throws Exception {
        // NO_WRAP keeps the output on one line with no newline characters.
        return Base64.encodeToString(new AppInfo().toJson(context).getBytes("UTF-8"), Base64.NO_WRAP);
    }

    /**
     * 交換金鑰時閘道給的 KeyID，讓閘道找到對應的金鑰；還沒有時為 null (不送)
     */
    public static String getTrxHashKey(Context context) {
        String keyId = context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_004", null);
        if (keyId == null) {
            return null;
        }
        try {
            return CertificateParser.revealValue(context, keyId);
        } catch (Exception e) {
            // A reveal failure is reported as null, the same as when nothing is stored.
            return null;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
