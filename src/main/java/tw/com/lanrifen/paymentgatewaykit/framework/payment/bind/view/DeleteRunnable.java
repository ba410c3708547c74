/*
 * Deletes one bound card on the executor thread. It first posts ShowProgressRunnable to the UI
 * thread. It then calls deleteBindCard on the PaymentClient held by DeleteDialogRunnable, passing
 * the activity's ResponseCallback, the PayToken of the card at the row position and the activity's
 * language.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class DeleteRunnable implements Runnable {

    public final DeleteConfirmListener deleteConfirmListener;

    public DeleteRunnable(DeleteConfirmListener deleteConfirmListener) {
        this.deleteConfirmListener = deleteConfirmListener;
    }

    @Override
    public void run() {
        try {

            AppCompatActivity activity = deleteConfirmListener.deleteDialogRunnable.cardClickListener.adapter.activity;

            // The progress dialog is posted and not awaited, so the delete request may start
            // before the dialog appears.
            activity.runOnUiThread(new ShowProgressRunnable(this));

            // The position was captured when the row was bound, so the adapter's cards array must
            // still hold that card at that index.
            deleteConfirmListener.deleteDialogRunnable.client.deleteBindCard(0, deleteConfirmListener.deleteDialogRunnable.cardClickListener.adapter.activity.callback, deleteConfirmListener.deleteDialogRunnable.cardClickListener.adapter.cards[deleteConfirmListener.deleteDialogRunnable.cardClickListener.position].PayToken,
                    deleteConfirmListener.deleteDialogRunnable.cardClickListener.adapter.activity.languageCode.getLanguage(), true);

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
