/*
 * Bank code, virtual account and expiry returned for an ATM payment.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class ATMResultInfo {
    public String BankCode;
    public String vAccount;
    public String ExpireDate;
}
