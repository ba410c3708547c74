/*
 * Reports the result of adding a credit card: the gateway response JSON is parsed and each path
 * ends by posting a dialog to the UI thread through the host's activity member. RtnCode 1 hands
 * off to CreditCardAddSuccessTask, whose OK listener sets RESULT_OK and finishes the screen; any
 * other code, a failure message or an exception only shows a dialog with a do-nothing button, so
 * the screen stays open. Exceptions thrown while handling onSuccess or onFailure are routed to
 * onError, which maps them to a user-facing message.
 */
package app.cardbind;

import android.content.DialogInterface;
import android.util.Log;

import app.payment.ErrorInfo;
import app.payment.ErrorMapper;
import app.payment.PaymentCallback;
import util.JsonUtil;
import app.sdk.util.AlertDialogs;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view.CreditCardAddActivity;

/**
 * 新增信用卡結果顯示
 */
public class CreditCardAddCallback extends PaymentCallback {

    /**
     * Shared with the success task and its OK listener, which reach back through this field to set
     * the result and finish the screen.
     */
    public final CreditCardAddActivity activity;

    public CreditCardAddCallback(CreditCardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseJson) {


        try {
            final ResGetPayToken response = JsonUtil.fromJson(responseJson, ResGetPayToken.class);

            // Only 1 counts as success; any other code shows the gateway's RtnMsg. A null parse
            // result throws here and goes to onError.
            if (response.RtnCode == 1) {
                activity.activity.runOnUiThread(new CreditCardAddSuccessTask(this));
            } else {
                activity.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialogs.showResultAlert(activity.activity, response.RtnMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, false);
                    }
                });
            }
        } catch (Exception exception) {
            onError(exception);
        }
    }

    @Override
    public void onFailure(String message) {

        try {


            // The failure text is itself parsed as an envelope, and only its TransMsg reaches the
            // user; unparsable text falls to onError.
            final String transMsg = JsonUtil.fromJson(message, BaseEncResponse.class).TransMsg;
            activity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialogs.showAlert(activity.activity, transMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
            });
        } catch (Exception exception) {
            onError(exception);
        }
    }

    @Override
    public void onError(Exception throwable) {
        Log.getStackTraceString(throwable);
        // The exception is first turned into an ErrorInfo so the dialog shows its message instead
        // of the raw exception.
        final ErrorInfo errorInfo = ErrorMapper.map(activity.activity, throwable);

        activity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialogs.showAlert(activity.activity, errorInfo.message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });
    }
}
