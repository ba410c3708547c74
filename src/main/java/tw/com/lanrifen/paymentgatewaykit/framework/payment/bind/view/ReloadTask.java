/*
 * Fetches the card list again on the activity's executor after ResponseCallback sees RtnCode 1. It
 * uses a new PaymentClient and the activity's token, language and result-page fields, and getCards
 * hands the results to its CardListCallback. The progress dialog is then dismissed even if the
 * fetch threw, because the exception is caught first.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.payment.PaymentClient;

import android.util.Log;

public class ReloadTask implements Runnable {

    public final ResponseCallback responseCallback;

    public ReloadTask(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        try {

            PaymentClient client = new PaymentClient(responseCallback.activity);

            String token = responseCallback.activity.getIntent().getExtras().getString("DATA_TOKEN");

            CreditCardListActivity.getCards(responseCallback.activity, responseCallback.activity, client, responseCallback.activity.token, responseCallback.activity.languageCode, responseCallback.activity.userResultPage, 1);

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        //dismiss loading dialog
        responseCallback.activity.progressDialog.dismiss();
    }
}
