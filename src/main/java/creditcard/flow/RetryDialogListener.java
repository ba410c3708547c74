/*
 * Dialog button listener with the same click handler as CloseDialogListener: it clears
 * dialogShowing on the ActionGuard of the presenter's view at click time.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

public class RetryDialogListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter dialogOwner;

        public RetryDialogListener(CreditCardPresenter dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            PaymentFragment fragment = dialogOwner.view;
            fragment.state.dialogShowing = false;
        }
}
