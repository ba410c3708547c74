/*
 * Shows the delete confirmation alert over the card list activity, with a cancel listener that
 * dismisses it and a confirm listener that starts the delete. It carries the row's click listener,
 * which gives the adapter and position, and the PaymentClient that DeleteRunnable later uses.
 * Since it shows a dialog, it must run on the UI thread.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.payment.PaymentClient;

import androidx.appcompat.app.AppCompatActivity;

import app.sdk.util.AlertDialogs;

import tw.com.lanrifen.paymentgatewaykit.R;

public class DeleteDialogRunnable implements Runnable {

    public final PaymentClient client;

    public final CardClickListener cardClickListener;

    public DeleteDialogRunnable(CardClickListener cardClickListener, PaymentClient client) {
        this.cardClickListener = cardClickListener;
        this.client = client;
    }

    @Override
    public void run() {

        AppCompatActivity activity = cardClickListener.adapter.activity;

        AlertDialogs.showConfirmAlert(activity
                , activity.getString(R.string.pg_sdk_credit_card_delete_alert)
                , new DeleteCancelListener(this), new DeleteConfirmListener(this));
    }
}
