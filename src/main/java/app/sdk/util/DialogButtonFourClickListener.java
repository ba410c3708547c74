/*
 * Click handler for the right button of a web alert. It forwards the click to the optional
 * listener with the fixed which value 100, then dismisses the dialog even when no listener is set.
 */
package app.sdk.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogButtonFourClickListener implements View.OnClickListener {

    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;

    public DialogButtonFourClickListener(DialogInterface.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog, 100);
        }

        dialog.dismiss();
    }
}
