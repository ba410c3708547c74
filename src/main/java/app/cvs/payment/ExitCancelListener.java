/*
 * Handles the cancel button of the web view exit dialog by clearing dialogShowing, so the user
 * stays on the page and can open it again.
 */
package app.cvs.payment;

import android.content.DialogInterface;

public class ExitCancelListener implements DialogInterface.OnClickListener {

    public final ExitDialogController controller;

    public ExitCancelListener(ExitDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.viewData.state.dialogShowing = false;
    }

}
