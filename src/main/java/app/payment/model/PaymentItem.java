/*
 * One row of the payment method list: its detail type, title, icon resource and click listener.
 * All four are public fields filled by the constructor.
 */
package app.payment.model;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.ui.PaymentDetailType;

/**
 * 付款方式清單的一列: 文字列 (paymentDescription) 或圖示列 (paymentIcon)
 */
public class PaymentItem {
    public PaymentDetailType type;
    public String title;
    public int iconRes;
    public View.OnClickListener clickListener;

    public PaymentItem(PaymentDetailType type, String title, int iconRes, View.OnClickListener clickListener) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }
}
