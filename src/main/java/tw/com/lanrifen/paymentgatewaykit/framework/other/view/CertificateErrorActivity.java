/*
 * Shows a certificate error screen. onCreate copies the optional view configuration and
 * CertificateErrorData extras into the presenter's model, applies the orientation if one was
 * given, and always places a CertificateErrorFragment built from the model data into frameLayout.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sdk.base.ToolbarActivity;

import java.io.Serializable;

import app.sdk.config.OrientationParcel;

import app.sdk.ui.PaymentFragment;

import app.sdk.util.ScreenOrientation;

import app.fragment.CertificateErrorFragment;

import app.certificate.data.CertificateErrorData;

import app.certificate.model.CertificateErrorModel;

import app.certificate.presenter.CertificateErrorPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCertificateErrorBinding;

public class CertificateErrorActivity extends ToolbarActivity {

    /**
     * Assigned in onCreate. Its model holds viewConfig and data, and its activity is used for the
     * orientation and fragment calls.
     */
    public CertificateErrorPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, CertificateErrorActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityCertificateErrorBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_certificate_error);

        CertificateErrorModel model = new CertificateErrorModel();
        // The presenter is built before the extras are read, because they are stored in
        // presenter.model.
        presenter = new CertificateErrorPresenter(this, model);

        initToolbar();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing or differently typed ViewConfigData leaves viewConfig null, so the
            // orientation step is skipped.
            if (bundle.getParcelable("ViewConfigData") instanceof OrientationParcel) {
                presenter.model.viewConfig = bundle.getParcelable("ViewConfigData");
            }
            Serializable certificateErrorData = bundle.getSerializable("CertificateErrorData");
            if (certificateErrorData != null) {
                presenter.model.data = (CertificateErrorData) certificateErrorData;
            }
        }
        if (presenter.model.viewConfig != null) {
            ScreenOrientation.applyOrientation(presenter.activity, presenter.model.viewConfig.orientationType);
        }

        // The fragment is added even when the intent has no extras, and in that case certData may
        // be null.
        CertificateErrorData certData = presenter.model.data;
        FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CertificateErrorFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("CertificateErrorData", certData);
        fragment.setArguments(arguments);
        transaction.replace(R.id.frameLayout, fragment, CertificateErrorFragment.TAG).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // If the container holds a PaymentFragment, Back calls its dismissDialog instead of
        // closing the screen. Otherwise default Back handling applies.
        if (fragment instanceof PaymentFragment) {
            ((PaymentFragment) fragment).dismissDialog();
        } else
            super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass and adds no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
