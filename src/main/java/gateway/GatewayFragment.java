/*
 * Hosts the payment-method list. onCreateView inflates the data-bound layout and creates a
 * PaymentListModel and a PaymentListPresenter on the hosting PaymentActivity. It hands the
 * arguments to the presenter, sets up the toolbar with a back arrow that cancels, attaches a
 * PaymentItemAdapter over model.items, and then starts loading the gateway's payment info.
 * dismissDialog cancels as well, and results from payment screens started here come back through
 * onActivityResult to the presenter.
 */
package gateway;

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

import app.payment.presenter.ItemPresenter;
import app.sdk.locale.LocaleProvider;
import app.sdk.ui.PaymentFragment;
import app.sdk.util.PaymentItemAdapter;

import listmodel.PaymentListModel;
import listpresenter.CancelClickListener;
import listpresenter.PaymentListPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentPaymentListBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;

/**
 * 付款方式清單畫面
 */
public class GatewayFragment extends PaymentFragment {
    public static final String FRAGMENT_TAG = GatewayFragment.class.getName();
    public PgSdkFragmentPaymentListBinding binding;
    public PaymentListPresenter presenter;
    public PaymentListModel model;

    /**
     * 返回: 取消付款
     */
    @Override
    public void dismissDialog() {
        presenter.cancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_payment_list, container, false);
        model = new PaymentListModel();
        // The host must be a PaymentActivity; any other host fails this cast with
        // ClassCastException.
        presenter = new PaymentListPresenter((PaymentActivity) getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        // 接收Activity的資料
        presenter.getData(getArguments());

        PaymentActivity activity = presenter.activity;
        activity.toolbar.setTitleText(activity.getString(R.string.pg_sdk_payment_list_title));
        activity.toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        Drawable buttonIcon = ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white);
        activity.toolbar.setLeftImage(buttonIcon);
        activity.toolbar.setLeftImageVisibility(View.VISIBLE);
        activity.toolbar.setLeftImageOnClickListener(new CancelClickListener(presenter));
        activity.setToolbarColor(Color.parseColor(LocaleProvider.getThemeColor(activity)));

        // Assigned before loadPaymentInfo because showPaymentInfo and addIconRow call
        // notifyDataSetChanged on presenter.adapter.
        presenter.adapter = new PaymentItemAdapter(activity, model.items, new ItemPresenter());
        binding.itemList.setAdapter(presenter.adapter);

        // Shows the progress overlay and fetches on the presenter's executor; the list fills in
        // later.
        presenter.loadPaymentInfo();

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter ignores request codes other than its own REQUEST_PAYMENT.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
