/*
 * Gathers device, app, time and page-URL details into public fields and serializes itself to JSON.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import headers.ApiHeaders;

import java.util.Calendar;

import app.sdk.support.CertificateInstallSupport;
import util.JsonUtil;
import app.sdk.util.TimeUtil;

public class WebViewInfo {
    public String DeviceInfo;
    public String AppName;
    public String IsSimulator;
    public String OS;
    public String OSVersion;
    public String Timestamp;
    public String Vers;
    public String URL;

    /**
     * Overwrites the fields on each call; if a step throws, earlier fields stay set, later ones
     * keep old values, and JSON is still returned. Timestamp drops the remainder: 5,250 ms gives
     * "5".
     */
    public String toJson(Context context, String URL) {
        try {
            DeviceInfo = Build.MODEL;
            AppName = ApiHeaders.getAppName(context);
            IsSimulator = CertificateInstallSupport.isEmulator() ? "1" : "0";
            OS = "2";
            OSVersion = String.valueOf(Build.VERSION.RELEASE);
            // reading the field makes sure TimeUtil is initialized
            int timeInitState = TimeUtil.initState;
            // seconds since the epoch
            Timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000L);
            Vers = "1.5.0.80";
            // this.URL is needed because the parameter shadows the field.
            this.URL = URL;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return JsonUtil.toJson(this);
    }
}
