/*
 * Clears the fragment's busy flag when the installment choose-a-card hint is answered, so the
 * screen takes taps again; the button index is not checked.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

/**
 * 分期請選擇卡片提示關閉後，可再次點擊
 */
public class InstallmentCardOptionHintListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public InstallmentCardOptionHintListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentFragment fragment = presenter.view;
        fragment.state.busy = false;
    }
}
