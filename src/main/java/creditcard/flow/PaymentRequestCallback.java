/*
 * Handles the answer to a bound-card pay token request: RtnCode 1 passes the returned PayToken on
 * to createPayment, and every other outcome ends in an alert whose dismissal clears the busy flag.
 */
package creditcard.flow;

import android.content.DialogInterface;
import android.util.Log;

import app.payment.ErrorMapper;
import app.payment.PaymentCallback;
import app.sdk.ui.PaymentFragment;
import app.sdk.util.AlertDialogs;
import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;

/**
 * 綁定卡片付款（BindPaymentInfo，卡片 id）的結果：成功後以回傳的 PayToken 付款，失敗時提示
 */
public class PaymentRequestCallback extends PaymentCallback {
    public final CreditCardPresenter presenter;
    public final String id;

    public PaymentRequestCallback(CreditCardPresenter presenter, String id) {
        super();
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onSuccess(String json) {
        try {
            ResGetPayToken res = JsonUtil.fromJson(json, ResGetPayToken.class);
            // Any code other than 1 shows RtnMsg instead of paying.
            if (res.RtnCode == 1) {
                CreditCardPresenter.createPayment(presenter, res.PayToken);
            } else {
                showAlert(res.RtnMsg);
            }
        } catch (Exception ex) {
            // A parse error, or an Exception thrown by createPayment, is shown as an alert through
            // onException.
            onException(ex);
        }
    }

    @Override
    public void onFailure(String error) {
        showAlert(error);
    }

    /**
     * Overriding onException catches exceptions before the base class hands them on to onError and
     * onFailure.
     */
    @Override
    public void onException(Exception ex) {
        Log.getStackTraceString(ex);
        showAlert(ErrorMapper.map(presenter.activity, ex).message);
    }

    private void showAlert(final String message) {
        // showAlert is reached from several callbacks, so the dialog is always built on the UI
        // thread.
        presenter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialogs.showAlert(presenter.activity, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PaymentFragment fragment = presenter.view;
                        fragment.state.busy = false;
                    }
                });
            }
        });
    }
}
