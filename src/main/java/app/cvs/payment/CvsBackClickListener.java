/*
 * Forwards a view click to the CVS code exit controller, which shows its confirm dialog only when
 * the fragment state allows.
 */
package app.cvs.payment;

import android.view.View;

public class CvsBackClickListener implements View.OnClickListener {
    public final CvsExitDialogController controller;

    public CvsBackClickListener(CvsExitDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.confirmBackToStore();
    }

}
