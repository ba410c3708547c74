/*
 * An IOException that carries an HTTP status code beside its message; both are fixed at
 * construction.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

import java.io.IOException;

public class ResHttpStatusDefineException extends IOException {
    public final int httpCode;

    public ResHttpStatusDefineException(String message, int httpCode) {
        super(message);
        this.httpCode = httpCode;
    }
}
