/*
 * Binding for the pg_sdk_layout_store_info layout, with two text views as fields and two String
 * variables for the store name and total amount. The setters are abstract, so the runtime subclass
 * for this layout decides how a value reaches the text views. The getters return the backing
 * fields. Every inflate or bind overload without a component uses DataBindingUtil's default
 * component and ends in the deprecated overload that names the layout.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkLayoutStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Backing field read by getStoreName; Bindable exposes it to layout expressions as a variable.
   */
  @Bindable
  public String mStoreName;

  /**
   * Holds the total amount as text, already formatted, since the field is a String rather than a
   * number.
   */
  @Bindable
  public String mTotalAmount;

  public PgSdkLayoutStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView storeNameText, TextView totalAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeNameText = storeNameText;
    this.totalAmountText = totalAmountText;
  }

  /**
   * Abstract; a null name is allowed and is stored as the subclass chooses.
   */
  public abstract void setStoreName(@Nullable String storeName);

  @Nullable
  public String getStoreName() {
    // Returns only what the subclass stored in mStoreName, or null if nothing was set.
    return mStoreName;
  }

  /**
   * Takes the amount as a String, so any formatting must happen before this call.
   */
  public abstract void setTotalAmount(@Nullable String totalAmount);

  @Nullable
  public String getTotalAmount() {
    // Null until setTotalAmount stores a value in mTotalAmount.
    return mTotalAmount;
  }

  @NonNull
  public static PgSdkLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the store-info block is added to that parent
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared inflate route; the store-info layout id is fixed here.
    return ViewDataBinding.<PgSdkLayoutStoreInfoBinding>inflateInternal(inflater, R.layout.pg_sdk_layout_store_info, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so both text variables stay unset and both getters return null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller attaches it and sets the name and amount.
    return ViewDataBinding.<PgSdkLayoutStoreInfoBinding>inflateInternal(inflater, R.layout.pg_sdk_layout_store_info, null, false, component);
  }

  public static PgSdkLayoutStoreInfoBinding bind(@NonNull View view) {
    // The view must be an inflated pg_sdk_layout_store_info root, for example one pulled in by an
    // include tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkLayoutStoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout id mapping to this binding type.
    return (PgSdkLayoutStoreInfoBinding)bind(component, view, R.layout.pg_sdk_layout_store_info);
  }
}
