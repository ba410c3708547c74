/*
 * Plain holder for the order, the convenience-store data and the result callback of the barcode
 * confirmation page.
 */
package app.cvs.viewmodel;

import app.payment.Callback;
import model.OrderData;
import paymentdata.CvsData;

/**
 * 超商條碼確認頁的資料
 */
public class BarcodeOrderState {
    public OrderData orderData;
    public CvsData cvsData;
    public Callback callback;
}
