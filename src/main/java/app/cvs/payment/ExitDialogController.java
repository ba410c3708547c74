/*
 * Supports the CVS payment web view page. getData loads the order result, the CVS code result and
 * the SDK callback from the bundle into the shared model. getRedirectUrl then reads the payment
 * URL from that model. confirmBackToStore shows a confirm dialog whose buttons are handled by
 * ExitCancelListener and ExitConfirmListener, both reading this controller's fields.
 */
package app.cvs.payment;

import android.os.Bundle;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

import app.payment.Callback;

import app.sdk.util.AlertDialogs;

import model.OrderResult;
import paymentdata.CvsCodeResult;

import cvs.view.WebviewCvsBarcodeFragment;

import app.cvs.viewmodel.ExitOrderState;

public class ExitDialogController {

    public CVSPaymentActivity activity;
    public WebviewCvsBarcodeFragment viewData;
    public ExitOrderState orderState;

    public ExitDialogController(CVSPaymentActivity activity, WebviewCvsBarcodeFragment viewData, ExitOrderState orderState) {
        this.activity = activity;
        this.viewData = viewData;
        this.orderState = orderState;
    }

    // 接收Activity的資料
    public void getData(Bundle bundle) {
        // A null bundle leaves the model untouched, so resultData may still be unset for
        // getRedirectUrl.
        if (bundle == null) {
            return;
        }
        orderState.orderResult = (OrderResult) bundle.getSerializable("OrderResult");
        orderState.resultData = (CvsCodeResult) bundle.getSerializable("CVSCodeResult");
        orderState.callback = (Callback) bundle.getSerializable("SDKCallBack");
    }

    // 超商繳費頁網址
    public String getRedirectUrl() {
        // Requires getData to have stored resultData; this is the paymentUrl copied from the
        // gateway reply.
        return orderState.resultData.paymentUrl;
    }

    public void confirmBackToStore() {
        if (viewData.state.canShowDialog()) {
            // Set before showing; ExitCancelListener clears it when the user cancels.
            viewData.state.dialogShowing = true;
            AlertDialogs.showConfirmAlertWithLabels(activity,
                    activity.getString(R.string.pg_sdk_order_msg_confirm_back_store),
                    new ExitCancelListener(this),
                    activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new ExitConfirmListener(this),
                    activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }

}
