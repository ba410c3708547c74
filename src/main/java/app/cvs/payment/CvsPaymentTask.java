/*
 * Sends a create-payment request through the controller's client and routes the reply for the CVS
 * code flow. When showResult is set and the parsed RtnCode is 1, the payment number, expiry,
 * payment URL and order detail go to the activity's CVS code result page. Any other case converts
 * the reply through the SDK callback with type 3 and finishes the activity. Failure and exception
 * replies finish as well, and the progress dialog is dismissed once createPayment returns or
 * throws.
 */
package app.cvs.payment;

import android.app.ProgressDialog;
import android.util.Log;


import app.payment.Callback;
import app.payment.PaymentCallback;

import paymentdata.CvsCodeResult;
import model.OrderResult;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

public class CvsPaymentTask implements Runnable {
    public final CvsPaymentController controller;
    public final String payToken;
    public final ProgressDialog progressDialog;

    public CvsPaymentTask(CvsPaymentController controller, String payToken, ProgressDialog progressDialog) {
        this.controller = controller;
        this.payToken = payToken;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            controller.client.createPayment(0, new PaymentCallback() {
                @Override
                public void onSuccess(String result) {
                    Callback callback;
                    // With showResult false, the reply is never parsed; it is converted and
                    // returned as is.
                    if (controller.orderState.orderData.showResult) {
                        final ResCreatePayment resp = JsonUtil.fromJson(result, ResCreatePayment.class);
                        // A code other than 1 skips the result page and ends the activity with the
                        // converted reply instead.
                        if (resp.RtnCode == 1) {
                            // Passed empty; only the CVS code result carries reply data.
                            final OrderResult orderResult = new OrderResult();
                            final CvsCodeResult cvsCodeResult = new CvsCodeResult();
                            cvsCodeResult.paymentNo = resp.CVSInfo.PaymentNo;
                            cvsCodeResult.expireDate = resp.CVSInfo.ExpireDate;
                            cvsCodeResult.orderDetail = controller.orderState.cvsData.cvsDetail;
                            cvsCodeResult.time = controller.orderState.cvsData.time;
                            // The payment URL is stored so the web view page can load it later
                            // through getRedirectUrl.
                            cvsCodeResult.paymentUrl = resp.CVSInfo.PaymentURL;
                            // The raw reply is kept so the exit dialog can convert it when the
                            // user leaves the result page.
                            cvsCodeResult.json = result;
                            controller.activity.showCvsCodeResult(orderResult, cvsCodeResult, controller.orderState.callback);
                            return;
                        }
                        // Both branches choose the same callback; they differ only in whether the
                        // result page was attempted.
                        callback = controller.orderState.callback;
                    } else {
                        callback = controller.orderState.callback;
                    }
                    CvsPaymentController.finishWithResult(controller, callback.jsonToSerializable(result, 3));
                }

                @Override
                public void onFailure(String result) {
                    try {
                        Callback callback = controller.orderState.callback;
                        // A throw here from conversion or finish is caught and handed to onError,
                        // which still ends the activity.
                        CvsPaymentController.finishWithResult(controller, callback.jsonToFailSerializable(result, 3));
                    } catch (Exception e) {
                        onError(e);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    Log.getStackTraceString(ex);
                    CvsPaymentController.finishWithResult(controller, controller.orderState.callback.exceptionToSerializable(controller.activity, ex, 3));
                }
            }, payToken, "4", controller.orderState.orderData.config, controller.orderState.orderData.showResult);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        // Runs after createPayment returns or throws, since the catch swallows the exception.
        progressDialog.dismiss();
    }

}
