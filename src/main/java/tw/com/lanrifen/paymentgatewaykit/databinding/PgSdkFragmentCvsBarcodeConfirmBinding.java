/*
 * Declares the binding type for the convenience store barcode confirmation layout. It exposes the
 * layout's button container, scroll view and note WebView, and holds the bindable model and
 * presenter. Their setters are left to the implementing class so that each setter can schedule a
 * rebind. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with layout pg_sdk_fragment_cvs_barcode_confirm, and the variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cvs.viewmodel.BarcodeOrderState;

import app.cvs.payment.BarcodePaymentController;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCvsBarcodeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  @Bindable
  public BarcodeOrderState mMModel;

  @Bindable
  public BarcodePaymentController mMPresenter;

  /**
   * _localFieldCount is how many observables the subclass tracks; the view arguments come from the
   * subclass's bindings array.
   */
  public PgSdkFragmentCvsBarcodeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable BarcodeOrderState mModel);

  @Nullable
  public BarcodeOrderState getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable BarcodePaymentController mPresenter);

  @Nullable
  public BarcodePaymentController getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached to any container and its layout params
    // are not resolved against one.
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, null, false, component);
  }

  public static PgSdkFragmentCvsBarcodeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (PgSdkFragmentCvsBarcodeConfirmBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_barcode_confirm);
  }
}
