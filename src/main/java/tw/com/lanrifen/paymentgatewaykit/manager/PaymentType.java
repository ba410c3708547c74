/*
 * Twelve payment methods; reordering or inserting constants shifts ordinal() and anything keyed on
 * it.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public enum PaymentType {
    CreditCard,
    CreditInstallment,
    ATM,
    CVS,
    Barcode,
    OPay,
    GooglePay,
    SamsungPay,
    PeriodicFixedAmount,
    NationalTravelCard,
    UnionPay,
    FlexibleInstallment
}
