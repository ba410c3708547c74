/*
 * Declares the binding type for the convenience store barcode result layout. It holds three
 * ImageViews, a button container, a scroll view and a note WebView, plus a bindable
 * CvsBarcodeResultModel and BarcodeExitDialogController. Subclasses supply the setters so each can
 * flag and schedule a rebind, while the getters only return the stored fields. Every inflate and
 * bind variant resolves to layout pg_sdk_fragment_cvs_barcode_result, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cvs.viewmodel.CvsBarcodeResultModel;

import app.cvs.payment.BarcodeExitDialogController;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCvsBarcodeResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImg1;

  @NonNull
  public final ImageView barcodeImg2;

  @NonNull
  public final ImageView barcodeImg3;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  @Bindable
  public CvsBarcodeResultModel mMModel;

  @Bindable
  public BarcodeExitDialogController mMPresenter;

  /**
   * The views arrive already found by the subclass; the base class keeps them as final fields, so
   * they stay fixed for the life of the binding.
   */
  public PgSdkFragmentCvsBarcodeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcodeImg1, ImageView barcodeImg2, ImageView barcodeImg3,
      LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImg1 = barcodeImg1;
    this.barcodeImg2 = barcodeImg2;
    this.barcodeImg3 = barcodeImg3;
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * Left abstract so the implementing class can record the change and request a rebind.
   */
  public abstract void setMModel(@Nullable CvsBarcodeResultModel mModel);

  @Nullable
  public CvsBarcodeResultModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable BarcodeExitDialogController mPresenter);

  @Nullable
  public BarcodeExitDialogController getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot false, the
    // caller must add the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned binding's root is in no hierarchy until the caller
    // adds it.
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, null, false, component);
  }

  public static PgSdkFragmentCvsBarcodeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (PgSdkFragmentCvsBarcodeResultBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_barcode_result);
  }
}
