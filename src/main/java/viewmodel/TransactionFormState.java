/*
 * Same shape as ResultFormState; ConfirmPaymentAction reads result, paymentType and service from
 * it to build the returned payload.
 */
package viewmodel;

import androidx.databinding.ObservableField;

import model.CardFlowType;
import model.CreditCardResult;
import app.payment.Callback;

public class TransactionFormState {
    public final ObservableField<String> displayText = new ObservableField<>();
    public CreditCardResult result;
    public CardFlowType paymentType;
    public Callback service;
}
