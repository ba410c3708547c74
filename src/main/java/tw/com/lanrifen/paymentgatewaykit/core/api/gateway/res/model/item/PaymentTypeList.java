/*
 * One int per payment method, including installment and wallet options; each field is zero until
 * assigned.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class PaymentTypeList {
    public int CreditCard;
    public int ATM;
    public int CVS;
    public int Barcode;
    public int ApplePay;
    public int GooglePay;
    public int SamsungPay;
    public int OPay;
    public int CreditInstallment;
    public int UnionPay;
    public int FlexibleInstallment;
}
