/*
 * Handles page navigation and load and SSL failures for a payment WebView, turning each failure
 * into a callback payload and an alert. handleLoadError and onReceivedSslError format a detailed
 * message, have callback.failToSerializable wrap it with the payment type, and pass the payload to
 * showAlert. Pressing the alert's button returns the payload to the caller with RESULT_OK and
 * finishes the activity. BaseWebViewClient also reads the three public fields for HTTP errors.
 */
package webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.Serializable;

import app.lanrifen.net.ErrorMessage;
import app.payment.Callback;
import app.sdk.util.AlertDialogs;
import tw.com.lanrifen.paymentgatewaykit.R;
import webview.client.BaseWebViewClient;

public class PaymentWebViewClient extends BaseWebViewClient {
    public Activity activity;
    public Callback callback;
    public int paymentType;

    public PaymentWebViewClient(
            Activity activity,
            Callback callback,
            int paymentType
    ) {
        this.activity = activity;
        this.callback = callback;
        this.paymentType = paymentType;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Ordinary URLs are loaded in this same WebView. URLs starting with data:text/html or
        // upwrp are not loaded at all, since true is returned either way.
        boolean isHtml = url.indexOf("data:text/html") == 0;
        boolean isAba = url.indexOf("upwrp") == 0;
        if (!isHtml && !isAba) {
            webView.loadUrl(url);
            return true;
        }

        return true;
    }

    @Override
    public void handleLoadError(WebView view, int errorCode, String description, boolean isForMainFrame) {
        // Sub-frame errors, and errors arriving when the activity is null or finishing, are
        // ignored, so no alert targets a dead window.
        if (isForMainFrame && activity != null && !activity.isFinishing()) {
            ErrorMessage error = ErrorMessage.WEB_VIEW_RECEIVED_ERROR;
            String msg = String.format(activity.getString(error.messageResId), description, errorCode);

            Serializable callbackData = callback.failToSerializable(9899, msg, paymentType);

            showAlert(
                    activity.getString(R.string.pg_sdk_default_alert_title),
                    String.format(activity.getString(R.string.pg_sdk_web_view_error_received_error_alert_msg), errorCode),
                    callbackData
            );
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // The user sees failMsg, while the more detailed msg goes into the callback payload.
        String failMsg = String.format(
                activity.getString(R.string.pg_sdk_web_view_error_ca_error),
                Integer.valueOf(error.getPrimaryError())
        );

        ErrorMessage errorMessage = ErrorMessage.WEB_VIEW_SSL_ERROR;
        String msg = String.format(activity.getString(errorMessage.messageResId), error.getPrimaryError());

        Serializable callbackData = callback.failToSerializable(9898, msg, paymentType);

        showAlert(activity.getString(R.string.pg_sdk_web_view_error_ca_error_title), failMsg, callbackData);

        // Cancelling rejects the certificate, so the page with the SSL error does not load.
        handler.cancel();
    }

    /**
     * 顯示警示
     *
     * @param title 警示標題
     * @param message 訊息
     * @param callbackData 回傳資料
     */
    public final void showAlert(String title, String message, final Serializable callbackData) {
        // The dialog is built with the activity held at this moment, but the click handler reads
        // the field again when the button is pressed.
        final Activity activity = this.activity;

        AlertDialogs.showMessageAlert(
                activity, title, message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent data = new Intent();
                        data.putExtra("CallBackData", callbackData);
                        // Failures still return RESULT_OK; the outcome travels in the CallBackData
                        // extra.
                        PaymentWebViewClient.this.activity.setResult(Activity.RESULT_OK, data);
                        PaymentWebViewClient.this.activity.finish();
                    }
                },
                activity.getString(R.string.pg_sdk_default_alert_btn_determine)
        );
    }

}
