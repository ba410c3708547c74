package app.cardbind;

import android.app.Activity;
import android.content.DialogInterface;

public class CreditCardBindOkListener implements DialogInterface.OnClickListener {

    public final CreditCardBindSuccessTask s;

    public CreditCardBindOkListener(CreditCardBindSuccessTask creditCardBindSuccessTask) {
        this.s = creditCardBindSuccessTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        s.callback.activity.setResult(Activity.RESULT_OK);
        s.callback.activity.finish();
    }
}
