/*
 * Binding for the pg_sdk_list_item_payment_description row layout, exposing the row container and
 * the payment name text view. It has two bindable variables: a PaymentItem for the row's data and
 * an ItemPresenter the row can call. Both setters are abstract, so the runtime subclass decides
 * how values reach the views, and both getters read the fields directly. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * carry the fixed layout id.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.payment.model.PaymentItem;
import app.payment.presenter.ItemPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkListItemPaymentDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemList;

  @NonNull
  public final TextView paymentNameText;


  /**
   * Data for the one payment row this binding shows; Bindable makes it available to layout
   * expressions.
   */
  @Bindable
  public PaymentItem mItemInfo;

  /**
   * Presenter the row's layout expressions call, for example when the row is tapped.
   */
  @Bindable
  public ItemPresenter mItemPresenter;

  public PgSdkListItemPaymentDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemList, TextView paymentNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.paymentNameText = paymentNameText;
  }

  /**
   * Abstract; when a row is reused for a different item, calling this again rebinds it, and null
   * is allowed.
   */
  public abstract void setItemInfo(@Nullable PaymentItem itemInfo);

  @Nullable
  public PaymentItem getItemInfo() {
    // Returns the PaymentItem the subclass last stored, or null before any setItemInfo call.
    return mItemInfo;
  }

  /**
   * Abstract; the same presenter can be shared by many rows, since nothing here copies or owns it.
   */
  public abstract void setItemPresenter(@Nullable ItemPresenter itemPresenter);

  @Nullable
  public ItemPresenter getItemPresenter() {
    // Null until setItemPresenter stores a presenter in mItemPresenter.
    return mItemPresenter;
  }

  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list adapters, pass the list as root with attachToRoot false, so the row gets the list's
    // layout params and the list attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this row ends in this call with the description row's layout id.
    return ViewDataBinding.<PgSdkListItemPaymentDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_description, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so row-level layout params from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached row with no variables set; the caller must set item and presenter before the row
    // shows data.
    return ViewDataBinding.<PgSdkListItemPaymentDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_description, null, false, component);
  }

  public static PgSdkListItemPaymentDescriptionBinding bind(@NonNull View view) {
    // The view must be a pg_sdk_list_item_payment_description root, such as a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkListItemPaymentDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the runtime maps the view's layout id to this binding class.
    return (PgSdkListItemPaymentDescriptionBinding)bind(component, view, R.layout.pg_sdk_list_item_payment_description);
  }
}
