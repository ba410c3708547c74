package app.cardbind;

import android.app.Activity;
import android.content.DialogInterface;

public class CreditCardAddOkListener implements DialogInterface.OnClickListener {

    public final CreditCardAddSuccessTask s;

    public CreditCardAddOkListener(CreditCardAddSuccessTask creditCardAddSuccessTask) {
        this.s = creditCardAddSuccessTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        s.callback.activity.setResult(Activity.RESULT_OK);
        s.callback.activity.finish();
    }
}
