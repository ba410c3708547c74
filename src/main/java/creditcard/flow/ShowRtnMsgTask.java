/*
 * Shows the gateway's RtnMsg in an alert when a pay token reply carries a return code other than
 * 1; SubmitCallback posts it on the UI thread. Pressing the alert button resets the fragment's
 * busy flag so the user can try again.
 */
package creditcard.flow;

import android.content.DialogInterface;

import app.sdk.util.AlertDialogs;
import app.sdk.ui.PaymentFragment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;

public class ShowRtnMsgTask implements Runnable {
    public final ResGetPayToken res;
    public final SubmitCallback callback;

    public ShowRtnMsgTask(SubmitCallback callback, final ResGetPayToken res) {
        this.callback = callback;
        this.res = res;
    }

    @Override
    public void run() {
        AlertDialogs.showAlert(callback.task.presenter.activity, res.RtnMsg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PaymentFragment paymentFragment = callback.task.presenter.view;
                        paymentFragment.state.busy = false;
                    }
                });
    }
}
