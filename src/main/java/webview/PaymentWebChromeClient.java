/*
 * Mirrors a WebView's load progress onto the given ProgressBar.
 */
package webview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 以進度條顯示網頁載入進度
 */
public class PaymentWebChromeClient extends WebChromeClient {
    public Activity activity;
    public ProgressBar progressBar;

    public PaymentWebChromeClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress runs from 0 to 100. The bar shows below 100, goes away at 100, and shows again
        // when a later load reports lower values.
        progressBar.setProgress(newProgress);
        // 載入完成隱藏進度條
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
