/*
 * A view click handler rather than a dialog one: tapping the explanation content clears the
 * fragment's busy flag, so the screen takes input again.
 */
package creditcard.flow;

import android.view.View;

import app.sdk.ui.PaymentFragment;

/**
 * 點擊彈性分期服務說明的內容時，可再次點擊畫面
 */
public class IntroductionCancelListener implements View.OnClickListener {
    public final CreditCardPresenter presenter;

    public IntroductionCancelListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        PaymentFragment fragment = presenter.view;
        fragment.state.busy = false;
    }
}
