/*
 * Rebuilds the gateway API key entry in the key store on every call and returns the certificate
 * stored under its alias; any failure is rethrown unchecked.
 */
package security.keystore;

import android.content.Context;

import java.security.KeyStore;
import java.security.cert.Certificate;

import security.key.ApiKeys;
import crypto.KeyStoreHolder;

public class CertificateStore {
    public static Certificate getCertificate(final Context context) {
        final String keyAlias = "paymentGatewayAPIKey";

        try {
            final KeyStore keyStore = KeyStoreHolder.getKeyStore();

            // Deleting first means no earlier entry under this alias survives the call.
            if (keyStore.containsAlias(keyAlias)) {
                keyStore.deleteEntry(keyAlias);
            }

            KeyStoreHolder.generateKey(context, ApiKeys.pgApiKey);
            // KeyStore.getCertificate returns null if nothing is stored under the alias.
            return keyStore.getCertificate(keyAlias);
        } catch (final Throwable cause) {
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
