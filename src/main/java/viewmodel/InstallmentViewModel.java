/*
 * Holder for installment-screen state: the order, card data, flow type and callback service are
 * set from outside, and two observable fields bind the store name and the total amount.
 */
package viewmodel;

import app.payment.Callback;

import androidx.databinding.ObservableField;

import model.CardFlowType;
import model.OrderData;
import model.UnionPayData;

public class InstallmentViewModel {
    //初始資料
    public OrderData paymentInfo;
    public UnionPayData cardInfo;
    public CardFlowType paymentType;
    public Callback service;

    public final ObservableField<String> storeName = new ObservableField<>();
    public final ObservableField<String> totalAmount = new ObservableField<>();
}
