/*
 * Handles the answer to a card payment request. A success is moved to the UI thread and routed
 * three ways: when checkVerify3DSecure reports verified, the 3D page opens; otherwise an order
 * with showResult gets a success or fail page; otherwise the answer is converted and the flow
 * finishes. Failures and exceptions finish the flow at once, each tagged with the card brand code.
 */
package creditcard.flow;

import android.util.Log;

import java.io.Serializable;

import app.payment.Callback;
import app.payment.PaymentCallback;
import client.ThreeDCheckResult;
import model.CreditCard3DSecureData;
import model.CreditCardResult;
import model.OrderData;
import model.OrderResult;
import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

/**
 * CreatePayment（以 PayToken 付款）的結果：需要 3D 驗證時開 3D 頁面，否則顯示授權結果或直接回傳
 */
public class CardBinCallback extends PaymentCallback {
    public final CreditCardPresenter presenter;

    public CardBinCallback(CreditCardPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final String json) {
        // 畫面（Fragment）要在主執行緒切換
        presenter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showResult(json);
            }
        });
    }

    private void showResult(String json) {
        Callback service = presenter.model.service;
        OrderData order = presenter.model.paymentInfo;
        // The card brand code goes into every result built here, including the 3D data below.
        int code = CreditCardPresenter.getCardBrandInfo(presenter).code;

        ThreeDCheckResult check = service.checkVerify3DSecure(json);
        // This branch is checked before showResult, so the 3D page opens even when no result page
        // is wanted.
        if (check.verified) {
            CreditCard3DSecureData data = new CreditCard3DSecureData();
            data.url = check.url;
            data.rqId = check.rqId;
            data.typeCode = code;
            data.paymentType = presenter.model.paymentType;
            data.sandbox = order.sandbox;
            presenter.activity.show3DSecureResult(order, data, service);

        } else if (order.showResult) {
            ResCreatePayment res = JsonUtil.fromJson(json, ResCreatePayment.class);
            CreditCardResult result = new CreditCardResult();
            result.json = json;
            result.resultCode = res.RtnCode;
            if (res.RtnCode == 1) {
                // On success the message is the trade amount as text, for example TradeAmt 1200
                // gives "1200"; without OrderInfo it is empty.
                result.message = res.OrderInfo != null ? String.valueOf(res.OrderInfo.TradeAmt) : "";
                presenter.activity.showCreditCardResult(new OrderResult(), result, presenter.model.paymentType, service);
            } else {
                result.message = res.RtnMsg;
                presenter.activity.showFailResult(new OrderResult(), result, presenter.model.paymentType, service);
            }

        } else {
            // With no result page, the raw answer is converted and handed back immediately.
            CreditCardPresenter.finishWithResult(presenter, service.jsonToSerializable(json, code));
        }
    }

    @Override
    public void onFailure(String json) {
        try {
            Serializable data = presenter.model.service.jsonToFailSerializable(json, CreditCardPresenter.getCardBrandInfo(presenter).code);
            CreditCardPresenter.finishWithResult(presenter, data);
        } catch (Exception ex) {
            // A conversion failure goes to onError, so the flow still finishes, now with an
            // exception result.
            onError(ex);
        }
    }

    @Override
    public void onError(Exception ex) {
        Log.getStackTraceString(ex);
        Serializable data = presenter.model.service.exceptionToSerializable(presenter.activity, ex, CreditCardPresenter.getCardBrandInfo(presenter).code);
        CreditCardPresenter.finishWithResult(presenter, data);
    }
}
