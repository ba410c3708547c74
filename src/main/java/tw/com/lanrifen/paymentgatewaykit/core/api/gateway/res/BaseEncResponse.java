/*
 * Outer response whose TransCode and TransMsg UIInfoTask shows when a call fails.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res;

public class BaseEncResponse {
    public int TransCode;
    public String TransMsg;
    public String Data;
}
