/*
 * Runs on the UI thread after a successful bind and shows the same success string resource as
 * adding, with a button that closes the screen.
 */
package app.cardbind;

import app.sdk.util.AlertDialogs;

import tw.com.lanrifen.paymentgatewaykit.R;

public class CreditCardBindSuccessTask implements Runnable {

    public final CreditCardBindCallback callback;

    public CreditCardBindSuccessTask(CreditCardBindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AlertDialogs.showResultAlert(callback.activity.activity, callback.activity.getString(R.string.pg_sdk_credit_card_add_result_success), new CreditCardBindOkListener(this), true);
    }
}
