/*
 * Converts a finished transaction's JSON result into a Serializable, using the form state's
 * callback service and the card type code mapped from the payment type. The result goes back to
 * the caller as "CallBackData" with RESULT_OK, and then the activity finishes.
 */
package creditcard.flow;

import android.app.Activity;
import android.content.Intent;

import payment.ui.CreditCardPaymentFailFragment;

import java.io.Serializable;

import mapping.PaymentTypeMapper;

import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

import viewmodel.TransactionFormState;

public class ConfirmPaymentAction {
    public CreditCardActivity activity;
    public CreditCardPaymentFailFragment fragment;
    public TransactionFormState state;

        public ConfirmPaymentAction(CreditCardActivity activity, CreditCardPaymentFailFragment fragment, TransactionFormState state) {
        this.activity = activity;
        this.fragment = fragment;
        this.state = state;
    }

        public void sendResult() {
            // If paymentType has an ordinal outside 0 to 5, PaymentTypeMapper returns null, and
            // reading .code then throws a NullPointerException.
            Serializable data = state.service.jsonToSerializable(state.result.json, PaymentTypeMapper.toCardType(state.paymentType).code);
            Intent intent = new Intent();
            intent.putExtra("CallBackData", data);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
}
