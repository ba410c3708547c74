/*
 * Declares the typed binding for the credit card payment success layout, which exposes the amount
 * text, the button container and the scroll view. It also holds two bindable variables, a
 * ResultFormState model and a ReturnResultAction presenter. The generated subclass implements the
 * abstract setters. Every inflate and bind overload resolves to the same layout resource, with the
 * default component used where none is given.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewmodel.ResultFormState;

import creditcard.flow.ReturnResultAction;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCreditCardPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Public so the subclass setters can write it, and getMModel only returns it.
   */
  @Bindable
  public ResultFormState mMModel;

  @Bindable
  public ReturnResultAction mMPresenter;

  /**
   * The three views come in already resolved from the layout, and _localFieldCount tells the base
   * class how many observables the subclass tracks.
   */
  public PgSdkFragmentCreditCardPaymentSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, LinearLayout btnLayout, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
  }

  /**
   * Left to the subclass, which decides whether setting the model schedules a rebind.
   */
  public abstract void setMModel(@Nullable ResultFormState mModel);

  @Nullable
  public ResultFormState getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable ReturnResultAction mPresenter);

  @Nullable
  public ReturnResultAction getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, with root and attachToRoot
    // following LayoutInflater rules.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentSuccessBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_success, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the returned root view.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentSuccessBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_success, null, false, component);
  }

  public static PgSdkFragmentCreditCardPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view, and the cast assumes that view was inflated from this layout.
    return (PgSdkFragmentCreditCardPaymentSuccessBinding)bind(component, view, R.layout.pg_sdk_fragment_credit_card_payment_success);
  }
}
