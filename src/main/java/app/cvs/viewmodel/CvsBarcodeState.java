/*
 * Plain holder for the order, the convenience-store data and the result callback of the payment
 * code confirmation page.
 */
package app.cvs.viewmodel;

import app.payment.Callback;
import model.OrderData;
import paymentdata.CvsData;

/**
 * 超商代碼確認頁的資料
 */
public class CvsBarcodeState {
    public OrderData orderData;
    public CvsData cvsData;
    public Callback callback;
}
