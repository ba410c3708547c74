/*
 * Forwards a view click to the web view exit controller's back-to-store confirmation.
 */
package app.cvs.payment;

import android.view.View;

public class ExitClickListener implements View.OnClickListener {
    public final ExitDialogController controller;

    public ExitClickListener(ExitDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.confirmBackToStore();
    }

}
