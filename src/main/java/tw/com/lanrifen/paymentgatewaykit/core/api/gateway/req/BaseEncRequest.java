/*
 * Request wrapper with one Data string, set by the constructor.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req;

public class BaseEncRequest {
    public String Data;

    public BaseEncRequest(String data) {
        this.Data = data;
    }
}
