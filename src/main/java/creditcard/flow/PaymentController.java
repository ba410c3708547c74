/*
 * Holds the activity and payment data for one card payment, plus a single-thread executor and a
 * payment client used by PaymentRequestTask. Its static helpers map the payment type to a card
 * brand and deliver a result as the "CallBackData" extra with RESULT_OK, then finish the activity.
 */
package creditcard.flow;

import android.app.Activity;
import android.content.Intent;

import app.payment.PaymentClient;

import card.CardBrandInfo;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mapping.PaymentTypeMapper;

import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

import viewmodel.PaymentData;

public class PaymentController {
    public CreditCardActivity activity;
    public PaymentData state;

    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The constructor does not set this; it must be assigned before a PaymentRequestTask runs, or
     * run dereferences null.
     */
    public PaymentClient paymentClient;

        public PaymentController(CreditCardActivity activity, PaymentData state) {
        this.activity = activity;
        this.state = state;
    }

        public static CardBrandInfo getPaymentType(PaymentController controller) {
        return PaymentTypeMapper.toCardType(controller.state.paymentType);
    }

        public static void returnResult(PaymentController controller, Serializable data) {
        Intent intent = new Intent();
        intent.putExtra("CallBackData", data);
        controller.activity.setResult(Activity.RESULT_OK, intent);
        controller.activity.finish();
    }
}
