/*
 * Supports the CVS code result screen. getData loads the order result, the CVS code result and the
 * SDK callback from the launch bundle into the shared model. confirmBackToStore asks before
 * leaving and, on confirm, converts the stored response JSON with type 3 and returns it with
 * RESULT_OK. That path needs getData to have stored the callback and the result data. While the
 * dialog is up, dialogShowing in the fragment state stays true, and only cancel clears it.
 */
package app.cvs.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

import app.payment.Callback;

import app.sdk.util.AlertDialogs;

import model.OrderResult;
import paymentdata.CvsCodeResult;

import cvs.view.CvsCodeResultFragment;

import app.cvs.viewmodel.CvsCodeResultModel;

public class CvsExitDialogController {

    public CVSPaymentActivity activity;
    public CvsCodeResultFragment viewData;
    public CvsCodeResultModel orderState;

    public CvsExitDialogController(CVSPaymentActivity activity, CvsCodeResultFragment viewData, CvsCodeResultModel orderState) {
        this.activity = activity;
        this.viewData = viewData;
        this.orderState = orderState;
    }

    // 接收Activity的資料
    public void getData(Bundle bundle) {
        // A null bundle is ignored, leaving the model fields unchanged.
        if (bundle == null) {
            return;
        }
        orderState.orderResult = (OrderResult) bundle.getSerializable("OrderResult");
        orderState.resultData = (CvsCodeResult) bundle.getSerializable("CVSCodeResult");
        orderState.callback = (Callback) bundle.getSerializable("SDKCallBack");
    }

    public void confirmBackToStore() {
        if (viewData.state.canShowDialog()) {
            // Raised before the dialog appears; canShowDialog reads this shared fragment state on
            // each tap.
            viewData.state.dialogShowing = true;
            AlertDialogs.showConfirmAlertWithLabels(activity,
                    activity.getString(R.string.pg_sdk_order_msg_confirm_back_store),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only resets the flag, so the user stays on the page and may
                            // try again.
                            viewData.state.dialogShowing = false;
                        }
                    },
                    activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Type 3 matches the value every CVS code path passes when converting
                            // a reply.
                            Serializable result = orderState.callback.jsonToSerializable(orderState.resultData.json, 3);
                            final Intent data = new Intent();
                            data.putExtra("CallBackData", result);
                            activity.setResult(Activity.RESULT_OK, data);
                            activity.finish();
                        }
                    },
                    activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }

}
