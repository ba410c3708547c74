/*
 * Dismisses the delete confirmation dialog on cancel; the constructor ignores the
 * DeleteDialogRunnable it is given.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {

    public DeleteCancelListener(DeleteDialogRunnable deleteDialogRunnable) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
