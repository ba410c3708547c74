/*
 * Shows the 3D Secure or UnionPay web page inside CreditCardActivity. onCreateView builds a
 * PaymentRequest model from the fragment arguments and sends both the toolbar back button and
 * dialog dismissal to a cancel prompt. It then loads the request URL in a web view whose client
 * reports results through model.service with the card's type code.
 */
package payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import app.payment.Callback;
import app.sdk.ui.PaymentFragment;
import creditcard.flow.CancelPaymentAction;
import creditcard.flow.CancelPaymentClickListener;
import model.CreditCard3DSecureData;
import viewmodel.PaymentRequest;
import webview.PaymentWebChromeClient;
import webview.PaymentWebViewClient;
import webview.WebViewConfigurator;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebview3dBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

/********************************3D 驗證 / 銀聯付款頁面********************************/

public class CreditCard3DSecureFragment extends PaymentFragment {
    public static final String TAG = CreditCard3DSecureFragment.class.getName();
    public PgSdkFragmentWebview3dBinding binding;
    public PaymentRequest model;
    public CancelPaymentAction presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_webview3d, container, false);
        model = new PaymentRequest();
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        CreditCardActivity activity = (CreditCardActivity) getActivity();
        presenter = new CancelPaymentAction(activity, this, model);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Keys must match those used when the arguments were built; a missing entry leaves the
            // model field as PaymentRequest set it, and the web view setup below reads
            // model.request.
            Serializable request = arguments.getSerializable("CreditCard3DSecureData");
            if (request != null) {
                model.request = (CreditCard3DSecureData) request;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                model.service = (Callback) callback;
            }
        }

        activity.toolbar.setLeftImageOnClickListener(new CancelPaymentClickListener(presenter));

        // The web view is configured and its clients are set before the URL is loaded, so the
        // first page load already goes through them.
        WebViewConfigurator.configure(binding.webView, null);
        binding.webView.setWebViewClient(new PaymentWebViewClient(activity, model.service, model.request.typeCode));
        binding.webView.setWebChromeClient(new PaymentWebChromeClient(activity, binding.webviewInfoProgressBar));
        binding.webView.loadUrl(model.request.url);
        return binding.getRoot();
    }

    @Override
    public void dismissDialog() {
        // Dismissing asks for cancellation instead of closing the page at once.
        presenter.showCancelDialog();
    }
}
