/*
 * Handles the success dialog's button: any click sets RESULT_OK on the add-card activity, reached
 * through task.callback, and then finishes that activity.
 */
package app.cardbind;

import android.app.Activity;
import android.content.DialogInterface;

public class CreditCardAddOkListener implements DialogInterface.OnClickListener {

    public final CreditCardAddSuccessTask task;

    public CreditCardAddOkListener(CreditCardAddSuccessTask creditCardAddSuccessTask) {
        this.task = creditCardAddSuccessTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.callback.activity.setResult(Activity.RESULT_OK);
        task.callback.activity.finish();
    }
}
