/*
 * Carries a flow's outcome as a CallbackStatus plus a return code and message. rtnCode is a
 * primitive int, so an object whose code was never set reads 0, while callbackStatus and rtnMsg
 * read null.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * Callback Data: what a flow hands back to the host as "CallBackData"
 */
public class CallbackData implements Serializable {
    private CallbackStatus callbackStatus;
    private int rtnCode;
    private String rtnMsg;

    public CallbackStatus getCallbackStatus() {
        return callbackStatus;
    }

    public int getRtnCode() {
        return rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public void setCallbackStatus(CallbackStatus callbackStatus) {
        this.callbackStatus = callbackStatus;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }
}
