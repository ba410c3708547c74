/*
 * Declares the typed binding for the union-pay fragment layout: public handles to its views that
 * have ids and to the included store-info binding, the two bindable variables with their getters,
 * and static factories that inflate or bind the layout by its resource id. Variables set through
 * the abstract setters, which a concrete subclass implements, are the route by which a rebind can
 * be scheduled.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewmodel.InstallmentViewModel;

import creditcard.flow.UnionPayPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentUnionPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button determineButton;

  @NonNull
  public final LinearLayout merchantCardType;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * This is the binding of the included store-info layout, not a view; the values it shows are set
   * through its own setters.
   */
  @NonNull
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  /**
   * Public, so it can be assigned directly, but that skips setMModel and no rebind is scheduled.
   */
  @Bindable
  public InstallmentViewModel mMModel;

  @Bindable
  public UnionPayPresenter mMPresenter;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the view and
   * included-binding arguments come from the slots that mapBindings filled.
   */
  public PgSdkFragmentUnionPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, Button determineButton,
      LinearLayout merchantCardType, LinearLayout notesLayout, LinearLayout remindLayout,
      ScrollView scrollView1, PgSdkLayoutStoreInfoBinding storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.determineButton = determineButton;
    this.merchantCardType = merchantCardType;
    this.notesLayout = notesLayout;
    this.remindLayout = remindLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
  }

  public abstract void setMModel(@Nullable InstallmentViewModel mModel);

  @Nullable
  public InstallmentViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable UnionPayPresenter mPresenter);

  @Nullable
  public UnionPayPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentUnionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentUnionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pg_sdk_fragment_union_pay and returns the binding created for it;
    // with attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<PgSdkFragmentUnionPayBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_union_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentUnionPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentUnionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container supplies layout parameters to the root view.
    return ViewDataBinding.<PgSdkFragmentUnionPayBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_union_pay, null, false, component);
  }

  public static PgSdkFragmentUnionPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentUnionPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout; a view from another layout yields a
    // different binding type.
    return (PgSdkFragmentUnionPayBinding)bind(component, view, R.layout.pg_sdk_fragment_union_pay);
  }
}
