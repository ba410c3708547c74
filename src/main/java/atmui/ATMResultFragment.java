/*
 * Builds the screen shown after an ATM virtual-account payment. onCreateView inflates the
 * data-bound layout and creates a fresh VirtualAccountModel and a VirtualAccountPresenter on the
 * hosting activity. It binds both to the layout, passes the fragment arguments to the presenter,
 * and restyles the activity's toolbar without a back arrow.
 */
package atmui;

import app.profile.VirtualAccountModel;
import app.sdk.locale.LocaleProvider;
import app.sdk.ui.PaymentFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import virtualaccount.VirtualAccountPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentVirtualAccountResultBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;

/**
 * 虛擬帳號 (ATM 付款結果)
 */
public class ATMResultFragment extends PaymentFragment {
    public static final String TAG = ATMResultFragment.class.getName();
    public PgSdkFragmentVirtualAccountResultBinding binding;
    public VirtualAccountPresenter presenter;
    public VirtualAccountModel model;

    /**
     * Dismissing this screen confirms through the presenter rather than cancelling; presenter is
     * only set once onCreateView has run.
     */
    @Override
    public void dismissDialog() {
        presenter.onConfirm();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_virtual_account_result, container, false);
        model = new VirtualAccountModel();
        // The host activity must be an ATMPaymentActivity; any other host fails this cast with
        // ClassCastException.
        presenter = new VirtualAccountPresenter((ATMPaymentActivity) getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        // 接收Activity的資料
        presenter.getData(getArguments());

        presenter.activity.toolbar.setTitleText(presenter.activity.getString(R.string.pg_sdk_atm_payment_title));
        presenter.activity.toolbar.setTitleTextColor(ContextCompat.getColor(presenter.activity, R.color.pg_sdk_white_ffffff));
        // 付款已完成, 不再顯示返回鍵
        presenter.activity.toolbar.setLeftImageVisibility(View.GONE);
        // Color.parseColor throws IllegalArgumentException if the theme color string is not a
        // valid color.
        presenter.activity.setToolbarColor(Color.parseColor(LocaleProvider.getThemeColor(presenter.activity)));

        return binding.getRoot();
    }
}
