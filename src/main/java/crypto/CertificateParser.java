/*
 * Wraps the JCA calls used to talk to the gateway: request keys made of random text, RSA
 * encryption with the server key, AES/CBC with a per-request key, SHA256withRSA signing and
 * checking, and protection of stored values with the app key pair held in a key store. All RSA
 * work goes through one helper that cuts data into blocks and joins the outputs. Binary results
 * leave as Base64 without line breaks, and Base64 inputs are decoded with the default flags.
 */
package crypto;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import security.key.ApiKeys;
import security.rsa.RsaKeyType;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;

/**
 * 與閘道往來的加解密：RSA (PKCS1，分塊)、AES/CBC、SHA256withRSA 簽章，以及存放值的保護
 */
public class CertificateParser {
    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/CBC/PKCS5Padding";
    private static final String SIGNATURE = "SHA256withRSA";
    /**
     * 62 letters and digits; each random character is picked from them with equal chance.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One shared SecureRandom serves every call.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * 這次請求用的 AES key (32 字) 與 iv (16 字)
     */
    public static AppKeyInfo createAppKeyInfo() {
        // 32 ASCII characters give 32 bytes, an AES-256 key size; 16 matches the AES block size
        // that CBC needs for its iv.
        return new AppKeyInfo(randomText(32), randomText(16));
    }

    /**
     * 以 server 公鑰 (Base64 X.509) 加密，回傳 Base64
     */
    public static String encryptWithPublicKey(String base64PublicKey, byte[] data) throws Exception {
        // Plain data is cut at rsa2048.maxPlainBytes, because PKCS1 padding limits how much one
        // RSA operation can take.
        return Base64.encodeToString(rsa(Cipher.ENCRYPT_MODE, toPublicKey(base64PublicKey), RsaKeyType.rsa2048.maxPlainBytes, data), Base64.NO_WRAP);
    }

    public static String encryptAes(byte[] data, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // NO_WRAP keeps the result on one line, with no newline added every 76 characters.
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }

    /**
     * 以 KeyStore 中 alias 的 app 私鑰對資料簽章 (SHA256withRSA)，回傳 Base64
     */
    public static String signWithAlias(String alias, byte[] data) throws Exception {
        KeyStore keyStore = KeyStoreHolder.getKeyStore();
        // The key is fetched with a null password, and the entry under alias must be a private key
        // or the cast fails.
        PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);

        Signature signature = Signature.getInstance(SIGNATURE);
        signature.initSign(key);
        signature.update(data);
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    public static byte[] decryptRsa(PrivateKey key, RsaKeyType type, String base64Data) throws Exception {
        // Decryption cuts at blockBytes, the size of one encrypted block, unlike the plain size
        // used when encrypting.
        return rsa(Cipher.DECRYPT_MODE, key, type.blockBytes, Base64.decode(base64Data, Base64.DEFAULT));
    }

    public static byte[] decryptAes(String base64Data, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(Base64.decode(base64Data, Base64.DEFAULT));
    }

    /**
     * 驗證閘道回應的 Signature (server 私鑰對回應內容的 SHA256withRSA)
     */
    public static boolean verify(String base64PublicKey, byte[] data, String base64Signature) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE);
        signature.initVerify(toPublicKey(base64PublicKey));
        signature.update(data);
        // A signature that does not match returns false; a malformed key or malformed Base64
        // throws instead.
        return signature.verify(Base64.decode(base64Signature, Base64.DEFAULT));
    }

    /**
     * 存放前保護：以 KeyStore 中 app 的公鑰加密，金鑰被清除時值也一併失效
     */
    public static String protectValue(Context context, String value) throws Exception {
        Certificate certificate = KeyStoreHolder.getKeyStore().getCertificate(ApiKeys.pgApiKey);
        // The value is encoded as UTF-8 before encryption, and the same pgApiKey entry holds the
        // private key that revealValue uses.
        return Base64.encodeToString(rsa(Cipher.ENCRYPT_MODE, certificate.getPublicKey(), RsaKeyType.rsa2048.maxPlainBytes, value.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * protectValue 的反向：以 app 私鑰解回原值
     */
    public static String revealValue(Context context, String protectedValue) throws Exception {
        PrivateKey key = (PrivateKey) KeyStoreHolder.getKeyStore().getKey(ApiKeys.pgApiKey, null);
        return new String(decryptRsa(key, RsaKeyType.rsa2048, protectedValue), "UTF-8");
    }

    public static Certificate parse(byte[] der) throws Exception {
        // CertificateFactory reads the bytes as a single X.509 certificate.
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private static PublicKey toPublicKey(String base64PublicKey) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
    }

    // RSA 一次只能處理一塊，依 blockSize 分段後串接
    private static byte[] rsa(int mode, Key key, int blockSize, byte[] data) throws Exception {
        // One cipher serves every block, since each doFinal returns it to its initialized state.
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Example with blockSize 100 and 250 bytes of data: doFinal runs on 100, 100 and 50 bytes,
        // and the outputs are joined in order; empty data gives an empty array.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }

    private static String randomText(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
