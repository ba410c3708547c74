/*
 * Contract that turns each gateway outcome into the Serializable a flow hands back to the host.
 * Outcomes are a success or failure JSON, an exception, a cancel, an exit, or a code with a
 * message. checkVerify3DSecure reads a JSON answer into a 3-D Secure check result. Because the
 * interface extends Serializable, an implementation can itself be passed as a Serializable value.
 */
package app.payment;

import android.content.Context;

import java.io.Serializable;

import client.ThreeDCheckResult;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusTransCodeCheckFalseException;

/**
 * Turns what the gateway answers into the "CallBackData" a flow hands back to the host
 */
public interface Callback extends Serializable {
    Serializable jsonToSerializable(String json, int paymentTypeInt);

    /**
     * The only method declared to throw, raising ResHttpStatusTransCodeCheckFalseException.
     */
    Serializable jsonToFailSerializable(String json, int paymentTypeInt) throws ResHttpStatusTransCodeCheckFalseException;

    Serializable exceptionToSerializable(Context context, Exception exception, int paymentTypeInt);

    Serializable cancelToSerializable();

    ThreeDCheckResult checkVerify3DSecure(String json);

    Serializable failToSerializable(int code, String msg, int paymentTypeInt);

    Serializable exitToSerializable();
}
