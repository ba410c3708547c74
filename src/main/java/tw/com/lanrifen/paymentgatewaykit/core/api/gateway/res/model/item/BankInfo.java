/*
 * A bank's code and name as the gateway answer gives them.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class BankInfo {
    public String BankCode;
    public String BankName;
}
