/*
 * Returns a successful payment's result to the caller. The form state's callback service converts
 * the result JSON with the mapped card type code, and the output is placed under "CallBackData"
 * with RESULT_OK before the activity finishes.
 */
package creditcard.flow;

import android.app.Activity;
import android.content.Intent;

import payment.ui.CreditCardPaymentSuccessFragment;

import java.io.Serializable;

import mapping.PaymentTypeMapper;

import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

import viewmodel.ResultFormState;

public class ReturnResultAction {
    public CreditCardActivity activity;
    public ResultFormState state;

        public ReturnResultAction(CreditCardActivity activity, CreditCardPaymentSuccessFragment fragment, ResultFormState state) {
        this.activity = activity;
        this.state = state;
    }

        public void returnResult() {
            // If paymentType has an ordinal outside 0 to 5, the mapper returns null and .code
            // throws.
            Serializable data = state.service.jsonToSerializable(state.result.json, PaymentTypeMapper.toCardType(state.paymentType).code);
            Intent intent = new Intent();
            intent.putExtra("CallBackData", data);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
}
