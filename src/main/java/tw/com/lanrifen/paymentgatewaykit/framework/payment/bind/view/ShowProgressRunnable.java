/*
 * Shows the card list activity's progress dialog, reached through the delete chain; DeleteRunnable
 * posts it to the UI thread before it sends the delete.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

public class ShowProgressRunnable implements Runnable {

    public final DeleteRunnable deleteRunnable;

    public ShowProgressRunnable(DeleteRunnable deleteRunnable) {
        this.deleteRunnable = deleteRunnable;
    }

    @Override
    public void run() {

        deleteRunnable.deleteConfirmListener.deleteDialogRunnable.cardClickListener.adapter.activity.progressDialog.show();
    }
}
