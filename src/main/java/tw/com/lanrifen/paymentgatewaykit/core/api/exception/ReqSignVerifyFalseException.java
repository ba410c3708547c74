/*
 * An IOException that carries an integer transCode beside the message handed to IOException.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

import java.io.IOException;

public class ReqSignVerifyFalseException extends IOException {
    public final int transCode;

    public ReqSignVerifyFalseException(int transCode, String transMsg) {
        super(transMsg);
        this.transCode = transCode;
    }
}
