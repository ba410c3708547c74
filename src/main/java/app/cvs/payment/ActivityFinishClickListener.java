package app.cvs.payment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityFinishClickListener implements View.OnClickListener {

    public final BarcodePaymentController activity;

    public ActivityFinishClickListener(BarcodePaymentController activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((AppCompatActivity) activity.activity).finish();
    }

}
