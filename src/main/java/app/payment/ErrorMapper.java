/*
 * Turns an exception from a gateway call into an ErrorInfo code and a user-readable message. The
 * checks run in a fixed order, so the first matching type wins. Anything unmatched falls through
 * to UNKNOWN_ERROR with the unknown-error string.
 */
package app.payment;

import android.content.Context;

import java.io.IOException;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusDefineException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResSignVerifyFalseException;

/**
 * Maps what went wrong on a call to a code and a message the user can read
 */
public class ErrorMapper {
    /**
     * Local codes for failures that carry no code of their own.
     */
    public static final int NETWORK_ERROR = 9894;
    public static final int RESPONSE_SIGN_ERROR = 9895;
    public static final int UNKNOWN_ERROR = 9896;

    /**
     * Example: a SocketTimeoutException is an IOException, so it yields 9894 with the network
     * message. A defined HTTP status keeps its own httpCode and the exception's message. A request
     * signature failure keeps its transCode but gets a local message.
     */
    public static ErrorInfo map(Context context, Exception exception) {
        if (exception instanceof ResHttpStatusDefineException) {
            return new ErrorInfo(((ResHttpStatusDefineException) exception).httpCode, exception.getMessage());
        } else if (exception instanceof ReqSignVerifyFalseException) {
            return new ErrorInfo(((ReqSignVerifyFalseException) exception).transCode,
                    context.getString(R.string.pg_sdk_error_request_sign_verify));
        } else if (exception instanceof ResSignVerifyFalseException) {
            return new ErrorInfo(RESPONSE_SIGN_ERROR, context.getString(R.string.pg_sdk_error_response_sign_verify));
        } else if (exception instanceof IOException) {
            return new ErrorInfo(NETWORK_ERROR, context.getString(R.string.pg_sdk_error_network));
        }
        return new ErrorInfo(UNKNOWN_ERROR, context.getString(R.string.pg_sdk_error_unknown));
    }
}
