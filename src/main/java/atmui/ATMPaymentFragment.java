/*
 * Shows the ATM bank selection screen. onCreateView inflates the data-bound layout and creates a
 * fresh ProfileViewModel and a SelectBankPresenter that share it. The presenter reads the fragment
 * arguments into the model, then the host's toolbar is styled and the merchant name and amount are
 * shown as HTML. The toolbar back button and dismissDialog both go to presenter.cancel, and
 * activity results are passed on to the presenter.
 */
package atmui;

import app.profile.ProfileViewModel;
import app.sdk.locale.LocaleProvider;
import app.sdk.support.AmountFormatter;
import app.sdk.support.WebContentLoader;
import app.sdk.ui.PaymentFragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import selectbank.SelectBankPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentSelectBankBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;

/**
 * 選擇銀行 (ATM)
 */
public class ATMPaymentFragment extends PaymentFragment {
    public static final String TAG = ATMPaymentFragment.class.getName();
    public PgSdkFragmentSelectBankBinding binding;
    public SelectBankPresenter presenter;
    public ProfileViewModel model;

    @Override
    public void dismissDialog() {
        // Delegates to the presenter. The toolbar's back button calls this too.
        presenter.cancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_select_bank, container, false);
        model = new ProfileViewModel();
        // The cast requires the host to be an ATMPaymentActivity; in any other activity it throws
        // ClassCastException.
        presenter = new SelectBankPresenter((ATMPaymentActivity) getActivity(), this, model);

        // The layout binds the same model instance the presenter holds, so both work on shared
        // state.
        binding.setMModel(model);
        binding.setMPresenter(presenter);

        // 接收Activity的資料
        presenter.getData(getArguments());

        // The order text further down reads model.orderData, so getData must have filled it by
        // then, or the merchant and amount lookups fail.
        presenter.activity.toolbar.setTitleText(presenter.activity.getString(R.string.pg_sdk_atm_payment_title));
        presenter.activity.toolbar.setTitleTextColor(ContextCompat.getColor(presenter.activity, R.color.pg_sdk_white_ffffff));
        Drawable buttonIcon = ContextCompat.getDrawable(presenter.activity, R.drawable.pg_sdk_back_white);
        presenter.activity.toolbar.setLeftImage(buttonIcon);
        presenter.activity.toolbar.setLeftImageVisibility(View.VISIBLE);
        // The theme color arrives as "#RRGGBB" text from LocaleProvider and is parsed back to an
        // int.
        presenter.activity.setToolbarColor(Color.parseColor(LocaleProvider.getThemeColor(presenter.activity)));
        presenter.activity.toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // 商店名稱與金額
        model.orderInfo.set(getString(R.string.pg_sdk_atm_order_info, model.orderData.merchantName,
                AmountFormatter.format(model.orderData.amount, null, null)));
        // The order text holds the merchant name and the AmountFormatter output, such as "NT$
        // 1,200" for 1200, and is shown as HTML in the note WebView.
        WebContentLoader.load(binding.wvNote, model.orderInfo.get());

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The super call runs first; then the presenter gets the same request code, result code
        // and data.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
