package app.cvs.payment;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.payment.PaymentClient;

import cvs.view.CvsBarcodeConfirmFragment;

import model.BarcodeOrderState;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

public class BarcodePaymentController {
    public CVSPaymentActivity activity;
    public CvsBarcodeConfirmFragment viewData;
    public BarcodeOrderState orderState;

    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public PaymentClient client;

    public BarcodePaymentController(CVSPaymentActivity activity, CvsBarcodeConfirmFragment viewData, BarcodeOrderState orderState) {
        this.activity = activity;
        this.viewData = viewData;
        this.orderState = orderState;
    }

    public static void finishWithResult(BarcodePaymentController controller, Serializable result) {
        final Intent data = new Intent();
        data.putExtra("CallBackData", result);
        ((AppCompatActivity) controller.activity).setResult(Activity.RESULT_OK, data);
        ((AppCompatActivity) controller.activity).finish();
    }

}
