/*
 * Closes the CVS code controller's activity when the bound view is clicked, without setting any
 * result first.
 */
package app.cvs.payment;

import android.view.View;

public class CvsActivityFinishClickListener implements View.OnClickListener {

    public final CvsPaymentController controller;

    public CvsActivityFinishClickListener(CvsPaymentController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.activity.finish();
    }

}
