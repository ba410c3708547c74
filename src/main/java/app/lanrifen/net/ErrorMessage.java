package app.lanrifen.net;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * 網頁載入錯誤回傳給 host 的訊息
 */
public enum ErrorMessage {
    // (description %s, errorCode %d)
    WEB_VIEW_RECEIVED_ERROR(R.string.pg_sdk_error_message_web_view_received_error),
    // (primaryError %d)
    WEB_VIEW_SSL_ERROR(R.string.pg_sdk_error_message_web_view_ssl_error),
    // (status %d)
    WEB_VIEW_HTTP_ERROR(R.string.pg_sdk_error_message_web_view_http_error);

    public int messageResId;

    ErrorMessage(int messageResId) {
        this.messageResId = messageResId;
    }
}
