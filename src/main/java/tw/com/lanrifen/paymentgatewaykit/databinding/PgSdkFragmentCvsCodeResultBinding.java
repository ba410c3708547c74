/*
 * Binding for the pg_sdk_fragment_cvs_code_result layout, with a button container, a scroll view
 * and a web view as final fields. It has two bindable variables, a CvsCodeResultModel and a
 * CvsExitDialogController, each with an abstract setter and a getter that reads the field. The
 * overloads without a component fall back to DataBindingUtil's default component and delegate to
 * the deprecated versions, which pass the fixed layout id to ViewDataBinding.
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

import app.cvs.viewmodel.CvsCodeResultModel;

import app.cvs.payment.CvsExitDialogController;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCvsCodeResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Backing field for getMModel; Bindable lets layout expressions refer to it as a variable.
   */
  @Bindable
  public CvsCodeResultModel mMModel;

  /**
   * Presenter variable the layout can call; it stays null until setMPresenter stores one.
   */
  @Bindable
  public CvsExitDialogController mMPresenter;

  public PgSdkFragmentCvsCodeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * Abstract, so storage and rebinding are up to the subclass; null is permitted.
   */
  public abstract void setMModel(@Nullable CvsCodeResultModel mModel);

  /**
   * Reads mMModel directly, so it reflects only what the subclass stored there.
   */
  @Nullable
  public CvsCodeResultModel getMModel() {
    return mMModel;
  }

  /**
   * Accepts null; the subclass decides what a null presenter means for the bound views.
   */
  public abstract void setMPresenter(@Nullable CvsExitDialogController mPresenter);

  /**
   * Returns the stored presenter, or null before any call to setMPresenter.
   */
  @Nullable
  public CvsExitDialogController getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the result screen to that parent as part of
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single inflate route with the result layout's id; the other inflate overloads reach it.
    return ViewDataBinding.<PgSdkFragmentCvsCodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_result, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and without variables set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the root and supply the model and presenter before the bound views
    // show data.
    return ViewDataBinding.<PgSdkFragmentCvsCodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_result, null, false, component);
  }

  public static PgSdkFragmentCvsCodeResultBinding bind(@NonNull View view) {
    // The view passed must be the root of a pg_sdk_fragment_cvs_code_result layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsCodeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the runtime maps this view's layout id to this binding type.
    return (PgSdkFragmentCvsCodeResultBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_code_result);
  }
}
