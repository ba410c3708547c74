/*
 * Binding for the pg_sdk_toolbar_layout layout. It exposes left and right image views inside their
 * container layouts, plus a title text view, and declares no variables. As in the other bindings,
 * overloads without a component argument use DataBindingUtil's default component and delegate to
 * deprecated overloads that pass the toolbar layout id to ViewDataBinding.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarLeftImage;

  @NonNull
  public final RelativeLayout toolbarLeftLayout;

  @NonNull
  public final ImageView toolbarRightImage;

  @NonNull
  public final RelativeLayout toolbarRightLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Five views are assigned once in this order: left image, left container, right image, right
   * container, title.
   */
  public PgSdkToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarLeftImage, RelativeLayout toolbarLeftLayout, ImageView toolbarRightImage,
      RelativeLayout toolbarRightLayout, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLeftImage = toolbarLeftImage;
    this.toolbarLeftLayout = toolbarLeftLayout;
    this.toolbarRightImage = toolbarRightImage;
    this.toolbarRightLayout = toolbarRightLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true inserts the toolbar into that parent during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the toolbar layout's id.
    return ViewDataBinding.<PgSdkToolbarLayoutBinding>inflateInternal(inflater, R.layout.pg_sdk_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached toolbar with no parent layout params applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root itself.
    return ViewDataBinding.<PgSdkToolbarLayoutBinding>inflateInternal(inflater, R.layout.pg_sdk_toolbar_layout, null, false, component);
  }

  public static PgSdkToolbarLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated pg_sdk_toolbar_layout, for example an included
    // toolbar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout id resolving to this binding class.
    return (PgSdkToolbarLayoutBinding)bind(component, view, R.layout.pg_sdk_toolbar_layout);
  }
}
