/*
 * Runs on the activity's executor. It sends an update request in edit mode and an add request
 * otherwise, then dismisses the progress dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.os.Bundle;
import android.util.Log;

public class SubmitRunnable implements Runnable {
    public final SubmitClickListener listener;

    public SubmitRunnable(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Bundle intentExtras = listener.activity.intentExtras;
            if(intentExtras != null) {
                // This is the same edit-mode test used by onCreate and isFormValid, so the request
                // matches the title and checks the user saw.
                if (intentExtras.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
                    CreditCardAddActivity.updateCard(listener.activity);
                } else {
                    CreditCardAddActivity.addCard(listener.activity);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // The dialog is dismissed after either call, after a caught exception, and when there are
        // no extras.
        listener.activity.progressDialog.dismiss();
    }
}
