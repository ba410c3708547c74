/*
 * Holds the barcode result page's state. Three observable barcode strings and the order text feed
 * data binding. It also carries the order result, the barcode result data and the callback that
 * turns outcomes into what the host receives.
 */
package app.cvs.viewmodel;

import androidx.databinding.ObservableField;

import app.payment.Callback;
import model.OrderResult;
import paymentdata.BarcodeResultData;

/**
 * 超商條碼結果頁的資料
 */
public class CvsBarcodeResultModel {
    public final ObservableField<String> barcode1Text = new ObservableField<>();
    public final ObservableField<String> barcode2Text = new ObservableField<>();
    public final ObservableField<String> barcode3Text = new ObservableField<>();
    public final ObservableField<String> orderInfoText = new ObservableField<>();
    public OrderResult orderResult;
    public BarcodeResultData barcodeResult;
    public Callback callback;
}
