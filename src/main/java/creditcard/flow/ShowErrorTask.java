/*
 * Shows a mapped error message in an alert; SubmitCallback posts it to the UI thread after a
 * failure is turned into ErrorInfo. Tapping the alert button clears the fragment's busy flag, so
 * the payment form accepts new actions again.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.util.AlertDialogs;
import app.sdk.ui.PaymentFragment;
import app.payment.ErrorInfo;

public class ShowErrorTask implements Runnable {
    public final ErrorInfo errorInfo;
    public final SubmitCallback callback;

    public ShowErrorTask(SubmitCallback callback, final ErrorInfo errorInfo) {
        this.callback = callback;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        AlertDialogs.showAlert(callback.task.presenter.activity, errorInfo.message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PaymentFragment paymentFragment = callback.task.presenter.view;
                        paymentFragment.state.busy = false;
                    }
                });
    }
}
