/*
 * Closes the barcode payment controller's activity when the bound view is clicked, without setting
 * any result first.
 */
package app.cvs.payment;

import android.view.View;

public class ActivityFinishClickListener implements View.OnClickListener {

    public final BarcodePaymentController controller;

    public ActivityFinishClickListener(BarcodePaymentController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.activity.finish();
    }

}
