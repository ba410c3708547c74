/*
 * View click listener that sends each click to ConfirmPaymentAction.sendResult, which returns the
 * transaction result and finishes the activity.
 */
package creditcard.flow;

import android.view.View;

public class ConfirmPaymentClickListener implements View.OnClickListener {
    public final ConfirmPaymentAction confirmAction;

        public ConfirmPaymentClickListener(ConfirmPaymentAction confirmAction) {
        this.confirmAction = confirmAction;
    }

        @Override
        public void onClick(View v) {
            confirmAction.sendResult();
    }
}
