/*
 * Moves a screen's saved order, ATM result and callback into a VirtualAccountModel, and on confirm
 * hands the ATM result back through the controller. getData must run first, because onConfirm
 * reads what it leaves in the model.
 */
package virtualaccount;

import android.os.Bundle;

import java.io.Serializable;

import app.payment.Callback;
import app.profile.VirtualAccountModel;

import atmflow.ATMPaymentController;
import atmui.ATMResultFragment;

import model.ATMResult;
import model.OrderResult;

import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;

public class VirtualAccountPresenter {
    public ATMPaymentActivity activity;
    public ATMResultFragment fragment;
    public VirtualAccountModel model;

    public VirtualAccountPresenter(ATMPaymentActivity activity, ATMResultFragment fragment, VirtualAccountModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    public void getData(Bundle bundle) {
        // A null bundle keeps what the model already holds, while a bundle lacking a key sets that
        // model field to null.
        if (bundle != null) {
            model.orderResult = (OrderResult) bundle.getSerializable("OrderResult");
            model.atmResult = (ATMResult) bundle.getSerializable("ATMResult");
            model.callback = (Callback) bundle.getSerializable("SDKCallBack");
        }
        // Copies the ATM fields into the model's holders even when no bundle came, as long as an
        // ATM result was already there.
        if (model.atmResult != null) {
            model.bankCode.set(model.atmResult.bankCode);
            model.vAccount.set(model.atmResult.vAccount);
            model.expireDate.set(model.atmResult.expireDate);
        }
    }

    // 完成: 把付款結果 (含 ATMInfo) 交回呼叫端
    public void onConfirm() {
        // Throws NullPointerException if getData never left a callback or ATM result in the model.
        Serializable result = model.callback.jsonToSerializable(model.atmResult.json, 2);
        ATMPaymentController.finishWithResult(activity.controller, result);
    }

}
