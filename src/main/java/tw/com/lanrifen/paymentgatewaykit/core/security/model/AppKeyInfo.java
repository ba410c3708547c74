/*
 * Plain holder of the key and iv strings; the getters only return the fields.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security.model;

/**
 * App 端這次請求用的 AES key 與 iv
 */
public class AppKeyInfo {
    public String key;
    public String iv;

    public AppKeyInfo(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }
}
