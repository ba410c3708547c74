/*
 * Binding for the pg_sdk_activity_credit_card layout that holds its frame layout and toolbar. The
 * overloads without a component argument supply DataBindingUtil's default component and route to
 * the deprecated ones, and those call ViewDataBinding with the fixed layout id. Callers get a
 * runtime-chosen subclass, since this class is abstract and only stores the two views passed to
 * its constructor.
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

public abstract class PgSdkActivityCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * The frame and toolbar are taken as found in the layout; the field count is forwarded so
   * ViewDataBinding can size its observer slots.
   */
  public PgSdkActivityCreditCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the view take that parent's layout params
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here, so a change to how this layout is inflated belongs
    // in this one call.
    return ViewDataBinding.<PgSdkActivityCreditCardBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and no attachment, which gives a detached view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller owns adding the returned root to a parent.
    return ViewDataBinding.<PgSdkActivityCreditCardBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_card, null, false, component);
  }

  /**
   * Unlike the inflate overloads, this is not marked NonNull.
   */
  public static PgSdkActivityCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCreditCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of pg_sdk_activity_credit_card, or the lookup by layout id will
    // not produce this type.
    return (PgSdkActivityCreditCardBinding)bind(component, view, R.layout.pg_sdk_activity_credit_card);
  }
}
