/*
 * View click listener that passes every click to the shared CancelPaymentAction, which asks the
 * user to confirm cancelling the payment.
 */
package creditcard.flow;

import android.view.View;

public class CancelPaymentClickListener implements View.OnClickListener {
    public final CancelPaymentAction cancelAction;

        public CancelPaymentClickListener(CancelPaymentAction cancelAction) {
        this.cancelAction = cancelAction;
    }

        @Override
        public void onClick(View v) {
            cancelAction.showCancelDialog();
    }
}
