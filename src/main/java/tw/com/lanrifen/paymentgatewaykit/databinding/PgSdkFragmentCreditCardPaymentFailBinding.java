/*
 * Declares the typed binding for the credit card payment failure layout, which exposes the button
 * container and the scroll view. It also holds two bindable variables, a TransactionFormState
 * model and a ConfirmPaymentAction presenter, whose setters the generated subclass implements. All
 * inflate and bind overloads resolve to the same layout resource, and those without a component
 * use the default component.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewmodel.TransactionFormState;

import creditcard.flow.ConfirmPaymentAction;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCreditCardPaymentFailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * The bindable fields are public so the subclass setters can write them, and the getters just
   * return them.
   */
  @Bindable
  public TransactionFormState mMModel;

  @Bindable
  public ConfirmPaymentAction mMPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the views arrive
   * already cast from the mapped bindings.
   */
  public PgSdkFragmentCreditCardPaymentFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
  }

  public abstract void setMModel(@Nullable TransactionFormState mModel);

  @Nullable
  public TransactionFormState getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable ConfirmPaymentAction mPresenter);

  @Nullable
  public ConfirmPaymentAction getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, with root and attachToRoot
    // following LayoutInflater rules.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentFailBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the root view.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentFailBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, null, false, component);
  }

  public static PgSdkFragmentCreditCardPaymentFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCreditCardPaymentFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (PgSdkFragmentCreditCardPaymentFailBinding)bind(component, view, R.layout.pg_sdk_fragment_credit_card_payment_fail);
  }
}
