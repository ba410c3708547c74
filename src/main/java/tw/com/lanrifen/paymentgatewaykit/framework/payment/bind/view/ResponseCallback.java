/*
 * Receives the results of requests made with the card list activity's callback field, such as the
 * card delete, and turns them into UI actions. A UI-info result with RtnCode 1 queues a ReloadTask
 * to fetch the list again. Any other code, any enc result and any error is shown as a message on
 * the UI thread through ShowMessageRunnable. Parse failures in either result method are passed to
 * onError.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.payment.ErrorMapper;
import app.payment.PaymentCallback;

import android.util.Log;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

public class ResponseCallback extends PaymentCallback {

    public final CreditCardListActivity activity;

    public ResponseCallback(CreditCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUiInfoResult(String uiInfoResultJsonString) {

        try {
            ResGetUIInfo resGetUIInfo = JsonUtil.fromJson(uiInfoResultJsonString, ResGetUIInfo.class);

            // RtnCode 1 reloads the list; any other code, such as 0, shows RtnMsg instead.
            if (resGetUIInfo.RtnCode == 1) {
                activity.executor.submit(new ReloadTask(this));
            } else {
                // Only the message is read back from this object; the status and code are set but
                // not shown.
                CallbackData callbackData = new CreatePaymentCallbackData();
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(resGetUIInfo.RtnCode);
                callbackData.setRtnMsg(resGetUIInfo.RtnMsg);
                activity.runOnUiThread(new ShowMessageRunnable(activity, callbackData.getRtnMsg()));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            onError(e);
        }
    }

    @Override
    public void onEncResult(String encResult) {
        try {
            BaseEncResponse baseEncResponse = JsonUtil.fromJson(encResult, BaseEncResponse.class);

            CallbackData callbackData = new CreatePaymentCallbackData();
            callbackData.setCallbackStatus(CallbackStatus.Success);
            // The enc result's TransMsg is shown whatever its TransCode is.
            callbackData.setRtnCode(baseEncResponse.TransCode);
            callbackData.setRtnMsg(baseEncResponse.TransMsg);
            activity.runOnUiThread(new ShowMessageRunnable(activity, callbackData.getRtnMsg()));

        } catch (Exception e) {
            Log.getStackTraceString(e);
            onError(e);
        }
    }

    @Override
    public void onError(Exception ex) {
        Log.getStackTraceString(ex);
        // ErrorMapper turns the exception into the message text shown to the user.
        activity.runOnUiThread(new ShowMessageRunnable(activity, ErrorMapper.map(activity, ex).message));
    }
}
