/*
 * Holds the ATM payment activity, its profile state, a single-thread executor for background work
 * and a PaymentClient. finishWithResult puts the result under "CallBackData" and then, on the UI
 * thread, sets RESULT_OK with it and finishes the activity.
 */
package atmflow;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.payment.PaymentClient;
import app.profile.ProfileState;

import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;

public class ATMPaymentController {

    public ATMPaymentActivity activity;
    public ProfileState state;

    /**
     * One worker thread, so tasks submitted here run one at a time, in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public PaymentClient client;

    public ATMPaymentController(ATMPaymentActivity activity, ProfileState state) {
        this.activity = activity;
        this.state = state;
    }

    // 回傳結果給呼叫端並結束 (the tasks call it from the executor thread)
    public static void finishWithResult(final ATMPaymentController controller, Serializable result) {
        final Intent data = new Intent();
        data.putExtra("CallBackData", result);
        controller.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.activity.setResult(Activity.RESULT_OK, data);
                controller.activity.finish();
            }
        });
    }

}
