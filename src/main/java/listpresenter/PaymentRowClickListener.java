/*
 * Turns a tap on a payment-method row into presenter.startPayment, passing the row's type and its
 * index in the model's item list, but only when the fragment's state allows a click.
 */
package listpresenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;

/**
 * 點選付款方式列
 */
public class PaymentRowClickListener implements View.OnClickListener {
    public final PaymentListPresenter presenter;
    public final PaymentType type;

    public PaymentRowClickListener(PaymentListPresenter presenter, PaymentType type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (presenter.fragment.state.canClick()) {
            presenter.fragment.state.locked = true;
            int position = 0;
            // Finds the row by the identity of its click listener; the last match wins, and no
            // match leaves position at 0.
            for (int i = 0; i < presenter.model.items.size(); i++) {
                if (presenter.model.items.get(i).clickListener == this) {
                    position = i;
                }
            }
            presenter.startPayment(type, position);
        }
    }
}
