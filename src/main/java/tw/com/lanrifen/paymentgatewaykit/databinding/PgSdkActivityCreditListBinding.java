/*
 * Binding for the pg_sdk_activity_credit_list layout. It exposes an add button, a list view, a
 * frame layout for the no-card state and a toolbar as final fields. Inflation and binding all flow
 * through the deprecated overloads with an explicit component. The overloads without one pass
 * DataBindingUtil's default component, and the fixed layout id always picks the subclass that is
 * returned.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkActivityCreditListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ListView listview;

  @NonNull
  public final FrameLayout noHaveCard;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * All four views are assigned once here and never change, so the fields stay valid for the
   * binding's lifetime.
   */
  public PgSdkActivityCreditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ListView listview, FrameLayout noHaveCard, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.listview = listview;
    this.noHaveCard = noHaveCard;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the list screen is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared inflate path; the layout id fixed here ties the result to
    // pg_sdk_activity_credit_list.
    return ViewDataBinding.<PgSdkActivityCreditListBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_list, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root-level layout params from the XML are not applied until
    // the view is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the tree detached, which is the form setContentView-style
    // callers can take directly.
    return ViewDataBinding.<PgSdkActivityCreditListBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_list, null, false, component);
  }

  /**
   * The view passed must already be an inflated pg_sdk_activity_credit_list root.
   */
  public static PgSdkActivityCreditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCreditListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id lookup for this view yields a
    // PgSdkActivityCreditListBinding.
    return (PgSdkActivityCreditListBinding)bind(component, view, R.layout.pg_sdk_activity_credit_list);
  }
}
