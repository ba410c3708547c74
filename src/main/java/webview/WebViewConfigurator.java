/*
 * Applies fixed WebView settings before a payment page loads: JavaScript and DOM storage on, saved
 * form data and content access off, mixed content blocked on newer versions, and a suffix appended
 * to the user agent.
 */
package webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfigurator {

    /**
     * 設定 WebView 的選項
     *
     * @param webView 要設定的 WebView
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void configure(WebView webView, String baseUrl) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);

        // Android 4.2+, 若不須藉由使用者觸摸畫面，可設定自動播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // 不允許 HTTPS 頁面載入 HTTP 資源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 設置是否允許 WebView 使用 contentProvider
        webSettings.setAllowContentAccess(false);

        // 設置是否允許在 WebView 使用 File 協議
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Only set on Android 10 and below; later versions keep the platform default.
            webSettings.setAllowFileAccess(false);
        }

        // 修改 UA
        String ua = webSettings.getUserAgentString();
        // 50 is only the starting capacity; the builder grows to fit the full agent string.
        StringBuilder sb = new StringBuilder(50);
        sb.append(ua);
        sb.append("/PGSDK 1.5.0.80/");
        webSettings.setUserAgentString(sb.toString());

        // Passing true also clears disk-cached files, not only the in-memory cache.
        webView.clearCache(true);

        webView.requestFocus();
    }

}
