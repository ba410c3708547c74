/*
 * Asks the user to confirm abandoning a 3-D Secure payment. On confirmation, the request's
 * callback service turns the cancellation into a Serializable, which goes back to the caller under
 * "CallBackData" with RESULT_OK before the activity finishes.
 */
package creditcard.flow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import payment.ui.CreditCard3DSecureFragment;

import app.sdk.util.AlertDialogs;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

import viewmodel.PaymentRequest;

public class CancelPaymentAction {
    public CreditCardActivity activity;
    public CreditCard3DSecureFragment fragment;
    public PaymentRequest request;

        public CancelPaymentAction(CreditCardActivity activity, CreditCard3DSecureFragment fragment, PaymentRequest request) {
        this.activity = activity;
        this.fragment = fragment;
        this.request = request;
    }

        public void showCancelDialog() {
            // Each label follows its listener: the first listener, paired with the cancel label,
            // ignores the click and lets the dialog close; the second, paired with the determine
            // label, carries out the cancellation.
            AlertDialogs.showAlertWithButtons(activity,
                    activity.getString(R.string.pg_sdk_payment_msg_cancel_payment_remind_title),
                    activity.getString(R.string.pg_sdk_payment_msg_cancel_payment_remind),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //取消
                        }
                    },
                    activity.getString(R.string.pg_sdk_default_alert_btn_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Serializable data = request.service.cancelToSerializable();
                            Intent intent = new Intent();
                            intent.putExtra("CallBackData", data);
                            // A cancellation is still reported as RESULT_OK, so the caller can
                            // tell it apart only by the serialized payload.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }, activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
}
