/*
 * Request body that pairs a pay token with the chosen credit installment, ATM bank code, card
 * CVV2, binding and flexible-installment values; every field is public and is filled only by the
 * constructor.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqBindPaymentInfo {
    public String PayToken;
    public int CreditInstallment;
    public String ATMBankCode;
    public String CardCVV2;
    public int BindingCard;
    public int FlexibleInstallment;

    public ReqBindPaymentInfo(String payToken, int creditInstallment, String atmBankCode, String cardCVV2, int bindingCard, int flexibleInstallment) {
        this.PayToken = payToken;
        this.CreditInstallment = creditInstallment;
        this.ATMBankCode = atmBankCode;
        this.CardCVV2 = cardCVV2;
        this.BindingCard = bindingCard;
        this.FlexibleInstallment = flexibleInstallment;
    }
}
