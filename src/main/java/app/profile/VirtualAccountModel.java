/*
 * Holds the virtual account (ATM) result page state. The observable bank code, account and expiry
 * strings feed data binding, alongside the order and ATM results and the callback.
 */
package app.profile;

import androidx.databinding.ObservableField;

import app.payment.Callback;
import model.ATMResult;
import model.OrderResult;

public class VirtualAccountModel {

  public final ObservableField<String> bankCode = new ObservableField<>();

  public final ObservableField<String> vAccount = new ObservableField<>();

  public final ObservableField<String> expireDate = new ObservableField<>();

  public OrderResult orderResult;

  public ATMResult atmResult;

  public Callback callback;
}
