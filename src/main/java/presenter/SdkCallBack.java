/*
 * Keeps a PaymentActivity together with the PaymentConfig it received, as plain public fields that
 * the constructor sets.
 */
package presenter;

import settings.PaymentConfig;

import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;

/**
 * PaymentActivity 的 presenter: 畫面與它收到的設定
 */
public class SdkCallBack {
    public PaymentActivity activity;
    public PaymentConfig config;

    public SdkCallBack(PaymentActivity activity, PaymentConfig config) {
        this.activity = activity;
        this.config = config;
    }
}
