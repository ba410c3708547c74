/*
 * Handles a row's edit button by posting an EditDialogRunnable through runOnUiThread; clicks
 * already arrive on the UI thread, so it runs at once. It keeps the adapter and the row position
 * for the dialog's confirm action.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class EditClickListener implements View.OnClickListener {

    public final CreditCardListActivity.CardListAdapter adapter;

    public final int position;

    public EditClickListener(CreditCardListActivity.CardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        AppCompatActivity activity = adapter.activity;

        activity.runOnUiThread(new EditDialogRunnable(this));
    }
}
