/*
 * Runs the GetUIInfo request for the payment list and sends each outcome back to the presenter on
 * the UI thread. run() calls the presenter's client with the gateway token, the language code and
 * the result-page flag, and passes a UIInfoCallback. The callback turns a parsed answer with
 * RtnCode 1 into showPaymentInfo. Any other answer, error body or exception becomes a code and
 * message for showError. Both presenter calls are posted through the activity's runOnUiThread, so
 * the view work happens on the UI thread whichever thread the client calls back on.
 */
package listpresenter;

import android.util.Log;

import app.payment.ErrorInfo;
import app.payment.ErrorMapper;
import app.payment.PaymentCallback;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;

/**
 * 向閘道取得付款資訊 (GetUIInfo), 結果交回畫面執行緒
 */
public class UIInfoTask implements Runnable {
    public final PaymentListPresenter presenter;

    public UIInfoTask(PaymentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.client.getUIInfo(0, new UIInfoCallback(presenter), presenter.gatewayData.token,
                presenter.gatewayData.language.getLanguage(), presenter.gatewayData.useResultPage);
    }

    public static class UIInfoCallback extends PaymentCallback {
        public final PaymentListPresenter presenter;

        public UIInfoCallback(PaymentListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String json) {
            final ResGetUIInfo info = JsonUtil.fromJson(json, ResGetUIInfo.class);
            // An answer that does not parse falls back to ErrorMapper.UNKNOWN_ERROR with the
            // unknown-error string. Otherwise the server's own RtnCode and RtnMsg are shown, so an
            // answer with RtnCode 0 shows 0 and its RtnMsg.
            if (info == null || info.RtnCode != 1) {
                showError(info == null ? ErrorMapper.UNKNOWN_ERROR : info.RtnCode,
                        info == null ? presenter.activity.getString(R.string.pg_sdk_error_unknown) : info.RtnMsg);
                return;
            }
            // Reached only with a parsed answer whose RtnCode is 1; info is final so the posted
            // Runnable can read it.
            presenter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.showPaymentInfo(info);
                }
            });
        }

        @Override
        public void onError(String json) {
            BaseEncResponse response = null;
            try {
                // A parse failure leaves response null. That case and a body without TransMsg both
                // end at the unknown error; otherwise the body's TransCode and TransMsg are shown.
                response = JsonUtil.fromJson(json, BaseEncResponse.class);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            if (response == null || response.TransMsg == null) {
                showError(ErrorMapper.UNKNOWN_ERROR, presenter.activity.getString(R.string.pg_sdk_error_unknown));
            } else {
                showError(response.TransCode, response.TransMsg);
            }
        }

        @Override
        public void onException(Exception exception) {
            Log.getStackTraceString(exception);
            // ErrorMapper chooses both the code and the message from the exception.
            ErrorInfo errorInfo = ErrorMapper.map(presenter.activity, exception);
            showError(errorInfo.code, errorInfo.message);
        }

        /**
         * All three failure paths come through here, so presenter.showError always runs on the UI
         * thread.
         */
        public void showError(final int code, final String message) {
            presenter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.showError(code, message);
                }
            });
        }
    }
}
