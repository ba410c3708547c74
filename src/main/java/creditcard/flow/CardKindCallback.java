/*
 * Takes the issuer lookup result. RtnCode 1 stores BINCodeInfo; a null response, any other code or
 * an exception clears it and shows an alert. On both paths the presenter recomputes its fields on
 * the UI thread.
 */
package creditcard.flow;

import android.content.DialogInterface;
import android.util.Log;

import app.payment.ErrorMapper;
import app.sdk.ui.PaymentFragment;
import app.sdk.util.AlertDialogs;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;

/**
 * 查詢發卡銀行的結果：記下銀行代碼，重新判斷是否支援分期與付款按鈕
 */
public class CardKindCallback {
    public final CreditCardPresenter presenter;

    public CardKindCallback(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResponse(BaseResponse response) {
        // A null response counts as a failure, with a null message for the alert.
        if (response != null && response.RtnCode == 1) {
            presenter.model.binCodeInfo = response.BINCodeInfo;
            presenter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.onFieldsChanged();
                    // Focus moves on to the expiry date only after a successful lookup.
                    presenter.view.focusCardValidDate();
                }
            });
        } else {
            onFailure(response != null ? response.RtnMsg : null);
        }
    }

    public void onFailure(final String message) {
        // Cleared before the fields are rechecked, so they no longer use an earlier card's issuer
        // data.
        presenter.model.binCodeInfo = null;
        presenter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.onFieldsChanged();
                showAlert(message);
            }
        });
    }

    public void onException(Exception ex) {
        Log.getStackTraceString(ex);
        onFailure(ErrorMapper.map(presenter.activity, ex).message);
    }

    private void showAlert(String message) {
        AlertDialogs.showAlert(presenter.activity, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PaymentFragment fragment = presenter.view;
                // Closing the alert clears busy, so the screen accepts taps again.
                fragment.state.busy = false;
            }
        });
    }
}
