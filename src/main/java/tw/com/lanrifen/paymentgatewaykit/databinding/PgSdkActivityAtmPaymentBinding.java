/*
 * Binding for the pg_sdk_activity_atm_payment layout that exposes its frame layout and toolbar as
 * final fields. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one.
 * That overload hands the fixed layout id to ViewDataBinding's inflateInternal or bind. The class
 * is abstract, so the object returned is a subclass that the data-binding runtime looks up from
 * that layout id.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

public abstract class PgSdkActivityAtmPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Both views arrive already located in the inflated tree; the local field count goes straight to
   * ViewDataBinding, which tracks that many observed fields.
   */
  public PgSdkActivityAtmPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with
    // attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. inflateInternal inflates the fixed layout and returns the binding
    // that the runtime maps to it.
    return ViewDataBinding.<PgSdkActivityAtmPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_atm_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false creates the view unattached and without parent layout params; the
    // caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<PgSdkActivityAtmPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_atm_payment, null, false, component);
  }

  @NonNull
  public static PgSdkActivityAtmPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityAtmPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pg_sdk_activity_atm_payment layout, because the cast relies
    // on that layout id resolving to this binding type.
    return (PgSdkActivityAtmPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_atm_payment);
  }
}
