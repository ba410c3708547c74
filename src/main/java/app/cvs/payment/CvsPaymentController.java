/*
 * Holds the activity, the confirm fragment and the order model for the CVS code payment flow, plus
 * a single-thread executor and the payment client used by CvsPaymentTask. getData fills the model
 * from the launch bundle. finishWithResult ends the activity with RESULT_OK and the result under
 * CallBackData.
 */
package app.cvs.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.payment.Callback;
import app.payment.PaymentClient;

import model.OrderData;
import paymentdata.CvsData;

import cvs.view.CvsCodeConfirmFragment;

import app.cvs.viewmodel.CvsBarcodeState;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

public class CvsPaymentController {
    public CVSPaymentActivity activity;
    public CvsCodeConfirmFragment viewData;
    public CvsBarcodeState orderState;

    /**
     * A single worker thread, so submitted tasks run one after another in order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Not assigned by the constructor; CvsPaymentTask calls createPayment on it, so it must be set
     * before the task runs.
     */
    public PaymentClient client;

    public CvsPaymentController(CVSPaymentActivity activity, CvsCodeConfirmFragment viewData, CvsBarcodeState orderState) {
        this.activity = activity;
        this.viewData = viewData;
        this.orderState = orderState;
    }

    // 接收Activity的資料
    public void getData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        orderState.orderData = (OrderData) bundle.getSerializable("OrderData");
        orderState.cvsData = (CvsData) bundle.getSerializable("CVSData");
        orderState.callback = (Callback) bundle.getSerializable("SDKCallBack");
    }

    /**
     * Static and given the controller, so the task's callbacks can finish the flow holding only
     * the controller.
     */
    public static void finishWithResult(CvsPaymentController controller, Serializable result) {
        final Intent data = new Intent();
        data.putExtra("CallBackData", result);
        controller.activity.setResult(Activity.RESULT_OK, data);
        controller.activity.finish();
    }

}
