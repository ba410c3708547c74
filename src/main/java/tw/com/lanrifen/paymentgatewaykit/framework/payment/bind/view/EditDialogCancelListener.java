/*
 * Dismisses the edit confirmation dialog on cancel; the constructor ignores the EditDialogRunnable
 * it is given.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

public class EditDialogCancelListener implements DialogInterface.OnClickListener {

    public EditDialogCancelListener(EditDialogRunnable editDialogRunnable) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
