/*
 * Static device checks for the payment screens: keeping a window out of screenshots, testing
 * whether the bundled root certificate already sits in the system CA store, and spotting emulator
 * builds.
 */
package app.sdk.support;

import android.app.Activity;
import android.os.Build;
import android.util.Base64;
import android.view.WindowManager;

import java.security.KeyStore;
import java.security.cert.Certificate;

import app.lanrifen.net.CertificateProvider;
import crypto.CertificateParser;

public class CertificateInstallSupport {

    //輸入信用卡資料的畫面：卡號不出現在截圖與最近使用的畫面中
    public static void setup(Activity activity) {
        // Passing FLAG_SECURE as both value and mask turns on only that flag and leaves every
        // other window flag as it was.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    //內附的根憑證已是系統信任的憑證時，不必再安裝
    public static boolean shouldSkipInstall() {
        try {
            Certificate certificate = CertificateParser.parse(Base64.decode(CertificateProvider.getEncodedCertificate(), Base64.DEFAULT));
            KeyStore caStore = KeyStore.getInstance("AndroidCAStore");
            caStore.load(null);
            // A non-null alias means the same certificate is already in the Android CA store.
            return caStore.getCertificateAlias(certificate) != null;
        } catch (Exception e) {
            // Any decode, parse or key store failure counts as not installed, so the install step
            // still runs.
            return false;
        }
    }

    /**
     * 是否在模擬器上執行
     */
    public static boolean isEmulator() {
        // True as soon as any one build field matches a known emulator marker; the checks are
        // string tests only.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
