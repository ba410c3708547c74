package app.sdk.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogButtonFourClickListener implements View.OnClickListener {

    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;

    public DialogButtonFourClickListener(DialogInterface.OnClickListener l, Dialog dialog) {
        this.listener = l;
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
