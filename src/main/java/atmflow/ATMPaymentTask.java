/*
 * Sends the ATM payment request for one chosen bank and turns the gateway answer into a virtual
 * account page or a result returned through the profile's callback. run hands the request to the
 * client and then closes the progress dialog. ATMPaymentCallback gets the answer: a success with
 * showResult set and RtnCode 1 opens the account page, while any other success, a failure or an
 * exception finishes the flow with a result built with type code 2.
 */
package atmflow;

import android.app.ProgressDialog;
import android.util.Log;

import java.io.Serializable;

import app.payment.Callback;
import app.payment.PaymentCallback;
import app.profile.ProfileState;

import model.ATMResult;
import model.OrderResult;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

/**
 * ATM 付款: CreatePayment with the chosen bank's code as PayToken (payment type 2)
 */
public class ATMPaymentTask implements Runnable {
    public final ATMPaymentController controller;
    public final String bankCode;
    public final ProgressDialog progressDialog;

    public ATMPaymentTask(ATMPaymentController controller, String bankCode, ProgressDialog progressDialog) {
        this.controller = controller;
        this.bankCode = bankCode;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // bankCode and the literal "4" are passed as they stand; config and showResult come
            // from the order data held in controller.state.
            controller.client.createPayment(0, new ATMPaymentCallback(controller), bankCode, "4", controller.state.orderData.config, controller.state.orderData.showResult);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        // Reached after the request returns or throws an Exception, so the dialog closes on both
        // paths.
        progressDialog.dismiss();
    }

    public static class ATMPaymentCallback extends PaymentCallback {
        public final ATMPaymentController controller;

        public ATMPaymentCallback(ATMPaymentController controller) {
            this.controller = controller;
        }

        @Override
        public void onSuccess(String result) {
            final ProfileState state = controller.state;
            if (state.orderData.showResult) {
                final ResCreatePayment resp = JsonUtil.fromJson(result, ResCreatePayment.class);
                // Only RtnCode 1 opens the account page; any other code falls through to
                // finishWithResult below.
                if (resp.RtnCode == 1) {
                    // 顯示虛擬帳號頁
                    final ATMResult atmResult = new ATMResult();
                    atmResult.bankCode = resp.ATMInfo.BankCode;
                    atmResult.vAccount = resp.ATMInfo.vAccount;
                    atmResult.expireDate = resp.ATMInfo.ExpireDate;
                    atmResult.json = result;
                    // Opening the result page is posted to the UI thread.
                    controller.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            controller.activity.showResult(new OrderResult(), atmResult, state.callback);
                        }
                    });
                    // Returning here keeps the flow open on the account page instead of finishing
                    // it.
                    return;
                }
            }
            // Reached when showResult is off or RtnCode is not 1: the raw answer is converted with
            // type code 2 and handed back.
            ATMPaymentController.finishWithResult(controller, state.callback.jsonToSerializable(result, 2));
        }

        @Override
        public void onFailure(String result) {
            try {
                Callback callback = controller.state.callback;
                ATMPaymentController.finishWithResult(controller, callback.jsonToFailSerializable(result, 2));
            } catch (Exception e) {
                // A conversion failure goes through onError, so the flow still finishes, now with
                // an exception result.
                onError(e);
            }
        }

        @Override
        public void onError(Exception ex) {
            Log.getStackTraceString(ex);
            final Serializable result = controller.state.callback.exceptionToSerializable(controller.activity, ex, 2);
            ATMPaymentController.finishWithResult(controller, result);
        }
    }

}
