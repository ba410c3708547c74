/*
 * Declares the binding type for a payment list screen, holding a PGListView, a RelativeLayout, a
 * ScrollView and the binding of a nested store-info layout. It also holds bindable slots for a
 * PaymentListModel and a PaymentListPresenter. Assigning those is abstract, and the getters only
 * read the fields. Instances come from the static inflate and bind methods, all tied to
 * pg_sdk_fragment_payment_list.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import listmodel.PaymentListModel;

import listpresenter.PaymentListPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.view.PGListView;

public abstract class PgSdkFragmentPaymentListBinding extends ViewDataBinding {
  @NonNull
  public final PGListView itemList;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * A nested binding, so the store info views are reached through it rather than directly.
   */
  @NonNull
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  @Bindable
  public PaymentListModel mMModel;

  @Bindable
  public PaymentListPresenter mMPresenter;

  /**
   * Only stores the four views; _localFieldCount passes straight through to ViewDataBinding.
   */
  public PgSdkFragmentPaymentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PGListView itemList, RelativeLayout progressBarLayout,
      ScrollView scrollView1, PgSdkLayoutStoreInfoBinding storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.progressBarLayout = progressBarLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
  }

  public abstract void setMModel(@Nullable PaymentListModel mModel);

  @Nullable
  public PaymentListModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable PaymentListPresenter mPresenter);

  @Nullable
  public PaymentListPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the view joins root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentPaymentListBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_payment_list, root, attachToRoot, component);
  }

  /**
   * With no parent given, the result is inflated detached, through the two-argument overload
   * below.
   */
  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentPaymentListBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_payment_list, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating; the cast in the two-argument form fails if the
   * binding returned is of another type.
   */
  public static PgSdkFragmentPaymentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentPaymentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentPaymentListBinding)bind(component, view, R.layout.pg_sdk_fragment_payment_list);
  }
}
