package tw.com.lanrifen.paymentgatewaykit.core.api.model;

/**
 * AES 的 key 與 iv，以 RSA 加密後放在 KeyInfo header
 */
public class KeyInfo {
    public String key;
    public String iv;

    public KeyInfo() {
    }

    public KeyInfo(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }
}
