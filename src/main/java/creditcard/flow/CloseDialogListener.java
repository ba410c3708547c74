/*
 * Dialog button listener that clears dialogShowing on the shared ActionGuard of the presenter's
 * view. The view is read at click time, so the flag changes on whichever fragment is current when
 * the button is pressed.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

public class CloseDialogListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter dialogOwner;

        public CloseDialogListener(CreditCardPresenter dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            PaymentFragment fragment = dialogOwner.view;
            fragment.state.dialogShowing = false;
        }
}
