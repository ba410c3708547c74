/*
 * Handles the button that declines cancelling: the payment stays open, and clearing the fragment's
 * busy flag lets the screen accept input again.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

/**
 * 取消: 不取消付款，留在畫面
 */
public class CancelPaymentListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public CancelPaymentListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentFragment fragment = presenter.view;
        fragment.state.busy = false;
    }
}
