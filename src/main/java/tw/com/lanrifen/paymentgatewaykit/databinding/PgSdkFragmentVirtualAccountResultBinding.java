/*
 * Declares the view fields and bindable variables for the virtual-account result layout, plus the
 * static ways to get a binding for it. The inflate variants load
 * R.layout.pg_sdk_fragment_virtual_account_result, and bind attaches to a view that already
 * exists. The setters are abstract, so every instance comes from a subclass that tracks the
 * changes.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import virtualaccount.VirtualAccountPresenter;
import app.profile.VirtualAccountModel;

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

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentVirtualAccountResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  @Bindable
  public VirtualAccountModel mMModel;

  @Bindable
  public VirtualAccountPresenter mMPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the three views are
   * stored as the subclass found them.
   */
  public PgSdkFragmentVirtualAccountResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * An implementation stores the model in mMModel and schedules a rebind; the getter below just
   * returns that field.
   */
  public abstract void setMModel(@Nullable VirtualAccountModel mModel);

  @Nullable
  public VirtualAccountModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable VirtualAccountPresenter mPresenter);

  @Nullable
  public VirtualAccountPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentVirtualAccountResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_virtual_account_result, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<PgSdkFragmentVirtualAccountResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_virtual_account_result, null, false, component);
  }

  public static PgSdkFragmentVirtualAccountResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentVirtualAccountResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to this layout; the result of bind is cast to this type.
    return (PgSdkFragmentVirtualAccountResultBinding)bind(component, view, R.layout.pg_sdk_fragment_virtual_account_result);
  }
}
