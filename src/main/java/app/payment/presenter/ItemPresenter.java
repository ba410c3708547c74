package app.payment.presenter;

/**
 * 付款方式清單列的 presenter (列的點擊由 PaymentItem.clickListener 處理)
 */
public class ItemPresenter {
}
