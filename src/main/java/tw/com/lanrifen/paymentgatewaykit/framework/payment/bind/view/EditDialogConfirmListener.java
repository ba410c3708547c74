/*
 * When the edit dialog is confirmed, opens CreditCardAddActivity in edit mode for the chosen card.
 * It passes a masked card number, the card's PayToken, the EDIT_CREDITCARD marker and the same
 * session extras that the add button sends.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;
import android.content.Intent;

import app.sdk.config.OrientationParcel;

import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

public class EditDialogConfirmListener implements DialogInterface.OnClickListener {

    public final EditDialogRunnable editDialogRunnable;

    public EditDialogConfirmListener(EditDialogRunnable editDialogRunnable) {
        this.editDialogRunnable = editDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        OrientationParcel orientationParcel = editDialogRunnable.editClickListener.adapter.activity.config.value;

        // If the list screen got no orientation parcel, an Unknown one is sent instead.
        if (orientationParcel == null) {
            orientationParcel = new OrientationParcel();
            orientationParcel.orientationType = OrientationType.Unknown;
        }

        // Builds the masked number from the first six and last four digits: Card6No 123456 and
        // Card4No 7890 give 1234-56**-****-7890. Card6No needs at least six characters, or
        // substring throws.
        String cardNum = editDialogRunnable.editClickListener.adapter.cards[editDialogRunnable.editClickListener.position].Card6No.substring(0, 4) +
                "-" + editDialogRunnable.editClickListener.adapter.cards[editDialogRunnable.editClickListener.position].Card6No.substring(4, 6) +
                "**-****-" + editDialogRunnable.editClickListener.adapter.cards[editDialogRunnable.editClickListener.position].Card4No;

        Intent i = new Intent(editDialogRunnable.editClickListener.adapter.activity, CreditCardAddActivity.class);

        i.putExtra("ViewConfigData", orientationParcel);
        i.putExtra("EDIT_CREDITCARD_NUMBER", cardNum);
        i.putExtra("EDIT_CREDITCARD_TOKEN", editDialogRunnable.editClickListener.adapter.cards[editDialogRunnable.editClickListener.position].PayToken);
        i.putExtra("EDIT_CREDITCARD", "EDIT_CREDITCARD");
        i.putExtra("DATA_TOKEN", editDialogRunnable.editClickListener.adapter.activity.token);
        i.putExtra("DATA_LANGUAGECODE", editDialogRunnable.editClickListener.adapter.activity.languageCode);
        i.putExtra("DATA_USERRESULTPAGE", editDialogRunnable.editClickListener.adapter.activity.userResultPage);
        // Request code 100 makes onActivityResult reload the list when the edit screen returns
        // RESULT_OK.
        editDialogRunnable.editClickListener.adapter.activity.startActivityForResult(i, 100);
        editDialogRunnable.editClickListener.adapter.activity.overridePendingTransition(0, 0);
    }
}
