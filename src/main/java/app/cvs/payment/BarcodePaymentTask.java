/*
 * Sends a create-payment request through the controller's client, using the pay token and the
 * order config, and routes the gateway reply. When the order wants a result screen and the parsed
 * RtnCode is 1, the barcode fields and the order detail go to the activity's barcode result page.
 * Otherwise the SDK callback converts the reply with type 4 and the activity finishes. Failures
 * and exceptions also finish the activity with a converted result. The progress dialog is
 * dismissed after createPayment returns or throws.
 */
package app.cvs.payment;

import android.app.ProgressDialog;
import android.util.Log;


import app.payment.Callback;
import app.payment.PaymentCallback;

import paymentdata.BarcodeResultData;
import model.OrderResult;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

public class BarcodePaymentTask implements Runnable {
    public final BarcodePaymentController controller;
    public final String payToken;
    public final ProgressDialog progressDialog;

    public BarcodePaymentTask(BarcodePaymentController controller, String payToken, ProgressDialog progressDialog) {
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
                    // When showResult is false, the reply is not parsed at all; the raw JSON goes
                    // straight to the callback for conversion.
                    if (controller.orderState.orderData.showResult) {
                        final ResCreatePayment resp = JsonUtil.fromJson(result, ResCreatePayment.class);
                        // Any other RtnCode, for example 0, skips the result page and falls
                        // through to finish with the converted reply.
                        if (resp.RtnCode == 1) {
                            // An empty OrderResult is passed on; only the barcode data carries
                            // values from the reply.
                            final OrderResult orderResult = new OrderResult();
                            final BarcodeResultData barcodeResultData = new BarcodeResultData();
                            barcodeResultData.expireDate = resp.BarcodeInfo.ExpireDate;
                            barcodeResultData.barcode1 = resp.BarcodeInfo.Barcode1;
                            barcodeResultData.barcode2 = resp.BarcodeInfo.Barcode2;
                            barcodeResultData.barcode3 = resp.BarcodeInfo.Barcode3;
                            barcodeResultData.orderDetail = controller.orderState.cvsData.barcodeDetail;
                            barcodeResultData.barCount = controller.orderState.cvsData.barCount;
                            // The raw JSON is kept so the exit dialog can convert it later, when
                            // the user leaves the result page.
                            barcodeResultData.json = result;
                            controller.activity.showCvsBarcodeResult(orderResult, barcodeResultData, controller.orderState.callback);
                            return;
                        }
                        // Both branches pick the same callback; they differ only in whether the
                        // result page was tried first.
                        callback = controller.orderState.callback;
                    } else {
                        callback = controller.orderState.callback;
                    }
                    BarcodePaymentController.finishWithResult(controller, callback.jsonToSerializable(result, 4));
                }

                @Override
                public void onFailure(String result) {
                    try {
                        Callback callback = controller.orderState.callback;
                        // If the conversion or the finish throws, onError still ends the activity
                        // with an exception-based result.
                        BarcodePaymentController.finishWithResult(controller, callback.jsonToFailSerializable(result, 4));
                    } catch (Exception e) {
                        onError(e);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    Log.getStackTraceString(ex);
                    BarcodePaymentController.finishWithResult(controller, controller.orderState.callback.exceptionToSerializable(controller.activity, ex, 4));
                }

            }, payToken, "4", controller.orderState.orderData.config, controller.orderState.orderData.showResult);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        // Reached whether createPayment returned or threw, because the catch does not rethrow.
        progressDialog.dismiss();
    }

}
