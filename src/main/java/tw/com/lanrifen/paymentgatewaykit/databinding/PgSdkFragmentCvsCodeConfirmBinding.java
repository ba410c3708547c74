/*
 * Binding for the pg_sdk_fragment_cvs_code_confirm layout, holding a button container, a scroll
 * view and a web view. It carries two bindable variables: a CvsBarcodeState model and a
 * CvsPaymentController presenter. Their setters are abstract, so the subclass chosen for this
 * layout id decides how a new value is stored and pushed to the views. The getters read the fields
 * directly. Inflate and bind overloads without a component use DataBindingUtil's default and
 * delegate to the deprecated ones that name the layout.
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

import app.cvs.viewmodel.CvsBarcodeState;

import app.cvs.payment.CvsPaymentController;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCvsCodeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Read by getMModel; Bindable marks it as a variable the layout expressions can reference.
   */
  @Bindable
  public CvsBarcodeState mMModel;

  /**
   * Holds the presenter that layout expressions can call, typically from click handlers in the
   * layout.
   */
  @Bindable
  public CvsPaymentController mMPresenter;

  public PgSdkFragmentCvsCodeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * Abstract: the subclass stores the model and schedules rebinding; passing null is allowed by
   * the annotation.
   */
  public abstract void setMModel(@Nullable CvsBarcodeState mModel);

  /**
   * Returns whatever the subclass last stored in mMModel, or null if no model was set.
   */
  @Nullable
  public CvsBarcodeState getMModel() {
    return mMModel;
  }

  /**
   * Abstract like setMModel; a null presenter is accepted.
   */
  public abstract void setMPresenter(@Nullable CvsPaymentController mPresenter);

  @Nullable
  public CvsPaymentController getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the fragment view its parent's layout params
    // without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call, with the confirm layout's id fixed.
    return ViewDataBinding.<PgSdkFragmentCvsCodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so neither variable is set yet and both getters return null
    // until the setters run.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must attach the returned root and set the model and
    // presenter.
    return ViewDataBinding.<PgSdkFragmentCvsCodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, null, false, component);
  }

  public static PgSdkFragmentCvsCodeConfirmBinding bind(@NonNull View view) {
    // The view must be the root of an inflated pg_sdk_fragment_cvs_code_confirm layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on that layout id resolving to this binding class.
    return (PgSdkFragmentCvsCodeConfirmBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_code_confirm);
  }
}
