/*
 * Card brands that CardBrandUtil can return, with UNKNOWN when neither prefix nor name matches.
 */
package card;

/**
 * 信用卡卡別
 */
public enum CardBrand {
    VISA,
    MASTERCARD,
    JCB,
    AMEX,
    UNIONPAY,
    UNKNOWN
}
