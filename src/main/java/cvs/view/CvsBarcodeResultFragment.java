/*
 * Shows the result of a CVS barcode payment: three CODE_39 barcode images, their text, the order
 * detail and a note. onCreateView builds a BarcodeExitDialogController over a new
 * CvsBarcodeResultModel, binds both into the layout and has the controller load the fragment
 * arguments. Everything shown is then read from presenter.orderState.barcodeResult. Toolbar
 * styling matches the confirm screens, but dismiss goes through confirmBackToStore and back
 * through BarcodeBackClickListener.
 */
package cvs.view;

import app.cvs.payment.BarcodeBackClickListener;
import app.cvs.payment.BarcodeExitDialogController;
import app.cvs.viewmodel.CvsBarcodeResultModel;
import app.sdk.locale.LocaleProvider;
import app.sdk.resource.ResourceLookup;
import app.sdk.ui.PaymentFragment;
import app.sdk.util.BarcodeBitmapFactory;
import app.sdk.support.WebContentLoader;

import android.graphics.Bitmap;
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

import com.google.zxing.BarcodeFormat;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeResultBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

public class CvsBarcodeResultFragment extends PaymentFragment {
    public static final String TAG = CvsBarcodeResultFragment.class.getName();
    public PgSdkFragmentCvsBarcodeResultBinding binding;
    public BarcodeExitDialogController presenter;
    public CvsBarcodeResultModel model;

    @Override
    public void dismissDialog() {
        // Dismiss defers to the controller's back-to-store flow rather than calling finish on the
        // activity here.
        presenter.confirmBackToStore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the brightness setting is applied
        // again each time the user returns to this screen.
        presenter.setScreenBrightness();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, container, false);
        // Model and controller are rebuilt on each view creation; the cast means only
        // CVSPaymentActivity can host this fragment without a ClassCastException.
        model = new CvsBarcodeResultModel();
        presenter = new BarcodeExitDialogController(
                (CVSPaymentActivity) getActivity(),
                this,
                model

        );
        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View rootView = binding.getRoot();

        // 接收Activity的資料
        Bundle bundle = getArguments();
        // Must run before any read of presenter.orderState.barcodeResult below, since all three
        // barcodes, the order detail and barCount come from it.
        presenter.getData(bundle);

        String titleText = presenter.activity.getString(R.string.pg_sdk_cvs_barcode_payment_title);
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
        presenter.activity.toolbar.setLeftImageOnClickListener(new BarcodeBackClickListener(
                presenter
        ));

        //barcode1
        Bitmap bitmap1 = BarcodeBitmapFactory.createBitmap(BarcodeFormat.CODE_39, presenter.orderState.barcodeResult.barcode1);
        // createBitmap can return null; the image view then keeps whatever its layout gave it,
        // while the matching text is still set further down.
        if (bitmap1 != null) {
            binding.barcodeImg1.setImageBitmap(bitmap1);
        }

        //barcode2
        Bitmap bitmap2 = BarcodeBitmapFactory.createBitmap(BarcodeFormat.CODE_39, presenter.orderState.barcodeResult.barcode2);
        // Same null handling as the first barcode, for the second image view.
        if (bitmap2 != null) {
            binding.barcodeImg2.setImageBitmap(bitmap2);
        }

        //barcode3
        Bitmap bitmap3 = BarcodeBitmapFactory.createBitmap(BarcodeFormat.CODE_39, presenter.orderState.barcodeResult.barcode3);
        // Same null handling for the third image view.
        if (bitmap3 != null) {
            binding.barcodeImg3.setImageBitmap(bitmap3);
        }

        // These are observable values read by the bound layout, so setting them after binding
        // still updates the labels; each uses the same string its image was drawn from.
        presenter.orderState.barcode1Text.set(presenter.orderState.barcodeResult.barcode1);
        presenter.orderState.barcode2Text.set(presenter.orderState.barcodeResult.barcode2);
        presenter.orderState.barcode3Text.set(presenter.orderState.barcodeResult.barcode3);
        presenter.orderState.orderInfoText.set(presenter.orderState.barcodeResult.orderDetail);
        // Bar count for the note is read from the result data, not from the confirm screen's
        // cvsData.
        int barCount = presenter.orderState.barcodeResult.barCount;

        // The localized result note is a format string; the bar count fills its placeholder before
        // the text is loaded into the note web view.
        WebContentLoader.load(binding.wvNote,
                String.format(
                        ResourceLookup.getText(this.getContext(), "TextCvsBarcodePaymentResultNote") ,
                        barCount)
        );

        return rootView;
    }
}
