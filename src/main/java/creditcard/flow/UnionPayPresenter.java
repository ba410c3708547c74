/*
 * Shared state for the UnionPay flow, read by tasks such as UnionPayTask: the hosting
 * CreditCardActivity, its fragment, the view model, a gateway client and an executor.
 */
package creditcard.flow;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.payment.PaymentClient;

import payment.ui.UnionPayFragment;

import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

import viewmodel.InstallmentViewModel;

public class UnionPayPresenter {
    public CreditCardActivity activity;
    public UnionPayFragment view;
    public InstallmentViewModel model;
    /**
     * Not assigned by the constructor; UnionPayTask calls createPayment on it, so it must be set
     * before such a task runs.
     */
    public PaymentClient gateway;
    public ExecutorService executor;
    public Context context;

    public UnionPayPresenter(CreditCardActivity activity, UnionPayFragment view, InstallmentViewModel model) {
        // Single-thread executor: submitted tasks run one at a time, in submission order.
        executor = Executors.newSingleThreadExecutor();
        this.activity = activity;
        this.view = view;
        this.model = model;
        this.context = activity;
    }
}
