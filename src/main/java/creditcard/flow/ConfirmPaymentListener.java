/*
 * Dialog button handler that ends the card flow with the cancel result from the model's service.
 */
package creditcard.flow;

import android.content.DialogInterface;

/**
 * 確定: 取消付款，回傳取消結果
 */
public class ConfirmPaymentListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public ConfirmPaymentListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finishWithResult is static, so the presenter is passed in explicitly.
        CreditCardPresenter.finishWithResult(presenter, presenter.model.service.cancelToSerializable());
    }
}
