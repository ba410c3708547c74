/*
 * Holds binding state: four observable strings notify bound views on change, while the order, ATM
 * data and callback are plain fields without notification.
 */
package app.profile;

import androidx.databinding.ObservableField;

import model.ATMData;
import model.OrderData;
import app.payment.Callback;

public class ProfileViewModel {

  /**
   * Created without a value, so get() returns null until set.
   */
  public final ObservableField<String> orderInfo = new ObservableField<>();

  public final ObservableField<String> atmInfo = new ObservableField<>();

  public final ObservableField<String> selectBankCode = new ObservableField<>();

  public final ObservableField<String> selectBankName = new ObservableField<>();

  public ATMData atmData;

  public OrderData orderData;

  public Callback callback;
}
