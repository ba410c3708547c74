/*
 * Once the installment count hint is answered, the fragment's busy flag is cleared and the screen
 * responds to taps again, whichever button was pressed.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

/**
 * 請選擇分期期數提示關閉後，可再次點擊
 */
public class InstallmentNumberHintListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public InstallmentNumberHintListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentFragment fragment = presenter.view;
        fragment.state.busy = false;
    }
}
