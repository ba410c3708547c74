/*
 * Handles a tap on one saved-card row by creating a payment client from the adapter's activity and
 * posting a delete-dialog task to the UI thread; the task gets this listener, so it can read the
 * row position and adapter.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.payment.PaymentClient;

import android.view.View;

public class CardClickListener implements View.OnClickListener{
    public final int position;
    public final CreditCardListActivity.CardListAdapter adapter;

    public CardClickListener(final CreditCardListActivity.CardListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v){
        PaymentClient client = new PaymentClient(adapter.activity);

        adapter.activity.runOnUiThread(new DeleteDialogRunnable(this, client));
    }
}
