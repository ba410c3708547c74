/*
 * Declares the typed binding for the select-bank fragment layout: public handles to its views that
 * have ids, the two bindable variables with their getters, and static factories that inflate or
 * bind the layout by its resource id. Scheduling a rebind when a variable changes is left to the
 * concrete subclass's setters.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import selectbank.SelectBankPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

import app.profile.ProfileViewModel;

public abstract class PgSdkFragmentSelectBankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button determineButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Public, so it can be assigned directly, but that skips setMModel and no rebind is scheduled.
   */
  @Bindable
  public ProfileViewModel mMModel;

  @Bindable
  public SelectBankPresenter mMPresenter;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the view arguments come
   * from the slots that mapBindings filled.
   */
  public PgSdkFragmentSelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, Button determineButton, ImageView imageView, ScrollView scrollView1,
      WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.determineButton = determineButton;
    this.imageView = imageView;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable ProfileViewModel mModel);

  @Nullable
  public ProfileViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable SelectBankPresenter mPresenter);

  @Nullable
  public SelectBankPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pg_sdk_fragment_select_bank and returns the binding created for it;
    // with attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<PgSdkFragmentSelectBankBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_select_bank, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container supplies layout parameters to the root view.
    return ViewDataBinding.<PgSdkFragmentSelectBankBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_select_bank, null, false, component);
  }

  public static PgSdkFragmentSelectBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentSelectBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout; a view from another layout yields a
    // different binding type.
    return (PgSdkFragmentSelectBankBinding)bind(component, view, R.layout.pg_sdk_fragment_select_bank);
  }
}
