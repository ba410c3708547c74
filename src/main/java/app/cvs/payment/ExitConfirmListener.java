/*
 * Handles the confirm button of the web view exit dialog by converting the stored reply JSON and
 * returning it to the caller before closing.
 */
package app.cvs.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final ExitDialogController controller;

    public ExitConfirmListener(ExitDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Depends on getData having filled both the callback and the result data; type 3 matches
        // the CVS code paths.
        final Serializable result = controller.orderState.callback.jsonToSerializable(controller.orderState.resultData.json, 3);
        final Intent data = new Intent();
        data.putExtra("CallBackData", result);
        controller.activity.setResult(Activity.RESULT_OK, data);
        controller.activity.finish();
    }

}
