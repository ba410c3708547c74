/*
 * Holds one array of accepted brand names for each of the five card flows, plus the ForeignCard
 * int flag.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * 商店各信用卡付款方式接受的卡別（VISA、MASTERCARD、JCB、AMEX、UNIONPAY）
 */
public class MerchantCardType {
    public String[] CreditCard;
    public String[] CreditInstallment;
    public String[] FlexibleInstallment;
    public String[] PeriodicFixedAmount;
    public String[] NationalTravelCard;
    //1: 接受國外卡
    public int ForeignCard;
}
