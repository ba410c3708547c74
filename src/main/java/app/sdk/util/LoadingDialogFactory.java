/*
 * Creates a ProgressDialog with the SDK's loading message from resources but does not show it.
 * Back press and outside touch cannot cancel it, so the caller must show it and later dismiss it.
 */
package app.sdk.util;

import android.app.ProgressDialog;
import android.content.Context;

import tw.com.lanrifen.paymentgatewaykit.R;

public class LoadingDialogFactory {

    public static ProgressDialog createLoadingDialog(Context context) {
        String msgLoading = context.getString(R.string.pg_sdk_default_msg_loading);

        ProgressDialog loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(msgLoading);
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }
}
