/*
 * Runs the UnionPay create-payment call and turns its outcome into either a 3-D Secure page or a
 * finished activity. run calls the gateway's createPayment with the payload and the order's config
 * and showResult values. A response carrying UnionPayInfo opens the UnionPay URL through
 * show3DSecureResult on the UI thread. Any other response, a failure or an exception is converted
 * by the model's service into a Serializable and returned through returnResult. The progress
 * dialog is dismissed once createPayment returns or throws.
 */
package creditcard.flow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

import app.payment.PaymentCallback;

import mapping.PaymentTypeMapper;

import model.CreditCard3DSecureData;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

import util.JsonUtil;

/**
 * 銀聯卡付款：CreatePayment 後以銀聯頁面（3D 頁面）付款
 */
public class UnionPayTask implements Runnable {
    public final UnionPayPresenter presenter;
    public final String payload;
    public final ProgressDialog progressDialog;

    public UnionPayTask(UnionPayPresenter presenter, String payload, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.payload = payload;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            presenter.gateway.createPayment(0, new PaymentCallback() {
                @Override
                public void onSuccess(String response) {
                    ResCreatePayment createPaymentModel = JsonUtil.fromJson(response, ResCreatePayment.class);
                    if (createPaymentModel.UnionPayInfo != null) {
                        CreditCard3DSecureData data = new CreditCard3DSecureData();
                        data.url = createPaymentModel.UnionPayInfo.UnionPayURL;
                        data.rqId = createPaymentModel.RqID;
                        // The type code comes from mapping the model's paymentType through
                        // PaymentTypeMapper; the same mapping tags every result built below.
                        data.typeCode = PaymentTypeMapper.toCardType(presenter.model.paymentType).code;
                        data.paymentType = presenter.model.paymentType;
                        data.sandbox = presenter.model.paymentInfo.sandbox;
                        // The callback may run off the UI thread, so the screen change is posted
                        // with runOnUiThread.
                        presenter.activity.runOnUiThread(() -> presenter.activity.show3DSecureResult(presenter.model.paymentInfo, data, presenter.model.service));
                    } else {
                        returnResult(presenter.model.service.jsonToSerializable(response, PaymentTypeMapper.toCardType(presenter.model.paymentType).code));
                    }
                }

                @Override
                public void onFailure(String response) {
                    // If building the failure result throws, onError still produces an exception
                    // result, so the activity is finished on this path too.
                    try {
                        returnResult(presenter.model.service.jsonToFailSerializable(response, PaymentTypeMapper.toCardType(presenter.model.paymentType).code));
                    } catch (Exception ex) {
                        onError(ex);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    Log.getStackTraceString(ex);
                    returnResult(presenter.model.service.exceptionToSerializable(presenter.activity, ex, PaymentTypeMapper.toCardType(presenter.model.paymentType).code));
                }
            }, payload, "4", presenter.model.paymentInfo.config, presenter.model.paymentInfo.showResult);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        progressDialog.dismiss();
    }

    /**
     * Sets RESULT_OK with the result under "CallBackData", the key
     * PaymentListPresenter.onActivityResult reads, then finishes; failures also use RESULT_OK and
     * are told apart by the payload.
     */
    private void returnResult(Serializable data) {
        Intent intent = new Intent();
        intent.putExtra("CallBackData", data);
        presenter.activity.setResult(Activity.RESULT_OK, intent);
        presenter.activity.finish();
    }
}
