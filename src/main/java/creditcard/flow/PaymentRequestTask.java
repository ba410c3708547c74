/*
 * Runnable that sends a create-payment request through the controller's payment client and routes
 * the gateway reply. A reply that carries UnionPayInfo opens the 3-D Secure screen on the UI
 * thread. Any other success reply, a failure reply, or an error is converted by the gateway
 * service into a Serializable and returned to the caller, which finishes the activity. The
 * progress dialog is dismissed after createPayment returns or throws.
 */
package creditcard.flow;

import android.app.ProgressDialog;
import android.util.Log;

import app.payment.PaymentCallback;

import java.io.Serializable;

import mapping.PaymentTypeMapper;

import model.CreditCard3DSecureData;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;

import util.JsonUtil;

public class PaymentRequestTask implements Runnable {
    public final String payload;
    public final ProgressDialog progressDialog;
    public final PaymentController controller;

        public PaymentRequestTask(
                PaymentController controller,
                String payload,
                ProgressDialog progressDialog
    ) {
        this.controller = controller;
        this.payload = payload;
        this.progressDialog = progressDialog;
    }

        @Override
        public void run() {
            try {
            controller.paymentClient.createPayment(
                    0,
                    new PaymentCallback() {
                @Override
                public void onSuccess(String response) {
                    ResCreatePayment createPaymentModel =
                            JsonUtil.fromJson(response, ResCreatePayment.class);
                    // The only test for whether 3-D Secure is needed is the presence of
                    // UnionPayInfo; its URL and the RqID request id are copied into the data that
                    // the 3-D Secure screen receives.
                    boolean request3D = createPaymentModel.UnionPayInfo != null;
                    if (request3D) {
                        UnionPayInfo unionPayInfo = createPaymentModel.UnionPayInfo;
                        CreditCard3DSecureData data = new CreditCard3DSecureData();
                        data.url = unionPayInfo.UnionPayURL;
                        data.rqId = createPaymentModel.RqID;
                        // Throws NullPointerException when paymentType has an ordinal that
                        // PaymentTypeMapper does not cover, because the mapper then returns null.
                        data.typeCode = PaymentController.getPaymentType(controller).code;
                        data.paymentType = controller.state.paymentType;
                        data.sandbox = controller.state.paymentInfo.sandbox;
                        // Posted with runOnUiThread so the screen change happens on the main
                        // thread, whichever thread delivers this callback.
                        controller.activity.runOnUiThread(() -> controller.activity.show3DSecureResult(
                                controller.state.paymentInfo,
                                data,
                                controller.state.gatewayService
                        ));
                    } else {
                        PaymentController.returnResult(controller, controller.state.gatewayService.jsonToSerializable(response, PaymentController.getPaymentType(controller).code));
                    }
                }

                @Override
                public void onFailure(String response) {
                    // If converting the failure reply throws, the exception goes to onError, so
                    // the caller still receives an error result and the activity finishes.
                    try {
                        Serializable data = controller.state.gatewayService.jsonToFailSerializable(response, PaymentController.getPaymentType(controller).code);
                        PaymentController.returnResult(controller, data);
                    } catch (Exception ex) {
                        onError(ex);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    Log.getStackTraceString(ex);
                    Serializable data = controller.state.gatewayService.exceptionToSerializable(controller.activity, ex, PaymentTypeMapper.toCardType(controller.state.paymentType).code);
                    PaymentController.returnResult(controller, data);
                }
            },
                    payload,
                    "4",
                    controller.state.paymentInfo.config,
                    controller.state.paymentInfo.showResult
            );
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        // Reached both after createPayment returns and after it throws, because the outer catch
        // absorbs the exception.
        this.progressDialog.dismiss();
    }
}
