/*
 * Binding for the pg_sdk_list_item_payment_icon row layout, with an icon image view and the row
 * container as fields. Like the description row it has PaymentItem and ItemPresenter variables,
 * each with an abstract setter and a getter that reads the field. The overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * pass the icon row's layout id to ViewDataBinding.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.payment.model.PaymentItem;
import app.payment.presenter.ItemPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkListItemPaymentIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemList;


  /**
   * Item shown by this icon row; Bindable lets layout expressions read it.
   */
  @Bindable
  public PaymentItem mItemInfo;

  /**
   * Presenter the row's layout expressions can call.
   */
  @Bindable
  public ItemPresenter mItemPresenter;

  public PgSdkListItemPaymentIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemList = itemList;
  }

  /**
   * Abstract; call it again on reuse to show another item; null is accepted.
   */
  public abstract void setItemInfo(@Nullable PaymentItem itemInfo);

  @Nullable
  public PaymentItem getItemInfo() {
    // Returns the PaymentItem the subclass stored, or null before setItemInfo runs.
    return mItemInfo;
  }

  /**
   * Abstract setter; the presenter is held by reference.
   */
  public abstract void setItemPresenter(@Nullable ItemPresenter itemPresenter);

  @Nullable
  public ItemPresenter getItemPresenter() {
    // Null until a presenter has been set.
    return mItemPresenter;
  }

  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In an adapter, pass the parent list with attachToRoot false so the list attaches the row
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload of the icon row resolves here with its layout id.
    return ViewDataBinding.<PgSdkListItemPaymentIconBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_icon, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the row's root layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row with no item or presenter set yet.
    return ViewDataBinding.<PgSdkListItemPaymentIconBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_icon, null, false, component);
  }

  public static PgSdkListItemPaymentIconBinding bind(@NonNull View view) {
    // The view must be a pg_sdk_list_item_payment_icon root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkListItemPaymentIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this view's layout id mapping to this binding class.
    return (PgSdkListItemPaymentIconBinding)bind(component, view, R.layout.pg_sdk_list_item_payment_icon);
  }
}
