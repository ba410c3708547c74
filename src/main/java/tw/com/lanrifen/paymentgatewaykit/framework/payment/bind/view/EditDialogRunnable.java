/*
 * Shows the edit confirmation alert over the card list activity with a fixed message. Cancel
 * dismisses it, and confirm opens the edit screen for the row held by the EditClickListener.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.sdk.util.AlertDialogs;

public class EditDialogRunnable implements Runnable {

    public final EditClickListener editClickListener;

    public EditDialogRunnable(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    @Override
    public void run() {

        AlertDialogs.showConfirmAlert(editClickListener.adapter.activity, "編輯信用卡"
                , new EditDialogCancelListener(this), new EditDialogConfirmListener(this));
    }
}
