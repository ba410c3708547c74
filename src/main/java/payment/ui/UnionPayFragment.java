/*
 * Builds the UnionPay payment screen. onCreateView inflates the layout, creates an
 * InstallmentViewModel and a UnionPayPresenter built with it, and copies order data, UnionPay
 * data, callback and flow type from the arguments into the presenter's model. It then configures
 * the host toolbar, shows merchant name and amount, adds a single UnionPay icon built in code, and
 * relabels the confirm button. dismissDialog finishes the host activity, and activity results go
 * only to the superclass.
 */
package payment.ui;

import app.payment.Callback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import creditcard.flow.UnionPayBackListener;
import creditcard.flow.UnionPayPresenter;

import viewmodel.InstallmentViewModel;

import app.payment.PaymentClient;
import app.sdk.ui.PaymentFragment;
import app.sdk.locale.LocaleProvider;
import app.sdk.support.AmountFormatter;
import app.sdk.support.CertificateInstallSupport;

import model.CardFlowType;
import model.OrderData;
import model.UnionPayData;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentUnionPayBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

/**
 * Binding, presenter and model are public because the presenter reaches the layout through
 * presenter.view.binding.
 */
public class UnionPayFragment extends PaymentFragment {

    public final static String TAG = UnionPayFragment.class.getName();
    public PgSdkFragmentUnionPayBinding binding;

    public UnionPayPresenter presenter;
    public InstallmentViewModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_union_pay, container, false);

        CertificateInstallSupport.setup(getActivity());

        model = new InstallmentViewModel();
        // The host must be a CreditCardActivity, or this cast throws ClassCastException.
        presenter = new UnionPayPresenter((CreditCardActivity) getActivity(), this, model);
        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View view = binding.getRoot();
        Bundle arguments = getArguments();
        // Missing keys leave model fields untouched, and a wrong type throws ClassCastException.
        // paymentInfo is read below without a check, so OrderData must be supplied.
        if (arguments != null) {
            Serializable orderData = arguments.getSerializable("OrderData");
            if (orderData != null) {
                presenter.model.paymentInfo = (OrderData) orderData;
            }
            Serializable unionPayData = arguments.getSerializable("UnionPayData");
            if (unionPayData != null) {
                presenter.model.cardInfo = (UnionPayData) unionPayData;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                presenter.model.service = (Callback) callback;
            }
            Serializable paymentType = arguments.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                presenter.model.paymentType = (CardFlowType) paymentType;
            }
        }


        presenter.gateway = new PaymentClient(presenter.activity);
        String title = presenter.activity.getString(R.string.pg_sdk_credit_card_payment_title);
        presenter.activity.toolbar.setTitleText(title);
        presenter.activity.toolbar.setTitleTextColor(ContextCompat.getColor(presenter.activity, R.color.pg_sdk_white_ffffff));
        presenter.activity.toolbar.setLeftImage(ContextCompat.getDrawable(presenter.activity, R.drawable.pg_sdk_back_white));
        presenter.activity.toolbar.setLeftImageVisibility(View.VISIBLE);
        presenter.activity.setToolbarColor(Color.parseColor(LocaleProvider.getThemeColor(presenter.activity)));
        // The back arrow goes to a listener holding the UnionPay presenter.
        presenter.activity.toolbar.setLeftImageOnClickListener(new UnionPayBackListener(presenter));

        /**
         * 初始化畫面
         */

        presenter.model.storeName.set(presenter.model.paymentInfo.merchantName);
        presenter.model.totalAmount.set(AmountFormatter.format(presenter.model.paymentInfo.amount, null, null));

        // The icon row is built in code: left padding is 10sp and height is 40dp, both converted
        // to pixels with the display metrics. For example, at density 2.0 the height is 80 px.
        RelativeLayout layout = new RelativeLayout(presenter.activity);
        layout.setPadding((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10.0f,
                presenter.activity.getResources().getDisplayMetrics()), 0, 0, 0
        );
        layout.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                40.0f,
                                presenter.activity.getResources().getDisplayMetrics()
                        )
                )
        );

        ImageView iconView = new ImageView(presenter.activity);
        iconView.setImageResource(R.drawable.pg_sdk_credit_card_type_unionpay);

        // Vertical centering keeps the icon in the middle of the fixed 40dp row.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(iconView);

        // Only this one UnionPay icon is added to the card type area; no brand list is consulted.
        presenter.view.binding.merchantCardType.addView(layout);

        String name = presenter.activity.getResources().getString(R.string.pg_sdk_default_btn_next);
        // The button text from the layout is replaced with the next-button string.
        presenter.view.binding.determineButton.setText(name);

        return view;
    }

    @Override
    public void dismissDialog() {
        // Unlike the credit card screen, closing the dialog finishes the whole host activity
        // directly.
        presenter.activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach only the superclass; the presenter is never told about them.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
