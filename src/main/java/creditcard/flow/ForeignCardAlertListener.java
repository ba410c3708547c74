/*
 * When the foreign card notice is answered, the fragment's busy flag is cleared so further taps
 * are processed again, regardless of the button chosen.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

/**
 * 不支援國外卡提示關閉後，可再次點擊
 */
public class ForeignCardAlertListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public ForeignCardAlertListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentFragment fragment = presenter.view;
        fragment.state.busy = false;
    }
}
