/*
 * Shows the result of a CVS code payment: the payment number, the expiry date and a note that
 * includes a formatted time. onCreateView builds a CvsExitDialogController over a new
 * CvsCodeResultModel, binds both into the layout and lets the controller read the fragment
 * arguments into orderState.resultData. It then styles the activity toolbar and copies the result
 * values into observable fields for the layout. Back goes through CvsBackClickListener, and
 * dismiss goes through confirmBackToStore.
 */
package cvs.view;

import app.cvs.payment.CvsBackClickListener;
import app.cvs.payment.CvsExitDialogController;
import app.cvs.viewmodel.CvsCodeResultModel;
import app.sdk.locale.LocaleProvider;
import app.sdk.resource.ResourceLookup;
import app.sdk.ui.PaymentFragment;
import app.sdk.util.TimeUtil;
import app.sdk.support.WebContentLoader;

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

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeResultBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

public class CvsCodeResultFragment extends PaymentFragment {
    public static final String TAG = CvsCodeResultFragment.class.getName();
    public PgSdkFragmentCvsCodeResultBinding binding;
    public CvsExitDialogController presenter;
    public CvsCodeResultModel model;

    @Override
    public void dismissDialog() {
        // Dismiss uses the controller's back-to-store flow rather than finishing the activity
        // here.
        presenter.confirmBackToStore();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_code_result, container, false);
        // A new model and controller are made on every view creation; the cast means only
        // CVSPaymentActivity can host this fragment without a ClassCastException.
        model = new CvsCodeResultModel();
        presenter = new CvsExitDialogController(
                (CVSPaymentActivity) getActivity(),
                this,
                model
        );

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View rootView = binding.getRoot();

        // 接收Activity的資料
        Bundle bundle = getArguments();
        // Must run first, because resultData, read for the payment number, expiry date and time,
        // is filled from these arguments.
        presenter.getData(bundle);

        String titleText = presenter.activity.getString(R.string.pg_sdk_cvs_code_payment_title);
        presenter.activity.toolbar.setTitleText(titleText);

        // tool bar text white
        int textColor = ContextCompat.getColor(presenter.activity, R.color.pg_sdk_white_ffffff);
        presenter.activity.toolbar.setTitleTextColor(textColor);

        // back button icon
        Drawable buttonIcon = ContextCompat.getDrawable(presenter.activity, R.drawable.pg_sdk_back_white);
        presenter.activity.toolbar.setLeftImage(buttonIcon);
        presenter.activity.toolbar.setLeftImageVisibility(View.VISIBLE);

        /**
         * 設定 tool bar color
         */
        String colorWithSharpPrefix = LocaleProvider.getThemeColor(presenter.activity);
        // parseColor throws IllegalArgumentException if the theme colour string is not a valid
        // colour.
        int color = Color.parseColor( colorWithSharpPrefix );

        presenter.activity.setToolbarColor(color);

        /**
         * back button click
         */
        presenter.activity.toolbar.setLeftImageOnClickListener(new CvsBackClickListener(
                presenter
        ));

        // Setting observable fields after binding still refreshes the bound labels.
        presenter.orderState.paymentNo.set( presenter.orderState.resultData.paymentNo );
        presenter.orderState.expireDate.set( presenter.orderState.resultData.expireDate );

        // The result time is formatted through TimeUtil with this fragment's context before it is
        // inserted into the note.
        String timeString = TimeUtil.formatTime(this.getContext(), presenter.orderState.resultData.time);

        // The formatted time fills the placeholder of the localized result note, and the text is
        // loaded into the note web view.
        WebContentLoader.load(binding.wvNote,
                String.format(
                ResourceLookup.getText( this.getContext(), "TextCvsCodePaymentResultNote"),
                timeString)
        );

        return rootView;
    }
}
