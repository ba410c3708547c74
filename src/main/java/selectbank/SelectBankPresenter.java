/*
 * Drives the ATM bank-selection screen by filling a ProfileViewModel. getData copies the order
 * data, ATM data and SDK callback out of the launch bundle. onActivityResult stores the bank
 * chosen in SpinnerActivity. cancel hands the callback's cancel result to
 * ATMPaymentController.finishWithResult. The constructor reads the executor from the activity's
 * controller, so that controller must exist before the presenter is built.
 */
package selectbank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.payment.Callback;
import app.profile.ProfileViewModel;

import atmflow.ATMPaymentController;
import atmui.ATMPaymentFragment;

import model.ATMData;
import model.OrderData;

import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;

public class SelectBankPresenter {
    public ATMPaymentActivity activity;
    public ATMPaymentFragment fragment;
    public ProfileViewModel model;
    public Context context;
    public ExecutorService executor;

    public SelectBankPresenter(ATMPaymentActivity activity, ATMPaymentFragment fragment, ProfileViewModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
        this.context = activity;
        this.executor = activity.controller.executor;
    }

    public void getData(Bundle bundle) {
        // A null bundle leaves the model untouched; a missing key sets that model field to null.
        if (bundle != null) {
            model.orderData = (OrderData) bundle.getSerializable("OrderData");
            model.atmData = (ATMData) bundle.getSerializable("ATMData");
            model.callback = (Callback) bundle.getSerializable("SDKCallBack");
        }
    }

    // 銀行選單 (1200) 的結果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored here.
        if (requestCode == 1200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The entry's key becomes the bank code and its value the bank name. A cancel or
                // empty result keeps the previous selection.
                Map.Entry<String, String> bank = (Map.Entry<String, String>) data.getSerializableExtra("SpinnerActivity.Result_Data");
                if (bank != null) {
                    model.selectBankCode.set(bank.getKey());
                    model.selectBankName.set(bank.getValue());
                }
            }
            // Cleared for every 1200 result, including a cancel, so the guard never stays locked
            // after the menu closes.
            fragment.clickGuard.locked = false;
        }
    }

    // 返回: 取消付款
    public void cancel() {
        // Reads model.callback, so getData must have filled it from a bundle first.
        Serializable result = model.callback.cancelToSerializable();
        ATMPaymentController.finishWithResult(activity.controller, result);
    }

}
