/*
 * Card payment kinds, each carrying a numeric code; the codes do not follow declaration order.
 */
package card;

/**
 * 信用卡付款方式與回傳給 Callback 的付款類型代碼
 */
public enum CardBrandInfo {
    CreditCard(0),
    CreditInstallment(1),
    FlexibleInstallment(12),
    PeriodicFixedAmount(9),
    NationalTravelCard(10),
    UnionPay(11);

    public int code;

    CardBrandInfo(int code) {
        this.code = code;
    }
}
