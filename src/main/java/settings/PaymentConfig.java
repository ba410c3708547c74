/*
 * Groups the orientation, UI type and gateway data given to PaymentActivity; uiType defaults to
 * TradeInfo.
 */
package settings;

import app.sdk.config.OrientationParcel;

import payment.PaymentGatewayData;
import payment.PaymentUIType;

/**
 * PaymentActivity 收到的設定
 */
public class PaymentConfig {
    public OrientationParcel orientation;
    public PaymentUIType uiType = PaymentUIType.TradeInfo;
    public PaymentGatewayData gatewayData;
}
