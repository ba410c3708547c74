/*
 * Shows a certificate error description screen with data binding: onCreateView builds a fresh
 * model and presenter, binds both into the layout, loads any "CertificateErrorData" argument into
 * the presenter's model, and styles the host toolbar with a close button. Closing, whether from
 * the toolbar icon or through dismissDialog, goes through the presenter. onActivityResult handles
 * two child requests: 13000 releases the launch lock and may proceed, while 13001 either forwards
 * callback data to the caller or just finishes.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import app.certificate.data.CertificateErrorData;
import app.certificate.model.CertificateErrorModel;
import app.certificate.presenter.CertificateErrorPresenter;
import app.certificate.presenter.CloseClickListener;
import app.sdk.base.ToolbarActivity;
import app.sdk.locale.LocaleProvider;
import app.sdk.ui.PaymentFragment;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCertificateErrorDescriptionBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.CertificateErrorActivity;

/**
 * 憑證錯誤訊息
 */
public class CertificateErrorFragment extends PaymentFragment {

    public static final String TAG = CertificateErrorFragment.class.getName();
    public PgSdkFragmentCertificateErrorDescriptionBinding binding;
    public CertificateErrorModel model;
    public CertificateErrorPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_certificate_error_description, container, false);

        model = new CertificateErrorModel();
        // The cast requires the host to be a CertificateErrorActivity; any other host throws
        // ClassCastException here.
        presenter = new CertificateErrorPresenter((CertificateErrorActivity) getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        final View view = binding.getRoot();

        Bundle arguments = getArguments();
        Serializable certificateErrorData;
        // Missing arguments or a missing key leave the model data untouched; a present value is
        // cast without a type check.
        if (arguments != null && (certificateErrorData = arguments.getSerializable("CertificateErrorData")) != null) {
            presenter.model.data = (CertificateErrorData) certificateErrorData;
        }

        final ToolbarActivity activity = presenter.activity;
        activity.toolbar.setTitleText(activity.getString(R.string.pg_sdk_certificate_error_description_title));
        activity.toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        Drawable closeIcon = ContextCompat.getDrawable(activity, R.drawable.pg_sdk_close_white);
        activity.toolbar.setRightImage(closeIcon);
        activity.toolbar.setRightText(activity.getString(R.string.pg_sdk_button_close));
        activity.toolbar.setRightImageVisibility(View.VISIBLE);
        // The theme color string must be a form Color.parseColor accepts, such as "#RRGGBB", or
        // this throws IllegalArgumentException.
        activity.setToolbarColor(Color.parseColor(LocaleProvider.getThemeColor(activity)));
        activity.toolbar.setRightImageOnClickListener(new CloseClickListener(presenter));
        return view;
    }

    @Override
    public void dismissDialog() {
        presenter.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 13000: both RESULT_OK and RESULT_CANCELED clear the launch lock, but only
        // RESULT_OK goes on to proceed(); other result codes leave the lock set.
        if (requestCode == 13000 && resultCode == Activity.RESULT_OK) {
            presenter.view.launchState.locked = false;
            presenter.proceed();
        } else if (requestCode == 13000 && resultCode == Activity.RESULT_CANCELED) {
            presenter.view.launchState.locked = false;
        } else if (requestCode == 13001 && resultCode == Activity.RESULT_OK) {
            // On a successful 13001, the child's CallBackData is relayed unchanged to this
            // activity's caller as RESULT_OK, then the screen closes.
            Serializable callBackData = data.getSerializableExtra("CallBackData");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CallBackData", callBackData);
            presenter.activity.setResult(Activity.RESULT_OK, returnIntent);
            presenter.activity.finish();
        } else if (requestCode == 13001 && resultCode == Activity.RESULT_CANCELED) {
            presenter.activity.finish();
        }
    }
}
