/*
 * Shows an HTML string in a WebView on a transparent background. load and loadHtml only forward to
 * loadContent.
 */
package app.sdk.support;

import android.graphics.Color;
import android.webkit.WebView;

/**
 * 以 WebView 顯示 HTML 文字 (說明、提醒)
 */
public class WebContentLoader {

    public static void loadContent(WebView webView, String html) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        // With a null base URL the page's base is about:blank, so relative links in the HTML have
        // no server to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public static void load(WebView webView, String html) {
        loadContent(webView, html);
    }

    public static void loadHtml(WebView webView, String html) {
        loadContent(webView, html);
    }
}
