/*
 * Supports the barcode result screen. getData copies the order result, the barcode result and the
 * SDK callback from the launch bundle into the shared model. confirmBackToStore asks the user
 * before leaving. On confirm, it converts the stored response JSON into the result handed back
 * with RESULT_OK, so getData must have filled the callback and the barcode result before the
 * dialog is confirmed. The fragment state's dialogShowing flag is raised when the dialog opens and
 * cleared again only by cancel.
 */
package app.cvs.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

import app.payment.Callback;

import app.sdk.util.AlertDialogs;

import model.OrderResult;
import paymentdata.BarcodeResultData;

import cvs.view.CvsBarcodeResultFragment;

import app.cvs.viewmodel.CvsBarcodeResultModel;

public class BarcodeExitDialogController {

    public CVSPaymentActivity activity;
    public CvsBarcodeResultFragment viewData;
    public CvsBarcodeResultModel orderState;

    public BarcodeExitDialogController(CVSPaymentActivity activity, CvsBarcodeResultFragment viewData, CvsBarcodeResultModel orderState) {
        this.activity = activity;
        this.viewData = viewData;
        this.orderState = orderState;
    }

    // 接收Activity的資料
    public void getData(Bundle bundle) {
        // A null bundle leaves every model field as it was, so later steps see whatever was stored
        // before.
        if (bundle == null) {
            return;
        }
        orderState.orderResult = (OrderResult) bundle.getSerializable("OrderResult");
        orderState.barcodeResult = (BarcodeResultData) bundle.getSerializable("CVSBarcodeResult");
        orderState.callback = (Callback) bundle.getSerializable("SDKCallBack");
    }

    // 螢幕調至最亮, 條碼較易掃描
    public void setScreenBrightness() {
        // Changes brightness for this window's attributes only; the attributes must be written
        // back for the override to take effect.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void confirmBackToStore() {
        if (viewData.state.canShowDialog()) {
            // Marks the dialog as open in the fragment state that canShowDialog consults before
            // each show.
            viewData.state.dialogShowing = true;
            AlertDialogs.showConfirmAlertWithLabels(activity,
                    activity.getString(R.string.pg_sdk_order_msg_confirm_back_store),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only clears the flag, so the user stays on the result screen
                            // and can tap back again.
                            viewData.state.dialogShowing = false;
                        }
                    },
                    activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reuses the raw reply saved by the payment task and converts it with
                            // type 4, the value every barcode path passes.
                            Serializable result = orderState.callback.jsonToSerializable(orderState.barcodeResult.json, 4);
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
