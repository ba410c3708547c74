/*
 * Declares the binding type for a credit-card payment screen. It holds final references to the
 * layout's views and two bindable slots, one for a PaymentDetailViewModel and one for a
 * CreditCardPresenter. The constructor only stores the views it is handed, and assigning the model
 * or presenter is left abstract for a subclass. The static inflate and bind methods are how an
 * instance is obtained, and each one ends in ViewDataBinding.inflateInternal or bind with the
 * layout pg_sdk_fragment_gw_credit_card_payment.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import creditcard.flow.CreditCardPresenter;

import viewmodel.PaymentDetailViewModel;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * The view fields are public and final, so callers reach views through the binding rather than
 * findViewById, and each is fixed once constructed.
 */
public abstract class PgSdkFragmentGwCreditCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindingCardExclamationMarkLayout;

  @NonNull
  public final LinearLayout bindingCardLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final EditText cardCvvEdit;

  @NonNull
  public final TextView cardCvvId;

  @NonNull
  public final LinearLayout cardCvvIdLayout;

  @NonNull
  public final ImageView cardCvvImg;

  @NonNull
  public final LinearLayout cardListLayout;

  @NonNull
  public final EditText cardNumberEdit;

  @NonNull
  public final TextView cardNumberId;

  @NonNull
  public final LinearLayout cardNumberIdLayout;

  @NonNull
  public final EditText cardValidDateEdit;

  @NonNull
  public final TextView cardValidDateId;

  @NonNull
  public final LinearLayout cardValidDateIdLayout;

  @NonNull
  public final Button determineButton;

  @NonNull
  public final ImageView exclamationMarkImg;

  @NonNull
  public final TextView flexibleInstallmentExampleText;

  @NonNull
  public final LinearLayout flexibleInstallmentLayout;

  @NonNull
  public final TextView flexibleInstallmentServiceIntroductionText;

  @NonNull
  public final LinearLayout flexibleInstallmentSupportBankLayout;

  @NonNull
  public final ImageView imgScanning;

  @NonNull
  public final LinearLayout installmentDescriptionLayout;

  @NonNull
  public final LinearLayout installmentLayout;

  @NonNull
  public final LinearLayout keyinCardCvv2Layout;

  @NonNull
  public final LinearLayout keyinCardInfoLayout;

  @NonNull
  public final LinearLayout merchantCardType;

  @NonNull
  public final LinearLayout notSupportForeignCardLayout;

  @NonNull
  public final LinearLayout notSupportInstallmentLayout;

  @NonNull
  public final LinearLayout periodicFixedAmountPurchasesLayout;

  @NonNull
  public final FrameLayout ruleOfBonusLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Not a View but the binding of a nested layout, so that layout's own views are reached through
   * it.
   */
  @NonNull
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  @NonNull
  public final WebView wvNote;

  /**
   * Mutable, unlike the view fields; getMModel returns whatever was last stored here, or null if
   * nothing was.
   */
  @Bindable
  public PaymentDetailViewModel mMModel;

  @Bindable
  public CreditCardPresenter mMPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass will track; the
   * remaining arguments are views, stored exactly as given in this order.
   */
  public PgSdkFragmentGwCreditCardPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bindingCardExclamationMarkLayout,
      LinearLayout bindingCardLayout, LinearLayout btnLayout, EditText cardCvvEdit,
      TextView cardCvvId, LinearLayout cardCvvIdLayout, ImageView cardCvvImg,
      LinearLayout cardListLayout, EditText cardNumberEdit, TextView cardNumberId,
      LinearLayout cardNumberIdLayout, EditText cardValidDateEdit, TextView cardValidDateId,
      LinearLayout cardValidDateIdLayout, Button determineButton, ImageView exclamationMarkImg,
      TextView flexibleInstallmentExampleText, LinearLayout flexibleInstallmentLayout,
      TextView flexibleInstallmentServiceIntroductionText,
      LinearLayout flexibleInstallmentSupportBankLayout, ImageView imgScanning,
      LinearLayout installmentDescriptionLayout, LinearLayout installmentLayout,
      LinearLayout keyinCardCvv2Layout, LinearLayout keyinCardInfoLayout,
      LinearLayout merchantCardType, LinearLayout notSupportForeignCardLayout,
      LinearLayout notSupportInstallmentLayout, LinearLayout periodicFixedAmountPurchasesLayout,
      FrameLayout ruleOfBonusLayout, ScrollView scrollView1, PgSdkLayoutStoreInfoBinding storeInfo,
      WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingCardExclamationMarkLayout = bindingCardExclamationMarkLayout;
    this.bindingCardLayout = bindingCardLayout;
    this.btnLayout = btnLayout;
    this.cardCvvEdit = cardCvvEdit;
    this.cardCvvId = cardCvvId;
    this.cardCvvIdLayout = cardCvvIdLayout;
    this.cardCvvImg = cardCvvImg;
    this.cardListLayout = cardListLayout;
    this.cardNumberEdit = cardNumberEdit;
    this.cardNumberId = cardNumberId;
    this.cardNumberIdLayout = cardNumberIdLayout;
    this.cardValidDateEdit = cardValidDateEdit;
    this.cardValidDateId = cardValidDateId;
    this.cardValidDateIdLayout = cardValidDateIdLayout;
    this.determineButton = determineButton;
    this.exclamationMarkImg = exclamationMarkImg;
    this.flexibleInstallmentExampleText = flexibleInstallmentExampleText;
    this.flexibleInstallmentLayout = flexibleInstallmentLayout;
    this.flexibleInstallmentServiceIntroductionText = flexibleInstallmentServiceIntroductionText;
    this.flexibleInstallmentSupportBankLayout = flexibleInstallmentSupportBankLayout;
    this.imgScanning = imgScanning;
    this.installmentDescriptionLayout = installmentDescriptionLayout;
    this.installmentLayout = installmentLayout;
    this.keyinCardCvv2Layout = keyinCardCvv2Layout;
    this.keyinCardInfoLayout = keyinCardInfoLayout;
    this.merchantCardType = merchantCardType;
    this.notSupportForeignCardLayout = notSupportForeignCardLayout;
    this.notSupportInstallmentLayout = notSupportInstallmentLayout;
    this.periodicFixedAmountPurchasesLayout = periodicFixedAmountPurchasesLayout;
    this.ruleOfBonusLayout = ruleOfBonusLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
    this.wvNote = wvNote;
  }

  /**
   * Abstract: what assigning the model triggers is up to the subclass, while getMModel below only
   * reads the field.
   */
  public abstract void setMModel(@Nullable PaymentDetailViewModel mModel);

  @Nullable
  public PaymentDetailViewModel getMModel() {
    return mMModel;
  }

  /**
   * Same split as the model: the subclass defines assignment, and getMPresenter only returns the
   * stored field.
   */
  public abstract void setMPresenter(@Nullable CreditCardPresenter mPresenter);

  @Nullable
  public CreditCardPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the new view is added to
   * root, otherwise root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an untyped Object and passed unchanged to inflateInternal along with
   * this screen's layout id.
   */
  @Deprecated
  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentGwCreditCardPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what the single-inflater overload relies on for its detached
    // result.
    return ViewDataBinding.<PgSdkFragmentGwCreditCardPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view should come
   * from pg_sdk_fragment_gw_credit_card_payment.
   */
  public static PgSdkFragmentGwCreditCardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentGwCreditCardPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a binding of another type.
    return (PgSdkFragmentGwCreditCardPaymentBinding)bind(component, view, R.layout.pg_sdk_fragment_gw_credit_card_payment);
  }
}
