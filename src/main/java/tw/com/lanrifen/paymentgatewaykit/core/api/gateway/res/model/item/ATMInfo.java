/*
 * Holds the array of banks offered for ATM payment.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class ATMInfo {
    public BankInfo[] BankList;
}
