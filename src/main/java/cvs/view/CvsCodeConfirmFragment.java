/*
 * Builds the CVS code payment confirmation screen inside CVSPaymentActivity. onCreateView creates
 * a new CvsBarcodeState and CvsPaymentController, binds them into the layout, lets the controller
 * read the fragment arguments and gives it a PaymentClient. It then styles the activity toolbar,
 * sets CvsActivityFinishClickListener on the back button, and shows a localized note that contains
 * the order's time formatted by TimeUtil.
 */
package cvs.view;

import app.cvs.payment.CvsActivityFinishClickListener;
import app.cvs.payment.CvsPaymentController;
import app.cvs.viewmodel.CvsBarcodeState;
import app.payment.PaymentClient;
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
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeConfirmBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

public class CvsCodeConfirmFragment extends PaymentFragment {
    public static final String TAG = CvsCodeConfirmFragment.class.getName();
    public PgSdkFragmentCvsCodeConfirmBinding binding;
    public CvsPaymentController presenter;
    public CvsBarcodeState model;

    @Override
    public void dismissDialog() {

        // Dismissing this screen finishes the host activity held by the controller.
        presenter.activity.finish();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, container, false);
        // A fresh model and controller are made on every view creation; getActivity() is cast to
        // CVSPaymentActivity, so any other host throws ClassCastException.
        model = new CvsBarcodeState();
        // 建立物件參考
        presenter = new CvsPaymentController(
                (CVSPaymentActivity) getActivity(),
                this,
                model
        );

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View rootView = binding.getRoot();

        // 接收Activity的資料
        Bundle bundle = getArguments();
        // Must run before orderState.cvsData.time is read below; a fragment created without
        // arguments passes null here.
        presenter.getData(bundle);

        // set client
        presenter.client = new PaymentClient(presenter.activity);

        String titleText = presenter.activity.getString(R.string.pg_sdk_cvs_code_payment_title);
        presenter.activity.toolbar.setTitleText(titleText);

        // tool bar text white
        int textColor = ContextCompat.getColor(presenter.activity, R.color.pg_sdk_white_ffffff);
        presenter.activity.toolbar.setTitleTextColor(textColor);

        // back button icon
        Drawable buttonIcon = ContextCompat.getDrawable(presenter.activity, R.drawable.pg_sdk_back_white);
        presenter.activity.toolbar.setLeftImage(buttonIcon);
        presenter.activity.toolbar.setLeftImageVisibility(View.VISIBLE);

        String colorWithSharpPrefix = LocaleProvider.getThemeColor(presenter.activity);
        // parseColor throws IllegalArgumentException when the theme colour string is not a valid
        // colour such as "#RRGGBB".
        int color = Color.parseColor( colorWithSharpPrefix );
        presenter.activity.setToolbarColor(color);

        /**
         * back button click
         */
        presenter.activity.toolbar.setLeftImageOnClickListener(new CvsActivityFinishClickListener(
                presenter
        ));

        // The time comes from the cvsData that getData filled from the arguments.
        long time = presenter.orderState.cvsData.time;

        // The long time value is turned into display text by TimeUtil with the fragment's context,
        // so the wording can follow that context's resources.
        String timeString = TimeUtil.formatTime(this.getContext(), time);

        // The formatted time string fills the placeholder of the localized confirm note, and the
        // result is loaded into the note web view.
        WebContentLoader.load(binding.wvNote,
                String.format(
                ResourceLookup.getText( this.getContext(), "TextCvsCodePaymentConfirmNote") ,
                        timeString )
        );

        return rootView;
    }
}
