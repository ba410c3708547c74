/*
 * Holds the payment code result page's state. The observable payment number and expiry text feed
 * data binding, alongside the order result, the code result data and the callback.
 */
package app.cvs.viewmodel;

import androidx.databinding.ObservableField;

import app.payment.Callback;
import model.OrderResult;
import paymentdata.CvsCodeResult;

/**
 * 超商代碼結果頁的資料
 */
public class CvsCodeResultModel {
    public final ObservableField<String> paymentNo = new ObservableField<>();
    public final ObservableField<String> expireDate = new ObservableField<>();
    public OrderResult orderResult;
    public CvsCodeResult resultData;
    public Callback callback;
}
