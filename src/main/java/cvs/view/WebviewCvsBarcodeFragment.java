/*
 * Hosts a web view for a CVS barcode flow inside CVSPaymentActivity. onCreateView builds an
 * ExitDialogController over a new ExitOrderState and lets it read the fragment arguments. It then
 * sets the toolbar title and back listener, attaches web and chrome clients tied to the order's
 * callback and the progress bar, and loads the URL the controller returns from getRedirectUrl.
 */
package cvs.view;

import app.cvs.payment.ExitClickListener;
import app.cvs.payment.ExitDialogController;
import app.cvs.viewmodel.ExitOrderState;
import app.payment.Callback;
import app.sdk.ui.PaymentFragment;
import webview.PaymentWebChromeClient;
import webview.PaymentWebViewClient;
import webview.WebViewConfigurator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebviewCvsBarcodeBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

public class WebviewCvsBarcodeFragment extends PaymentFragment {
    public static final String TAG = WebviewCvsBarcodeFragment.class.getName();
    public PgSdkFragmentWebviewCvsBarcodeBinding binding;
    public ExitDialogController presenter;
    public ExitOrderState model;

    @Override
    public void dismissDialog() {
        // Dismiss uses the controller's back-to-store flow.
        presenter.confirmBackToStore();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_webview_cvs_barcode, container, false);
        model = new ExitOrderState();
        // The cast means only CVSPaymentActivity can host this fragment without a
        // ClassCastException.
        presenter = new ExitDialogController(
                (CVSPaymentActivity) getActivity(),
                this,
                model
        );

        // Runs before the explicit WebSettings calls below, so those calls win for any option both
        // of them set.
        WebViewConfigurator.configure(binding.webView, null);

        View rootView = binding.getRoot();

        // 接收Activity的資料
        Bundle bundle = getArguments();
        // Must run before orderState.callback and getRedirectUrl are used below, since both depend
        // on the loaded arguments.
        presenter.getData(bundle);

        String titleText = presenter.activity.getString(R.string.pg_sdk_cvs_code_payment_title);
        presenter.activity.toolbar.setTitleText(titleText);

        presenter.activity.toolbar.setLeftImageOnClickListener(new ExitClickListener(
                presenter
                )
        );

        // set webview client
        Callback callback = presenter.orderState.callback;
        // The web view client gets the order's callback, so page events can be reported back
        // through it.
        binding.webView.setWebViewClient(new PaymentWebViewClient(this.getActivity(), callback, 3));

        // The redirect URL is taken from the controller after getData.
        String url = presenter.getRedirectUrl();

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript is enabled and may open windows on its own, as the payment pages loaded here
        // need.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available through the built-in controls, while the on-screen zoom
        // buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The chrome client is given the progress bar so page loading progress can be shown on it.
        binding.webView.setWebChromeClient(
                new PaymentWebChromeClient(this.getActivity(), binding.webviewInfoProgressBar));
        // Loading comes last so the first request already uses the clients and settings set above.
        binding.webView.loadUrl(url);
        return rootView;
    }
}
