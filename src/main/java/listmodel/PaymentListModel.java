/*
 * Screen state: observable store name and formatted amount for data binding, and the row list the
 * presenter appends to.
 */
package listmodel;

import androidx.databinding.ObservableField;

import java.util.ArrayList;

import app.payment.model.PaymentItem;

/**
 * 付款方式清單畫面的資料: 商店名稱、付款金額與各付款方式列
 */
public class PaymentListModel {
    public ObservableField<String> storeName = new ObservableField<>();
    public ObservableField<String> totalAmount = new ObservableField<>();
    public ArrayList<PaymentItem> items = new ArrayList<>();
}
