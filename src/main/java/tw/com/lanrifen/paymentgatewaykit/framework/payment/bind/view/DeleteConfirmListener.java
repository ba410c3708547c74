/*
 * Confirming the delete dialog queues a DeleteRunnable on the card list activity's single-thread
 * executor. The activity is reached through the dialog runnable, the row listener and its adapter,
 * so the delete runs off the UI thread.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteDialogRunnable deleteDialogRunnable;

    public DeleteConfirmListener(DeleteDialogRunnable deleteDialogRunnable) {
        this.deleteDialogRunnable = deleteDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteDialogRunnable.cardClickListener.adapter.activity.executor.submit(new DeleteRunnable(this));
    }
}
