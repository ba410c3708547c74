/*
 * Same shape as InstallmentGroup, but the banks come as a BankInfo array.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * 一種分期期數與支援的銀行
 */
public class CreditInstallmentInfoList {
    public int Installment;
    public BankInfo[] BankList;
}
