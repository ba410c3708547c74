/*
 * Holds the activity, the confirm fragment and the order model shared by the barcode payment flow,
 * plus a single-thread executor and the payment client that BarcodePaymentTask calls. getData
 * fills the model from the launch bundle. finishWithResult ends the activity with RESULT_OK and
 * the given result under the CallBackData key.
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

import cvs.view.CvsBarcodeConfirmFragment;

import app.cvs.viewmodel.BarcodeOrderState;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

public class BarcodePaymentController {
    public CVSPaymentActivity activity;
    public CvsBarcodeConfirmFragment viewData;
    public BarcodeOrderState orderState;

    /**
     * A single worker thread, so tasks submitted here run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The constructor does not set this; BarcodePaymentTask calls createPayment on it, so it has
     * to be assigned first.
     */
    public PaymentClient client;

    public BarcodePaymentController(CVSPaymentActivity activity, CvsBarcodeConfirmFragment viewData, BarcodeOrderState orderState) {
        this.activity = activity;
        this.viewData = viewData;
        this.orderState = orderState;
    }

    // 接收Activity的資料
    public void getData(Bundle bundle) {
        // A null bundle is ignored and the model keeps its earlier values.
        if (bundle == null) {
            return;
        }
        orderState.orderData = (OrderData) bundle.getSerializable("OrderData");
        orderState.cvsData = (CvsData) bundle.getSerializable("CVSData");
        orderState.callback = (Callback) bundle.getSerializable("SDKCallBack");
    }

    /**
     * Static and given the controller, so a task's callbacks can end the flow while holding only
     * the controller reference.
     */
    public static void finishWithResult(BarcodePaymentController controller, Serializable result) {
        final Intent data = new Intent();
        data.putExtra("CallBackData", result);
        controller.activity.setResult(Activity.RESULT_OK, data);
        controller.activity.finish();
    }

}
