/*
 * Mutable bundle of what one card payment needs; PaymentRequestTask reads its order info, flow
 * type and gateway callback service.
 */
package viewmodel;

import app.payment.Callback;

import model.CreditCardData;
import model.CardFlowType;
import model.OrderData;
import model.UnionPayData;

import app.sdk.config.OrientationParcel;

public class PaymentData {
    public OrientationParcel viewConfig;
    public OrderData paymentInfo;
    public UnionPayData cardInfo;
    public CreditCardData creditCardData;
    public CardFlowType paymentType;
    public Callback gatewayService;
    public boolean onlyOnePayType;
}
