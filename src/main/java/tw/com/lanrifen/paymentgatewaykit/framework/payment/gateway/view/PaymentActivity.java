/*
 * Hosts the payment screen: on creation it sets a data-bound layout and toolbar, builds an
 * SdkCallBack presenter around a fresh PaymentConfig, and copies up to three intent extras into
 * that config. It then applies the requested orientation, if any, and for the first two UI-type
 * ordinals places a GatewayFragment in frameLayout with the orientation and gateway data as
 * arguments. The extra keys "ViewConfigData" and "PaymentGatewayData" are reused as the fragment's
 * argument keys. A back press that finds a PaymentFragment in the frame closes its dialog instead
 * of leaving the screen.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sdk.base.ToolbarActivity;
import app.sdk.config.OrientationParcel;
import gateway.GatewayFragment;
import payment.PaymentGatewayData;
import payment.PaymentUIType;
import settings.PaymentConfig;
import presenter.SdkCallBack;
import app.sdk.ui.PaymentFragment;
import app.sdk.util.ScreenOrientation;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityPaymentBinding;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

public class PaymentActivity extends ToolbarActivity {
    public SdkCallBack presenter;

    /**
     * New Intent
     */
    public static Intent newIntent(Context activity) {
        // Creates an intent with no extras; callers add "ViewConfigData", "PaymentUIType" and
        // "PaymentGatewayData" themselves, and any key left out keeps the config's value.
        return new Intent(activity, PaymentActivity.class);
    }

    /**
     * On Activity Create Life Cycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityPaymentBinding binding =
                DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_payment);
        initToolbar();
        // set presenter
        presenter = new SdkCallBack(this, new PaymentConfig());
        //render UI data
        Intent intent = getIntent();
        // Extras are null when nothing was added, and then every config field keeps the value set
        // by PaymentConfig.
        Bundle data   = intent.getExtras();
        if (data != null) {
            // set ViewConfigData
            if (data.getParcelable("ViewConfigData") instanceof OrientationParcel) {
                // The instanceof test also fails for a missing key, so a null never replaces the
                // config's orientation.
                presenter.config.orientation = data.getParcelable("ViewConfigData");
            }

            // set PaymentUIType
            Serializable uiType = data.getSerializable("PaymentUIType");
            if (uiType != null) {
                // An extra under this key that is not a PaymentUIType makes this cast throw
                // ClassCastException.
                presenter.config.uiType = (PaymentUIType)uiType;
            }

            // set PaymentGatewayData
            Serializable gatewayData = data.getSerializable("PaymentGatewayData");
            if (gatewayData != null) {
                presenter.config.gatewayData = (PaymentGatewayData)gatewayData;
            }
        }

        // render ui
        if (presenter.config.orientation != null) {
            ScreenOrientation.applyOrientation(presenter.activity, presenter.config.orientation.orientationType);
        }

        // the first two UI types both show the payment fragment
        int ordinal = presenter.config.uiType.ordinal();
        // The choice rests on enum declaration order, so reordering PaymentUIType changes which
        // types show the fragment; any other ordinal leaves the frame empty.
        if (ordinal == 0 || ordinal == 1) {
            if (presenter.config.orientation != null) {
                presenter.activity.showPaymentFragment(presenter.config.orientation, presenter.config.gatewayData);
            } else {
                // Without an orientation extra, the fragment still gets a config object, with
                // orientation type Unknown.
                OrientationParcel config = new OrientationParcel();
                config.orientationType = OrientationType.Unknown;
                presenter.activity.showPaymentFragment(config, presenter.config.gatewayData);
            }
        }
    }

    /**
     * On Activity Result Life Cycle
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On Back Pressed
     */
    @Override
    public void onBackPressed() {
        // The frame holds the fragment placed by showPaymentFragment, if any, so this finds what
        // the user currently sees.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment instanceof PaymentFragment) {
            PaymentFragment paymentFragment = (PaymentFragment) fragment;
            // The activity stays open here; only the fragment's dialog is dismissed.
            paymentFragment.dismissDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Show Payment Fragment
     */
    public void showPaymentFragment(OrientationParcel config, PaymentGatewayData paymentGatewayData) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new GatewayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ViewConfigData", config);
        bundle.putSerializable("PaymentGatewayData", paymentGatewayData);
        fragment.setArguments(bundle);
        // replace removes whatever fragment the frame held before, and commit schedules the change
        // rather than running it at once.
        ft.replace(R.id.frameLayout, fragment, GatewayFragment.FRAGMENT_TAG).commit();
    }
}
