/*
 * Holds the outcome of a create-payment call, on top of the status, return code and message from
 * CallbackData: payment type, platform and merchant IDs, custom field, order details and one
 * per-method detail object. SDKCreatePayment fills it. Only the detail object that fits the
 * payment type is set, so card info stays null for an ATM payment and every detail object stays
 * null when the return code is not 1. Getters and setters hold values as given, with no checks.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Create Payment Callback Data
 */
public class CreatePaymentCallbackData extends CallbackData {

    /**
     * Null when the numeric type code has no mapping, e.g. code 6 or any value above 12.
     */
    private PaymentType paymentType;
    private String platformID;
    private String merchantID;
    private String customField;
    private OrderInfo orderInfo;
    private CardInfo cardInfo;
    private ATMInfo atmInfo;
    private CVSInfo cvsInfo;
    private BarcodeInfo barcodeInfo;

    /**
     * Create Payment Callback Get Method
     */
    public PaymentType getPaymentType() {
        return paymentType;
    }
    public String getPlatformID() {
        return platformID;
    }
    public String getMerchantID() {
        return merchantID;
    }
    public String getCustomField() {
        return customField;
    }
    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
    public CardInfo getCardInfo() {
        return cardInfo;
    }
    public ATMInfo getAtmInfo() {
        return atmInfo;
    }
    public CVSInfo getCvsInfo() {
        return cvsInfo;
    }
    public BarcodeInfo getBarcodeInfo() {
        return barcodeInfo;
    }

    /**
     * Create Payment Callback Set Method
     */
    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }
    public void setPlatformID(String platformID) {
        this.platformID = platformID;
    }
    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }
    public void setCustomField(String customField) {
        this.customField = customField;
    }
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }
    public void setAtmInfo(ATMInfo atmInfo) {
        this.atmInfo = atmInfo;
    }
    public void setCvsInfo(CVSInfo cvsInfo) {
        this.cvsInfo = cvsInfo;
    }
    public void setBarcodeInfo(BarcodeInfo barcodeInfo) {
        this.barcodeInfo = barcodeInfo;
    }
}
