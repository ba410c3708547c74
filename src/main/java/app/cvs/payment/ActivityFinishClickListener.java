package app.cvs.payment;

import android.view.View;

public class ActivityFinishClickListener implements View.OnClickListener {

    public final BarcodePaymentController activity;

    public ActivityFinishClickListener(BarcodePaymentController activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activity.finish();
    }

}
