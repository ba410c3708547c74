/*
 * Sends a create-payment request and handles the reply for both CVS flows, choosing the handling
 * by the controller's cvsType. On success with showResult set and RtnCode 1, CvsCode fills a CVS
 * code result and CvsBarcode fills barcode data, and each opens its matching result page. Every
 * other success converts the reply through the SDK callback, with type 3 for CvsCode or 4 for
 * CvsBarcode, and finishes the activity. Failures and exceptions finish the activity with that
 * same type. The progress dialog is dismissed once createPayment returns or throws.
 */
package app.cvs.payment;

import android.app.ProgressDialog;
import android.util.Log;


import app.payment.Callback;
import app.payment.PaymentCallback;

import paymentdata.BarcodeResultData;
import paymentdata.CvsCodeResult;
import model.OrderResult;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

public class PaymentRequestTask implements Runnable {
    public final PaymentController controller;
    public final String payToken;
    public final ProgressDialog progressDialog;

    public PaymentRequestTask(PaymentController controller, String payToken, ProgressDialog progressDialog) {
        this.controller = controller;
        this.payToken = payToken;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // The callback holds the task so it can reach the controller; the type string and
            // config are the same for both flows.
            controller.client.createPayment(0, new PaymentRequestCallback(this), payToken, "4", controller.orderState.orderData.config, controller.orderState.orderData.showResult);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        // Reached after createPayment returns or throws, since the catch does not rethrow.
        progressDialog.dismiss();
    }

    // The result type selects the flow: CvsCode is the CVS code payment, CvsBarcode the barcode payment.
    public static class PaymentRequestCallback extends PaymentCallback {
        public final PaymentRequestTask task;

        public PaymentRequestCallback(PaymentRequestTask task) {
            this.task = task;
        }

        @Override
        public void onSuccess(String result) {
            Callback callback;
            PaymentController controller = task.controller;
            final int paymentType;
            // With showResult false, the reply is never parsed and only the type is chosen for
            // conversion.
            if (controller.orderState.orderData.showResult) {
                final ResCreatePayment resp = JsonUtil.fromJson(result, ResCreatePayment.class);
                // Only code 1 opens a result page; any other code drops to the conversion switch
                // below.
                if (resp.RtnCode == 1) {
                    // Passed empty; the type-specific result object carries the reply data.
                    final OrderResult orderResult = new OrderResult();
                    switch (task.controller.cvsType) {
                        case CvsCode:
                            final CvsCodeResult cvsCodeResult = new CvsCodeResult();
                            cvsCodeResult.paymentNo = resp.CVSInfo.PaymentNo;
                            cvsCodeResult.expireDate = resp.CVSInfo.ExpireDate;
                            cvsCodeResult.orderDetail = task.controller.orderState.cvsData.cvsDetail;
                            cvsCodeResult.time = task.controller.orderState.cvsData.time;
                            cvsCodeResult.paymentUrl = resp.CVSInfo.PaymentURL;
                            // The raw reply is kept so the exit dialog can convert it later.
                            cvsCodeResult.json = result;
                            task.controller.activity.showCvsCodeResult(orderResult, cvsCodeResult, task.controller.orderState.callback);
                            return;
                        case CvsBarcode:
                            final BarcodeResultData barcodeResultData = new BarcodeResultData();
                            barcodeResultData.expireDate = resp.BarcodeInfo.ExpireDate;
                            barcodeResultData.barcode1 = resp.BarcodeInfo.Barcode1;
                            barcodeResultData.barcode2 = resp.BarcodeInfo.Barcode2;
                            barcodeResultData.barcode3 = resp.BarcodeInfo.Barcode3;
                            barcodeResultData.orderDetail = task.controller.orderState.cvsData.barcodeDetail;
                            barcodeResultData.barCount = task.controller.orderState.cvsData.barCount;
                            barcodeResultData.json = result;
                            task.controller.activity.showCvsBarcodeResult(orderResult, barcodeResultData, task.controller.orderState.callback);
                            return;
                        // A cvsType other than the two handled ones returns without showing a page
                        // or finishing.
                        default:
                            return;
                    }
                }
                // Example: CvsBarcode with RtnCode 0 selects type 4, so the activity finishes with
                // jsonToSerializable(result, 4).
                switch (task.controller.cvsType) {
                    default:
                        return;
                    case CvsCode:
                        callback = task.controller.orderState.callback;
                        paymentType = 3;
                        break;
                    case CvsBarcode:
                        callback = task.controller.orderState.callback;
                        paymentType = 4;
                        break;
                }
            } else {
                // Same choice as above for the unparsed path; unhandled types again return without
                // finishing.
                switch (controller.cvsType) {
                    default:
                        return;
                    case CvsCode:
                        callback = task.controller.orderState.callback;
                        paymentType = 3;
                        break;
                    case CvsBarcode:
                        callback = task.controller.orderState.callback;
                        paymentType = 4;
                        break;
                }
            }
            // Reached only after a case has set both callback and paymentType.
            PaymentController.finishWithResult(task.controller, callback.jsonToSerializable(result, paymentType));
        }

        @Override
        public void onFailure(String result) {
            try {
                // A conversion or finish that throws is passed to onError, which ends the activity
                // with an exception result of the same type.
                switch (task.controller.cvsType) {
                    case CvsCode:
                        PaymentController.finishWithResult(task.controller, task.controller.orderState.callback.jsonToFailSerializable(result, 3));
                        return;
                    case CvsBarcode:
                        PaymentController.finishWithResult(task.controller, task.controller.orderState.callback.jsonToFailSerializable(result, 4));
                        return;
                    default:
                        return;
                }
            } catch (Exception ex) {
                onError(ex);
            }
        }

        @Override
        public void onError(Exception ex) {
            Log.getStackTraceString(ex);
            // An unhandled cvsType logs nothing further and leaves the activity open.
            switch (task.controller.cvsType) {
                case CvsCode:
                    PaymentController.finishWithResult(task.controller, task.controller.orderState.callback.exceptionToSerializable(task.controller.activity, ex, 3));
                    return;
                case CvsBarcode:
                    PaymentController.finishWithResult(task.controller, task.controller.orderState.callback.exceptionToSerializable(task.controller.activity, ex, 4));
                    return;
                default:
                    return;
            }
        }
    }

}
