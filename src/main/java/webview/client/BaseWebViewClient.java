/*
 * Routes WebView HTTP and network errors to one place. For main-frame failures it swaps the page
 * for ErrorPage's HTML. Network errors go to the subclass's handleLoadError, while HTTP errors
 * raise an alert through PaymentWebViewClient's fields and showAlert. The two onReceivedError
 * overloads split by API level so each error is handled once.
 */
package webview.client;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.lanrifen.net.ErrorMessage;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import webview.ErrorPage;
import webview.PaymentWebViewClient;

public abstract class BaseWebViewClient extends WebViewClient {

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        int statusCode = errorResponse.getStatusCode();
        boolean isForMainFrame = request.isForMainFrame();

        // HTTP errors on sub-resources, such as a missing image, leave both the page and the user
        // alone.
        if (isForMainFrame) {
            //Override error page
            view.loadDataWithBaseURL(null, ErrorPage.getHtml(), "text/html; charset=utf-8", "UTF-8", null);
        }

        // 主頁面的 HTTP 錯誤以 PaymentWebViewClient 的資料顯示警示
        PaymentWebViewClient client = (PaymentWebViewClient) this;
        Activity activity = client.activity;
        // Same guard as handleLoadError: only a main-frame failure with a live, non-finishing
        // activity gets an alert and a callback payload.
        if (isForMainFrame && activity != null && !activity.isFinishing()) {
            ErrorMessage error = ErrorMessage.WEB_VIEW_HTTP_ERROR;
            String msg = String.format(client.activity.getString(error.messageResId), statusCode);

            Serializable callbackData = client.callback.failToSerializable(9897, msg, client.paymentType);

            client.showAlert(
                    client.activity.getString(R.string.pg_sdk_default_alert_title),
                    String.format(client.activity.getString(R.string.pg_sdk_web_view_error_http_error_alert_msg), statusCode),
                    callbackData
            );
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // From API 23 the platform calls the WebResourceRequest overload, whose base
        // implementation forwards main-frame errors back here. This guard keeps those errors from
        // being handled twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            //Override error page
            view.loadDataWithBaseURL(null, ErrorPage.getHtml(), "text/html; charset=utf-8", "UTF-8", null);

            // This older callback carries no frame information, so every error is treated as a
            // main-frame one.
            handleLoadError(view, errorCode, description, true);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);

        String errorDescription = error.getDescription().toString();
        boolean isForMainFrame = request.isForMainFrame();

        if (isForMainFrame) {
            //Override error page
            webView.loadDataWithBaseURL(null, ErrorPage.getHtml(), "text/html; charset=utf-8", "UTF-8", null);
        }

        // The frame flag is passed through, leaving it to handleLoadError to ignore sub-frame
        // failures.
        handleLoadError(webView, error.getErrorCode(), errorDescription, request.isForMainFrame());
    }

    /**
     * 處理 load 失敗處理
     *
     * @param view               WebView
     * @param errorCode          錯誤碼
     * @param description        可能原因
     * @param isForMainFrame     是否為設定之主要 URL
     */
    public abstract void handleLoadError(WebView view, int errorCode, String description, boolean isForMainFrame);

}
