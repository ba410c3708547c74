/*
 * Clears the fragment's busy flag when the installment bank explanation dialog is answered, so the
 * screen accepts taps again, whichever button was pressed.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

/**
 * 分期支援銀行說明關閉後，可再次點擊
 */
public class InstallmentBankAlertListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public InstallmentBankAlertListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentFragment fragment = presenter.view;
        fragment.state.busy = false;
    }
}
