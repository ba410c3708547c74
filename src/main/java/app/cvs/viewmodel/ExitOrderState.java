/*
 * Plain holder for the order result, the payment code result and the callback used by the store
 * payment WebView page.
 */
package app.cvs.viewmodel;

import app.payment.Callback;
import model.OrderResult;
import paymentdata.CvsCodeResult;

/**
 * 超商繳費頁(WebView)的資料
 */
public class ExitOrderState {
    public OrderResult orderResult;
    public CvsCodeResult resultData;
    public Callback callback;
}
