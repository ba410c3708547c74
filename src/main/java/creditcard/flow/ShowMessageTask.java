/*
 * Shows a plain failure text from the gateway in an alert, posted to the UI thread by
 * SubmitCallback.onFailure. Pressing the alert button clears the fragment's busy flag so the form
 * accepts input again.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.util.AlertDialogs;
import app.sdk.ui.PaymentFragment;

public class ShowMessageTask implements Runnable {
    public final String message;
    public final SubmitCallback callback;

    public ShowMessageTask(SubmitCallback callback, final String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        AlertDialogs.showAlert(callback.task.presenter.activity, message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PaymentFragment paymentFragment = callback.task.presenter.view;
                        paymentFragment.state.busy = false;
                    }
                });
    }
}
