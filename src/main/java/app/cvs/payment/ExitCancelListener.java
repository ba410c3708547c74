package app.cvs.payment;

import android.content.DialogInterface;

import app.sdk.ui.PaymentFragment;

public class ExitCancelListener implements DialogInterface.OnClickListener {

    public final ExitDialogController controller;

    public ExitCancelListener(ExitDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((PaymentFragment) controller.viewData).state.dialogShowing = false;
    }

}
