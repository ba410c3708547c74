/*
 * Shared state for the combined CVS payment flow: the activity, the order model, a single-thread
 * executor and the client used by PaymentRequestTask. cvsType picks the code or barcode handling
 * in the task's callbacks. finishWithResult ends the activity with RESULT_OK and the result under
 * CallBackData.
 */
package app.cvs.payment;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.payment.PaymentClient;

import app.cvs.viewmodel.PaymentModel;

import paymentdata.CvsType;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

public class PaymentController {

    public CVSPaymentActivity activity;
    public PaymentModel orderState;

    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public PaymentClient client;

    /**
     * Must be set before a reply arrives; every callback switches on it, and a null value makes
     * that switch throw.
     */
    public CvsType cvsType;

    public PaymentController(CVSPaymentActivity activity, PaymentModel orderState) {
        this.activity = activity;
        this.orderState = orderState;
    }

    public static void finishWithResult(PaymentController controller, Serializable result) {
        final Intent data = new Intent();
        data.putExtra("CallBackData", result);
        controller.activity.setResult(Activity.RESULT_OK, data);
        controller.activity.finish();
    }

}
