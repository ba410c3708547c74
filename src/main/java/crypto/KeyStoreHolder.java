/*
 * Wraps the Android KeyStore. getKeyStore returns a loaded store for looking up entries.
 * generateKey creates a 2048-bit RSA pair under an alias for encrypt, decrypt, sign and verify;
 * its private key stays in the KeyStore and is later reached by that alias.
 */
package crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

/**
 * App 的 RSA-2048 金鑰對，由 Android KeyStore 保管
 */
public class KeyStoreHolder {
    public static final String KEY_STORE_TYPE = "AndroidKeyStore";

    public static KeyStore getKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE_TYPE);
        // The Android KeyStore takes no stream or password, but load(null) must still be called
        // before the store is used.
        keyStore.load(null);
        return keyStore;
    }

    /**
     * 在 alias 下產生新的金鑰對 (加解密用 PKCS1，簽章用 SHA256withRSA)
     */
    public static void generateKey(Context context, String alias) throws Exception {
        // SHA-256 is the only digest and PKCS#1 v1.5 the only padding allowed, so users of the key
        // must request those exact transformations.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                        | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                .setKeySize(2048)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .build();

        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE_TYPE);
        generator.initialize(spec);
        generator.generateKeyPair();
    }
}
