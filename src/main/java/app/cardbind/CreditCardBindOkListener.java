/*
 * Button handler for the bind-success dialog: any click reports RESULT_OK and finishes the
 * activity held by task.callback, ending the bind screen.
 */
package app.cardbind;

import android.app.Activity;
import android.content.DialogInterface;

public class CreditCardBindOkListener implements DialogInterface.OnClickListener {

    public final CreditCardBindSuccessTask task;

    public CreditCardBindOkListener(CreditCardBindSuccessTask creditCardBindSuccessTask) {
        this.task = creditCardBindSuccessTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.callback.activity.setResult(Activity.RESULT_OK);
        task.callback.activity.finish();
    }
}
