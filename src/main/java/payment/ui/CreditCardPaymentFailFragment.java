/*
 * Builds a card payment result screen. It inflates the layout, binds a fresh TransactionFormState
 * and a ConfirmPaymentAction to it, and copies the result, flow type and callback from the
 * fragment arguments into the presenter's state. It then sets the activity toolbar's title and
 * left-button listener and shows the result code as display text. Closing the dialog hands control
 * to the presenter's sendResult.
 */
package payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import app.sdk.ui.PaymentFragment;
import creditcard.flow.ConfirmPaymentAction;
import creditcard.flow.ConfirmPaymentClickListener;
import model.CardFlowType;
import model.CreditCardResult;
import model.OrderResult;
import app.payment.Callback;
import viewmodel.TransactionFormState;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentFailBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

public class CreditCardPaymentFailFragment extends PaymentFragment {
    /**
     * These fields are public and assigned only in onCreateView, so they are null until the view
     * has been created.
     */
    public PgSdkFragmentCreditCardPaymentFailBinding binding;
    public TransactionFormState model;
    public ConfirmPaymentAction presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, container, false);
        model = new TransactionFormState();
        // The cast assumes the host is a CreditCardActivity. Any other host throws
        // ClassCastException here.
        CreditCardActivity activity = (CreditCardActivity) getActivity();
        presenter = new ConfirmPaymentAction(activity, this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);
        View view = binding.getRoot();

        // Each argument is read by a fixed key and cast to its type. A value of another type
        // throws ClassCastException, and a missing key leaves that state field as it was.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // The order result is only type-checked, not kept
                OrderResult order = (OrderResult) orderResult;
            }
            Serializable creditCardResult = arguments.getSerializable("CreditCardResult");
            if (creditCardResult != null) {
                presenter.state.result = (CreditCardResult) creditCardResult;
            }
            Serializable cardFlowType = arguments.getSerializable("CreditCardPaymentType");
            if (cardFlowType != null) {
                presenter.state.paymentType = (CardFlowType) cardFlowType;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                presenter.state.service = (Callback) callback;
            }
        }

        CreditCardActivity presenterActivity = presenter.activity;
        String title = presenterActivity.getString(R.string.pg_sdk_credit_card_payment_result_title);
        // The title and the left-button listener are set on the host activity's toolbar every time
        // this view is created.
        presenterActivity.toolbar.setTitleText(title);
        presenter.activity.toolbar.setLeftImageOnClickListener(new ConfirmPaymentClickListener(presenter));
        TransactionFormState presenterModel = presenter.state;
        // presenter.state.result must be non-null by now, normally filled from the
        // CreditCardResult argument. Its resultCode is substituted into the formatted string
        // resource.
        presenterModel.displayText.set(presenter.fragment
                .getString(R.string.pg_sdk_credit_card_payment_result_code, presenterModel.result.resultCode));
        return view;
    }

    @Override
    public void dismissDialog() {
        // Closing the dialog delegates to presenter.sendResult instead of only hiding it.
        presenter.sendResult();
    }
}
