/*
 * Holds, in public mutable fields with no logic, the order, ATM data, view configuration, callback
 * and one flag.
 */
package app.profile;

import model.ATMData;
import model.OrderData;
import app.payment.Callback;
import app.sdk.config.OrientationParcel;

public class ProfileState {

  public OrientationParcel viewConfigData;

  public OrderData orderData;

  public ATMData atmData;

  public Callback callback;

  public boolean onlyOnePayType;
}
