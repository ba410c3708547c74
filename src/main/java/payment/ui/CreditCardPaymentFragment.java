/*
 * Builds the credit card entry screen. onCreateView inflates a data-bound layout and creates a
 * PaymentDetailViewModel and a CreditCardPresenter built with it, then copies the argument bundle
 * into the presenter's model. It sets up the host activity's toolbar and shows the merchant, the
 * amount and the accepted card brand icons. It hides sections by card flow type and by whether
 * bound cards exist. Text watchers on card number, expiry and CVV send every edit to the presenter
 * to re-check the confirm button, and a full card number in installment flows starts a background
 * BIN query.
 */
package payment.ui;

import app.payment.Callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import creditcard.flow.CreditCardBackListener;
import creditcard.flow.CreditCardPresenter;
import creditcard.flow.QueryCardBinTask;

import viewmodel.PaymentDetailViewModel;

import app.payment.PaymentClient;
import app.sdk.ui.PaymentFragment;
import app.sdk.util.LoadingDialogFactory;
import app.sdk.locale.LocaleProvider;
import app.sdk.resource.ResourceLookup;
import app.sdk.support.AmountFormatter;
import app.sdk.support.CertificateInstallSupport;
import app.sdk.support.WebContentLoader;
import app.sdk.widget.CardNumberTextWatcher;
import app.sdk.widget.CvvTextWatcher;
import app.sdk.widget.ExpiryDateTextWatcher;
import card.CardBrand;
import util.RegexUtils;

import model.CardFlowType;
import model.CardTypeOption;
import model.CreditCardData;
import model.OrderData;
import model.BankSelection;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentGwCreditCardPaymentBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

/**
 * Fields are public because the presenter reaches back into the fragment through presenter.view,
 * calling its hide methods and touching its binding directly.
 */
public class CreditCardPaymentFragment extends PaymentFragment {
    public final static String TAG = CreditCardPaymentFragment.class.getName();
    /**
     * Assigned in onCreateView, so every method that touches binding must run after the view is
     * created.
     */
    public PgSdkFragmentGwCreditCardPaymentBinding binding;
    /**
     * The same instance is passed to the presenter constructor and bound to the layout.
     */
    public PaymentDetailViewModel model;

    public CreditCardPresenter presenter;

    /**
     * Each hide method uses GONE rather than INVISIBLE, so the hidden section also gives up its
     * space in the layout.
     */
    public void hideInstallmentDescription() {
        binding.installmentDescriptionLayout.setVisibility(View.GONE);
    }
    public void hideFlexibleInstallment() {
        binding.flexibleInstallmentLayout.setVisibility(View.GONE);
    }
    public void hidePeriodicFixedAmountPurchases() {
        binding.periodicFixedAmountPurchasesLayout.setVisibility(View.GONE);
    }
    public void hideBindingCard() {
        binding.bindingCardLayout.setVisibility(View.GONE);
    }
    /**
     * Called by the card number watcher in non-installment flows, moving the cursor from the
     * number to the expiry field.
     */
    public void focusCardValidDate() {
        binding.cardValidDateEdit.requestFocus();
    }
    public void hideNotSupportForeignCard() {
        binding.notSupportForeignCardLayout.setVisibility(View.GONE);
    }
    public void hideNotSupportInstallment() {
        binding.notSupportInstallmentLayout.setVisibility(View.GONE);
    }
    /* Overrides */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, container, false);

        // Runs before the PaymentClient is created further down.
        CertificateInstallSupport.setup(getActivity());

        model = new PaymentDetailViewModel();
        // The host must be a CreditCardActivity; any other activity makes this cast throw
        // ClassCastException.
        presenter = new CreditCardPresenter((CreditCardActivity) getActivity(), this, model);
        // Giving the binding both model and presenter lets layout expressions read the observable
        // fields and call presenter methods.
        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View view = binding.getRoot();
        Bundle arguments = getArguments();
        // Each key is optional here: a missing value leaves that model field untouched, while a
        // value of the wrong type throws ClassCastException. The code below reads paymentInfo and
        // cardInfo without null checks, so OrderData and CreditCardData must be supplied.
        if (arguments != null) {
            Serializable orderData = arguments.getSerializable("OrderData");
            if (orderData != null) {
                presenter.model.paymentInfo = (OrderData) orderData;
            }
            Serializable creditCardData = arguments.getSerializable("CreditCardData");
            if (creditCardData != null) {
                presenter.model.cardInfo = (CreditCardData) creditCardData;
            }
            Serializable paymentType = arguments.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                presenter.model.paymentType = (CardFlowType) paymentType;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                presenter.model.service = (Callback) callback;
            }
        }

        presenter.gateway = new PaymentClient(presenter.activity);
        String title = presenter.activity.getString(R.string.pg_sdk_credit_card_payment_title);
        presenter.activity.toolbar.setTitleText(title);
        presenter.activity.toolbar.setTitleTextColor(ContextCompat.getColor(presenter.activity, R.color.pg_sdk_white_ffffff));
        presenter.activity.toolbar.setLeftImage(ContextCompat.getDrawable(presenter.activity, R.drawable.pg_sdk_back_white));
        presenter.activity.toolbar.setLeftImageVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException if the theme color string is not a
        // color it can parse.
        presenter.activity.setToolbarColor(Color.parseColor(LocaleProvider.getThemeColor(presenter.activity)));
        // The toolbar back arrow goes to a listener holding the presenter, not to the activity's
        // own back handling.
        presenter.activity.toolbar.setLeftImageOnClickListener(new CreditCardBackListener(presenter));

        /**
         * 初始化畫面
         */

        presenter.model.storeName.set(presenter.model.paymentInfo.merchantName);
        // The amount is formatted with both optional formatter arguments left null.
        presenter.model.totalAmount.set(AmountFormatter.format(presenter.model.paymentInfo.amount, null, null));
        presenter.model.selectCardName.set(presenter.view.getString(R.string.pg_sdk_credit_card_option_input_hint));
        presenter.model.selectInstallmentNumberText.set(presenter.view.getString(R.string.pg_sdk_credit_card_installment_number_option_input_hint));

        // The save-card flag starts false when the card data has bank selections and true when
        // that list is empty; a preselected bound card later forces it to true.
        if (presenter.model.cardInfo.bankSelections.size() > 0) {
            presenter.model.saveCard.set(false);
        } else {
            presenter.model.saveCard.set(true);
        }
        presenter.model.installment.set(false);

        // Only the first CardTypeOption whose flow type matches this payment gets icons, because
        // the break at the end stops the outer loop. Brands outside the five listed cases fall to
        // default and add no icon.
        for (CardTypeOption cardTypeOption : presenter.model.cardInfo.cardTypes) {
            if (cardTypeOption.paymentType == presenter.model.paymentType) {
                for(CardBrand brand : cardTypeOption.brands) {
                    View iconView;

                    switch (brand) {
                        case VISA:
                            iconView = presenter.createCardIconView(R.drawable.pg_sdk_credit_card_type_visa);
                            presenter.view.binding.merchantCardType.addView(iconView);
                            break;

                        case MASTERCARD:
                            iconView = presenter.createCardIconView(R.drawable.pg_sdk_credit_card_type_mastercard);
                            presenter.view.binding.merchantCardType.addView(iconView);
                            break;

                        case JCB:
                            iconView = presenter.createCardIconView(R.drawable.pg_sdk_credit_card_type_jcb);
                            presenter.view.binding.merchantCardType.addView(iconView);
                            break;

                        case AMEX:
                            iconView = presenter.createCardIconView(R.drawable.pg_sdk_credit_card_type_ae);
                            presenter.view.binding.merchantCardType.addView(iconView);
                            break;

                        case UNIONPAY:
                            iconView = presenter.createCardIconView(R.drawable.pg_sdk_credit_card_type_unionpay);
                            presenter.view.binding.merchantCardType.addView(iconView);
                            break;

                        default:
                            break;
                    }
                }
                break;
            }
        }

        // Periodic text is built only for this flow. The period letter D, M or Y picks the day,
        // month or year string; any other letter leaves the unit empty. A null periodType would
        // throw on equals.
        if (presenter.model.paymentType == CardFlowType.PERIODIC_FIXED_AMOUNT_PURCHASES) {
            String periodType = "";

            if (presenter.model.cardInfo.periodicRule.periodType.equals("D")) {
                periodType = presenter.view.getString(R.string.pg_sdk_credit_card_period_type_day);
            } else if (presenter.model.cardInfo.periodicRule.periodType.equals("M")) {
                periodType = presenter.view.getString(R.string.pg_sdk_credit_card_period_type_month);
            } else if (presenter.model.cardInfo.periodicRule.periodType.equals("Y")) {
                periodType = presenter.view.getString(R.string.pg_sdk_credit_card_period_type_year);
            }

            String periodValue;
            // Three exact pairs (D with 999, M with 99, Y with 9) use the value2 format, which
            // takes only frequency and unit. Every other pair uses value1, which also takes
            // execTimes. For example, "M" with frequency 1 and execTimes 12 gives value1(1, month,
            // 12), while execTimes 99 gives value2(1, month).
            if (presenter.model.cardInfo.periodicRule.periodType.equals("D") && presenter.model.cardInfo.periodicRule.execTimes == 999) {
                periodValue = presenter.view.getString(R.string.pg_sdk_credit_card_period_type_value2,
                        presenter.model.cardInfo.periodicRule.frequency,
                        periodType);
            } else if (presenter.model.cardInfo.periodicRule.periodType.equals("M") && presenter.model.cardInfo.periodicRule.execTimes == 99) {
                periodValue = presenter.view.getString(R.string.pg_sdk_credit_card_period_type_value2,
                        presenter.model.cardInfo.periodicRule.frequency,
                        periodType);
            } else if (presenter.model.cardInfo.periodicRule.periodType.equals("Y") && presenter.model.cardInfo.periodicRule.execTimes == 9) {
                periodValue = presenter.view.getString(R.string.pg_sdk_credit_card_period_type_value2,
                        presenter.model.cardInfo.periodicRule.frequency,
                        periodType);
            } else {
                periodValue = presenter.view.getString(R.string.pg_sdk_credit_card_period_type_value1,
                        presenter.model.cardInfo.periodicRule.frequency,
                        periodType,
                        presenter.model.cardInfo.periodicRule.execTimes);
            }

            // Html.fromHtml lets the format strings carry markup; the model stores the styled
            // result, not plain text.
            presenter.model.periodicFixedAmountPurchasesText.set(Html.fromHtml(periodValue));
        }

        // ONE and BONUS hide every optional section. INSTALLMENT keeps the installment picker and
        // its description. FLEXIBLE_INSTALLMENT keeps the picker and the flexible block but hides
        // the supported-bank list. PERIODIC_FIXED_AMOUNT_PURCHASES keeps only the periodic block.
        // Other values change nothing.
        switch (presenter.model.paymentType) {
            case ONE:
                presenter.view.binding.installmentLayout.setVisibility(View.GONE);
                presenter.view.hideInstallmentDescription();
                presenter.view.hideFlexibleInstallment();
                presenter.view.hidePeriodicFixedAmountPurchases();
                break;

            case INSTALLMENT:
                presenter.view.hideFlexibleInstallment();
                presenter.view.hidePeriodicFixedAmountPurchases();
                break;

            case FLEXIBLE_INSTALLMENT:
                presenter.view.hideInstallmentDescription();
                presenter.view.binding.flexibleInstallmentSupportBankLayout.setVisibility(View.GONE);
                presenter.view.hidePeriodicFixedAmountPurchases();
                break;

            case PERIODIC_FIXED_AMOUNT_PURCHASES:
                presenter.view.binding.installmentLayout.setVisibility(View.GONE);
                presenter.view.hideInstallmentDescription();
                presenter.view.hideFlexibleInstallment();
                break;

            case BONUS:
                presenter.view.binding.installmentLayout.setVisibility(View.GONE);
                presenter.view.hideInstallmentDescription();
                presenter.view.hideFlexibleInstallment();
                presenter.view.hidePeriodicFixedAmountPurchases();
                break;

            default:
                break;
        }

        /*
         * 初始化畫面
         */

        if (presenter.getBoundCardEntries().size() > 0 ) {
            // With at least one bound card, the manual number, expiry and CVV inputs and both
            // warning notes are hidden, and the user picks from the card list.
            presenter.view.binding.keyinCardInfoLayout.setVisibility(View.GONE);
            presenter.view.binding.keyinCardCvv2Layout.setVisibility(View.GONE);
            presenter.view.hideNotSupportForeignCard();
            presenter.view.hideNotSupportInstallment();
        } else {
            // Without bound cards the card list is hidden, and the presenter decides whether the
            // foreign-card note stays visible.
            presenter.view.binding.cardListLayout.setVisibility(View.GONE);
            presenter.checkForeignCardSupport();
            presenter.view.hideNotSupportInstallment();
        }

        // The binding section is hidden when bound cards exist and shown only when bindingEnabled
        // is set. The second flag to updateExclamationMark is true only in the bound-card case.
        if (presenter.getBoundCardEntries().size() > 0) {
            presenter.view.hideBindingCard();
            presenter.updateExclamationMark(false, true);
        } else if (presenter.model.cardInfo.bindingEnabled) {
            presenter.updateBindingCardLayout();
            presenter.updateExclamationMark(false ,false);
        } else {
            presenter.view.hideBindingCard();
            presenter.updateExclamationMark(false,false);
        }

        // The bonus rule block appears only for the ONE flow with bonus enabled; the BONUS flow
        // itself hides it.
        if (presenter.model.cardInfo.bonusEnabled && presenter.model.paymentType == CardFlowType.ONE) {
            presenter.view.binding.ruleOfBonusLayout.setVisibility(View.VISIBLE);
        } else {
            presenter.view.binding.ruleOfBonusLayout.setVisibility(View.GONE);
        }

        // The confirm button starts disabled. Only the presenter calls made by the watchers and
        // the bound-card preselection below can turn it on.
        presenter.view.binding.determineButton.setEnabled(false);

        /* 初始化畫面 Button 設定 */
        ArrayList<Map.Entry<String, String>> installmentOptions = null;
        // Only the two installment flows produce an option list; every other flow leaves it null,
        // so no preselection happens.
        switch (presenter.model.paymentType) {
            case FLEXIBLE_INSTALLMENT:
                installmentOptions = presenter.getFlexibleInstallmentOptions();
                break;
            case INSTALLMENT:
                installmentOptions = presenter.getInstallmentNumberOptions();
                break;
            case ONE:
            case BONUS:
            case PERIODIC_FIXED_AMOUNT_PURCHASES:
            default:
                break;
        }
        if (installmentOptions != null) {
            if (installmentOptions.size() >= 1) {
                // The first option is copied into an AbstractMap.SimpleEntry, which implements
                // Serializable, so it can travel as an Intent extra.
                AbstractMap.SimpleEntry<String, String> firstOption = new AbstractMap.SimpleEntry<>(installmentOptions.get(0).getKey(), installmentOptions.get(0).getValue());
                // The Intent mimics a returned selection under the same extra key and goes
                // straight to the presenter's result handler with request code 1202 and RESULT_OK,
                // so the normal selection path applies the first option. An empty list skips this.
                Intent data = new Intent();
                data.putExtra("SpinnerActivity.Result_Data", firstOption);
                // preselect the first installment option
                presenter.onActivityResult(1202, Activity.RESULT_OK, data);
            }
        }
        /* 初始化畫面 Button 設定 */
        if (presenter.getBoundCardEntries().size() > 0 ) {
            // The first bound card is preselected. boundCard is cleared and then set by a linear
            // search of bankSelections for the same key. If no key matches, boundCard stays null
            // and savedCardNumber keeps its previous value.
            Map.Entry<String, String> firstCard = presenter.getBoundCardEntries().get(0);
            if (firstCard != null) {
                presenter.model.boundCard = null;
                presenter.model.selectCardName.set(firstCard.getValue());
                presenter.model.selectCardId.set(firstCard.getKey());
                presenter.model.saveCard.set(true);
                ArrayList<BankSelection> banks = presenter.model.cardInfo.bankSelections;
                for (int i = 0; i < banks.size(); i++) {
                    if (banks.get(i).key.equals(firstCard.getKey())) {
                        presenter.model.boundCard = banks.get(i);
                        presenter.model.savedCardNumber.set(banks.get(i).cardNumber);
                        break;
                    }
                }
                // These run after the model fields above are set, so they see the preselected
                // card.
                presenter.updateCardInputLayout();
                presenter.refreshPaymentEntry();
                presenter.onFieldsChanged();
            }
        }

        // The number watcher gets the presenter's sorted brand list, the same list the CVV watcher
        // receives.
        binding.cardNumberEdit.addTextChangedListener(new CardNumberTextWatcher(binding.cardNumberEdit, presenter.getSortedCardBrands()) {
            @Override
            public void onInputComplete() {
                switch (presenter.model.paymentType) {
                    case FLEXIBLE_INSTALLMENT:
                    case INSTALLMENT:
                        // Installment flows need a card BIN. Digit runs are joined, so "4111 1111
                        // 12" becomes "4111111112" and the first nine digits, "411111111", are
                        // queried. With fewer than nine digits nothing happens, not even a focus
                        // move.
                        String cardBin = presenter.model.cardNumber.get();
                        if (cardBin != null) {
                            cardBin = RegexUtils.findAll("[0-9]*", cardBin) // filter number char
                                    .stream()
                                    .collect(StringBuilder::new, StringBuilder::append, StringBuilder::append)
                                    .toString();
                            if (cardBin.length() >= 9) {
                                cardBin = cardBin.substring(0, 9);
                                // The loading dialog is shown on the UI thread before the query
                                // task is submitted to the presenter's executor, and the dialog is
                                // handed to that task.
                                final ProgressDialog pd = LoadingDialogFactory.createLoadingDialog(presenter.activity);
                                pd.show();
                                presenter.executor.submit(new QueryCardBinTask(presenter, cardBin, pd));
                            }
                        }
                        break;

                    case ONE:
                    case BONUS:
                    case PERIODIC_FIXED_AMOUNT_PURCHASES:
                    default:
                        presenter.view.focusCardValidDate();
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The card number is read from the EditText, but expiry and CVV come from the
                // model, with null replaced by an empty string.
                super.afterTextChanged(s);
                CreditCardPaymentFragment.this.presenter.updateDetermineButton(
                        CreditCardPaymentFragment.this.binding.cardNumberEdit.getText().toString(),
                        CreditCardPaymentFragment.this.presenter.model.cardDate.get() != null ? CreditCardPaymentFragment.this.presenter.model.cardDate.get() : "",
                        CreditCardPaymentFragment.this.presenter.model.cardCvv2.get() != null ? CreditCardPaymentFragment.this.presenter.model.cardCvv2.get() : ""
                );
            }
        });

        // The expiry watcher is constructed with the value 5.
        binding.cardValidDateEdit.addTextChangedListener(new ExpiryDateTextWatcher(binding.cardValidDateEdit, 5) {
            @Override
            public void onInputComplete() {
                //auto next focus cvv
                CreditCardPaymentFragment.this.binding.cardCvvEdit.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Same button check as the number watcher, but here the expiry text comes from its
                // EditText and the other two fields from the model.
                CreditCardPaymentFragment.this.presenter.updateDetermineButton(
                        CreditCardPaymentFragment.this.presenter.model.cardNumber.get() != null ? CreditCardPaymentFragment.this.presenter.model.cardNumber.get() : "",
                        CreditCardPaymentFragment.this.binding.cardValidDateEdit.getText().toString(),
                        CreditCardPaymentFragment.this.presenter.model.cardCvv2.get() != null ? CreditCardPaymentFragment.this.presenter.model.cardCvv2.get() : ""
                );
            }
        });

        // The CVV watcher receives the model's selected card id, typed number and saved number
        // observables. Its onInputComplete is empty, so focus does not move after the CVV.
        binding.cardCvvEdit.addTextChangedListener(new CvvTextWatcher(binding.cardCvvEdit, presenter.getSortedCardBrands(), model.selectCardId, model.cardNumber, model.savedCardNumber) {
            @Override
            public void onInputComplete() {

            }
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Same button check, with the CVV taken from its EditText.
                CreditCardPaymentFragment.this.presenter.updateDetermineButton(
                        CreditCardPaymentFragment.this.presenter.model.cardNumber.get() != null ? CreditCardPaymentFragment.this.presenter.model.cardNumber.get() : "",
                        CreditCardPaymentFragment.this.presenter.model.cardDate.get() != null ? CreditCardPaymentFragment.this.presenter.model.cardDate.get() : "",
                        CreditCardPaymentFragment.this.binding.cardCvvEdit.getText().toString()
                );
            }
        });



        // The scanning icon is always hidden on this screen.
        binding.imgScanning.setVisibility(View.GONE);

        // The WebView is switched to a software layer before the bonus note HTML, looked up by
        // key, is loaded into it.
        binding.wvNote.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebContentLoader.loadHtml(binding.wvNote, ResourceLookup.getString(getContext(), "TextCreditCardBonusConfirmNote"));

        return view;

    }

    @Override
    public void dismissDialog() {
        // Closing the dialog is routed through the presenter's back handling rather than closing
        // anything here.
        presenter.handleBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter gets every result after super; the installment preselection above also
        // enters through this same handler.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
