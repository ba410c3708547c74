/*
 * A checked exception with no fields, message or constructors of its own.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

public class ResHttpStatusTransCodeCheckFalseException extends Exception {
}
