/*
 * Handles a tap on the add button. It reads the three fields and checks them again with the
 * activity's isFormValid. If they pass, it shows the progress dialog and queues a SubmitRunnable;
 * if not, it dismisses the dialog and shows a short error toast.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;
import android.widget.Toast;

public class SubmitClickListener implements View.OnClickListener {
    public final CreditCardAddActivity activity;

    public SubmitClickListener(CreditCardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty defaults mean isFormValid always gets non-null strings.
        String cardNumber = "";
        String expiration = "";
        String cvc = "";

        if (activity.cardNumberInput.getText().toString() != null) {
            cardNumber = activity.cardNumberInput.getText().toString();
        }

        if (activity.expiryInput.getText().toString() != null) {
            expiration = activity.expiryInput.getText().toString();
        }

        if (activity.cvvInput.getText().toString() != null) {
            cvc = activity.cvvInput.getText().toString();
        }

        // The button only changes state when a watcher reports completion, so the tap checks the
        // text as it stands now.
        if (activity.isFormValid(cardNumber, expiration, cvc)) {
            activity.progressDialog.show();
            activity.executor.submit(new SubmitRunnable(this));
        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "輸入資料有誤", Toast.LENGTH_SHORT).show();
        }
    }
}
