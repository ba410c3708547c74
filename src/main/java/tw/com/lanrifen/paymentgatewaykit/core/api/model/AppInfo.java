/*
 * Fills device details from the running Android build and serializes itself to JSON.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.sdk.support.CertificateInstallSupport;
import util.JsonUtil;

public class AppInfo {
    public String DeviceInfo;
    public String IsSimulator;
    public String OS;
    public String OSVersion;
    public String Vers;

    /**
     * Overwrites all five fields on each call; if a step throws, the fields set before it stay,
     * the rest keep their earlier values, and JSON is still returned.
     */
    public String toJson(Context context) {
        try {
            DeviceInfo = Build.MODEL;
            IsSimulator = CertificateInstallSupport.isEmulator() ? "1" : "0";
            OS = "2";
            OSVersion = String.valueOf(Build.VERSION.RELEASE);
            Vers = "1.5.0.80";
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return JsonUtil.toJson(this);
    }

}
