/*
 * Clears the fragment's busy flag when the flexible installment service explanation is answered,
 * so taps on the screen are handled again, whatever the button.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

/**
 * 彈性分期服務說明關閉後，可再次點擊
 */
public class IntroductionAlertListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public IntroductionAlertListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentFragment fragment = presenter.view;
        fragment.state.busy = false;
    }
}
