/*
 * Shaped like CreditInstallmentInfoList; only its type tells the two apart.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * 一種彈性分期期數與支援的銀行
 */
public class FlexibleInstallmentInfoList {
    public int Installment;
    public BankInfo[] BankList;
}
