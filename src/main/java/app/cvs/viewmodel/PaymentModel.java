/*
 * Holds what the convenience-store payment activity receives: orientation settings, order, store
 * data, callback, and a flag for whether only one pay type is offered.
 */
package app.cvs.viewmodel;

import app.payment.Callback;
import app.sdk.config.OrientationParcel;
import model.OrderData;
import paymentdata.CvsData;

/**
 * 超商付款 Activity 的資料
 */
public class PaymentModel {
    public OrientationParcel viewConfig;
    public OrderData orderData;
    public CvsData cvsData;
    public Callback callback;
    public boolean onlyOnePayType;
}
