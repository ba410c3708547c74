package app.profile;

import app.order.ATMData;
import model.OrderData;
import app.payment.Callback;
import app.sdk.config.OrientationParcel;

public class ProfileState {

  public OrientationParcel orientation;

  public OrderData orderData;

  public ATMData atmData;

  public Callback callback;

  public boolean paid;
}
