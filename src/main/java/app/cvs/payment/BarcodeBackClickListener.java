/*
 * Forwards a view click to the barcode exit controller, which asks the user for confirmation
 * before leaving the barcode result screen.
 */
package app.cvs.payment;

import android.view.View;

public class BarcodeBackClickListener implements View.OnClickListener {

    public final BarcodeExitDialogController controller;

    public BarcodeBackClickListener(BarcodeExitDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.confirmBackToStore();
    }

}
