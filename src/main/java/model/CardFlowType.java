package model;

/**
 * 信用卡付款的流程種類，順序與 PaymentTypeMapper、畫面的 ordinal 判斷一致
 */
public enum CardFlowType {
    ONE,
    INSTALLMENT,
    FLEXIBLE_INSTALLMENT,
    PERIODIC_FIXED_AMOUNT_PURCHASES,
    BONUS,
    UNION_PAY
}
