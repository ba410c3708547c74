/*
 * An IOException subtype with no fields; only its type tells it apart.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

import java.io.IOException;

public class ResSignVerifyFalseException extends IOException {
}
