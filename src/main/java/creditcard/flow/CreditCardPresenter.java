/*
 * Drives the credit card payment screen. It reads and writes the observable fields of
 * PaymentDetailViewModel, toggles views on the fragment's binding, and sends requests through
 * PaymentClient. Field edits and spinner results flow into onFieldsChanged and
 * updateDetermineButton, which enable the confirm button only when the current payment type's
 * rules are met. Submitting shows a loading dialog and hands the network work to a single-thread
 * executor, whose task dismisses the dialog when done. Callbacks reach back through the public
 * fields to the activity, view and model, so the gateway field must be set before any request
 * method runs.
 */
package creditcard.flow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import api.ApiClientFactory;
import api.ApiEnvironment;
import api.ApiService;
import card.CardBrand;
import card.CardBrandInfo;
import card.check.CardValidator;
import app.sdk.util.AlertDialogs;
import app.sdk.util.LoadingDialogFactory;
import mapping.PaymentTypeMapper;
import model.BankItem;
import model.BankSelection;
import model.CardFlowType;
import model.CardTypeOption;
import model.InstallmentGroup;
import model.OrderData;
import app.payment.PaymentClient;
import payment.ui.CreditCardPaymentFragment;
import util.FieldType;
import util.FieldValidator;
import util.JsonUtil;
import viewmodel.PaymentDetailViewModel;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetCardKind;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

public class CreditCardPresenter {

    public CreditCardPaymentFragment view;
    public PaymentDetailViewModel model;
    /**
     * Not assigned by the constructor. It must be set before createPayment, fetchCardKind or
     * either submit method runs, since each of them dereferences it.
     */
    public PaymentClient gateway;
    public CreditCardActivity activity;
    /**
     * Single worker thread, so submitted payment tasks run one at a time in submission order.
     */
    public ExecutorService executor;

    public CreditCardPresenter(
            CreditCardActivity activity,
            CreditCardPaymentFragment view,
            PaymentDetailViewModel model) {

        executor = Executors.newSingleThreadExecutor();
        this.activity = activity;
        this.view = view;
        this.model = model;
    }

    /**
     * Hands data back to the calling activity under the extra key "CallBackData" with RESULT_OK,
     * then closes the screen.
     */
    public static void finishWithResult(CreditCardPresenter presenter, Serializable data) {
        Intent intent = new Intent();
        intent.putExtra("CallBackData", data);

        presenter.activity.setResult(Activity.RESULT_OK, intent);
        presenter.activity.finish();
    }

    /**
     * Second step after a pay token is obtained, as SubmitCallback calls it. It asks the gateway
     * to create the payment for that token with the order's config and showResult values, and the
     * reply goes to CardBinCallback.
     */
    public static void createPayment(CreditCardPresenter presenter, String payToken) {

        CardBinCallback callback = new CardBinCallback(presenter);
        PaymentClient gateway = presenter.gateway;
        OrderData order = presenter.model.paymentInfo;
        gateway.createPayment(0, callback, payToken, "4", order.config, order.showResult);
    }

    public static CardBrandInfo getCardBrandInfo(CreditCardPresenter presenter) {
        return PaymentTypeMapper.toCardType(presenter.model.paymentType);
    }

    /**
     * Posts the card BIN as JSON to the getCardKind endpoint and executes the call synchronously.
     * The calling thread blocks until the reply arrives, so this must not run on the Android UI
     * thread.
     */
    public static void fetchCardKind(CreditCardPresenter presenter, String cardBin) {

        CardKindCallback callback = new CardKindCallback(presenter);

        PaymentClient gateway = presenter.gateway;
        ApiService apiClient = ApiClientFactory.createService(gateway.context, ApiEnvironment.ecpg);

        try {
            Call<BaseResponse> call = apiClient.getCardKind(RequestBody.create(JsonUtil.toJson(new ReqGetCardKind(cardBin)), gateway.jsonMediaType));
            Response<BaseResponse> response = call.execute();
            // Only HTTP 200 counts as success. Any other status passes the error body text to
            // onFailure, and any thrown exception, including I/O errors, goes to onException.
            if (response.code() == 200) {
                callback.handleResponse(response.body());

            } else {
                callback.onFailure(response.errorBody().string());
            }

        } catch (Exception ex) {
            callback.onException(ex);
        }
    }

    /**
     * Null model values become empty strings, so validation treats them as missing input instead
     * of failing on null.
     */
    public void onFieldsChanged() {
        String num = model.cardNumber.get() != null ? model.cardNumber.get() : "";
        String exp = model.cardDate.get() != null ? model.cardDate.get() : "";
        String cvv = model.cardCvv2.get() != null ? model.cardCvv2.get() : "";
        updateDetermineButton(num, exp, cvv);
    }

    /**
     * Returns the brands of the first card type entry whose paymentType equals the current one.
     * When no entry matches it returns an empty array, so every brand check then fails.
     */
    public CardBrand[] getCardOptions() {
        CardTypeOption[] cardOptions = model.cardInfo.cardTypes;
        for (int i = 0; i < cardOptions.length; i++) {
            if (cardOptions[i].paymentType == model.paymentType) {
                return cardOptions[i].brands;
            }
        }
        return new CardBrand[0];
    }

    /**
     * Rebuilds the allowed brands in a fixed order: AMEX, VISA, MASTERCARD, JCB, UNIONPAY. Brands
     * outside these five are dropped and repeats are kept. For example, options [JCB, VISA] give
     * [VISA, JCB]. Card numbers are matched against this list during validation.
     */
    public CardBrand[] getSortedCardBrands() {
        CardBrand[] options = getCardOptions();
        ArrayList<CardBrand> list = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < options.length; j++) {
                switch (i) {
                    case 0:
                        if (options[j] == CardBrand.AMEX) {
                            list.add(options[j]);
                        }
                        break;
                    case 1:
                        if (options[j] == CardBrand.VISA) {
                            list.add(options[j]);
                        }
                        break;
                    case 2:
                        if (options[j] == CardBrand.MASTERCARD) {
                            list.add(options[j]);
                        }
                        break;
                    case 3:
                        if (options[j] == CardBrand.JCB) {
                            list.add(options[j]);
                        }
                        break;
                    case 4:
                        if (options[j] == CardBrand.UNIONPAY) {
                            list.add(options[j]);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        return list.toArray(new CardBrand[list.size()]);
    }

    /**
     * Checks membership with equals in the unsorted option list for the current payment type.
     */
    public boolean isBrandAvailable(CardBrand brand) {
        CardBrand[] cardOptions = getCardOptions();
        for (int i = 0; i < cardOptions.length; i++) {
            if (cardOptions[i].equals(brand)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One-time and installment types close the screen at once. Periodic and bonus types ask for
     * confirmation first, and any other type ignores the back press.
     */
    public void handleBackPressed() {
        switch (model.paymentType) {
            case ONE:
            case INSTALLMENT:
            case FLEXIBLE_INSTALLMENT: {
                activity.finish();
                break;
            }

            case PERIODIC_FIXED_AMOUNT_PURCHASES:
            case BONUS: {
                // The dialog opens only when view.state reports ready, and busy is set before it
                // opens. The two listeners receive the cancel and confirm choices.
                if (view.state.isReady()) {
                    view.state.busy = true;

                    // 確定要取消付款嗎?
                    AlertDialogs.showConfirmAlertWithLabels(activity, activity.getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment),
                            new CancelPaymentListener(this), activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                            new ConfirmPaymentListener(this), activity.getString(R.string.pg_sdk_default_alert_btn_determine));
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Every call clears view.state.busy, including cancelled results and unknown request codes,
     * which fall to the final else. Request 1201 carries a saved-card choice and 1202 an
     * installment count, each as a key/value Map.Entry in the "SpinnerActivity.Result_Data" extra.
     * A null intent or entry leaves the model untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            view.state.busy = false;
            if (data == null) {
                return;
            }

            Map.Entry<String, String> result = (Map.Entry<String, String>) data.getSerializableExtra("SpinnerActivity.Result_Data");
            if (result == null) {
                return;
            }

            // Reset first, so a key with no matching bank selection leaves boundCard null rather
            // than keeping the previous card.
            model.boundCard = null; // 清空原選項

            model.selectCardName.set(result.getValue());
            model.selectCardId.set(result.getKey());
            model.saveCard.set(Boolean.TRUE);

            // Keys match the BankSelection keys offered by getBoundCardEntries. The first match
            // becomes boundCard and supplies savedCardNumber.
            ArrayList<BankSelection> bankSelections = model.cardInfo.bankSelections;
            for (int i = 0; i < bankSelections.size(); i++) {
                if (bankSelections.get(i).key.equals(result.getKey())) {
                    model.boundCard = bankSelections.get(i);
                    model.savedCardNumber.set(bankSelections.get(i).cardNumber);
                    break;
                }
            }

            // update credit card layout
            updateCardInputLayout();

            // update payment entry
            refreshPaymentEntry();

            // validate field(s)
            onFieldsChanged();

        } else if (requestCode == 1202 && resultCode == Activity.RESULT_OK) {
            view.state.busy = false;
            if (data == null) {
                return;
            }

            Map.Entry<String, String> result = (Map.Entry<String, String>) data.getSerializableExtra("SpinnerActivity.Result_Data");
            if (result == null) {
                return;
            }

            model.installmentGroup = null; // 清空原選項
            model.selectInstallmentNumberText.set(result.getValue());
            model.selectInstallmentNumber.set(result.getKey());
            model.installment.set(Boolean.TRUE);

            // Matching compares String.valueOf(number) with the key, the same form the option
            // builders produce. For example, number 6 matches key "6".
            String number = result.getKey();
            // Installment searches installments, while flexible installment searches
            // flexibleInstallments and also shows which banks support the chosen count. Any other
            // type leaves installmentGroup null, which makes isBankSupported return false.
            if (model.paymentType == CardFlowType.INSTALLMENT) {
                ArrayList<InstallmentGroup> installmentsSettings = model.cardInfo.installments;
                for (int i = 0; i < installmentsSettings.size(); i++) {
                    if (String.valueOf(installmentsSettings.get(i).number).equals(number)) {
                        model.installmentGroup = installmentsSettings.get(i);
                        break;
                    }
                }

            } else if (model.paymentType == CardFlowType.FLEXIBLE_INSTALLMENT) {

                ArrayList<InstallmentGroup> periodSettings = model.cardInfo.flexibleInstallments;
                for (int i = 0; i < periodSettings.size(); i++) {
                    if (String.valueOf(periodSettings.get(i).number).equals(number)) {
                        model.installmentGroup = periodSettings.get(i);

                        // 可支援銀行
                        String joinedBanks = joinBankNames(periodSettings.get(i));
                        // The string resource is a format whose placeholder receives the
                        // slash-joined names from joinBankNames.
                        String text = String.format(activity.getString(R.string.pg_sdk_credit_card_flexible_installment_support_bank), joinedBanks);
                        model.flexibleInstallmentSupportBankText.set(text);
                        view.binding.flexibleInstallmentSupportBankLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // validate field(s)
            onFieldsChanged();

        } else {
            view.state.busy = false;
        }
    }

    /**
     * With binding enabled and no saved card chosen, the binding option is shown. With a saved
     * card chosen, or with binding disabled, it is hidden. When called from updateCardInputLayout,
     * the isBindingCard value set here is overwritten by updateExclamationMark.
     */
    public void updateBindingCardLayout() {

        // 會員是否且含有綁定卡片
        if (model.cardInfo.bindingEnabled) {

            if (TextUtils.isEmpty(model.selectCardId.get())) {
                view.binding.bindingCardLayout.setVisibility(View.VISIBLE);

            } else {
                model.isBindingCard.set(Boolean.TRUE);
                view.hideBindingCard();
            }

        } else {
            model.isBindingCard.set(Boolean.FALSE);
            view.hideBindingCard();
        }
    }

    /**
     * isBindingCard is read later by SubmitCardTask to send the save flag as 1 or 0.
     */
    public final void updateExclamationMark(boolean isBindingCard, boolean visible) {
        model.isBindingCard.set(isBindingCard);
        if (visible) {
            view.binding.bindingCardExclamationMarkLayout.setVisibility(View.VISIBLE);
        } else {
            view.binding.bindingCardExclamationMarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A chosen saved card with a bank code skips the foreign card check. Otherwise the notice
     * depends on whether the current payment type is enabled. The conditions are evaluated left to
     * right, so boundCard is read only after a saved card is known to be selected.
     */
    public final void refreshPaymentEntry() {
        if (getBoundCardEntries().size() > 0 && model.saveCard.get() && isBoundCardSelected() && model.boundCard.bankCode != null) {
            view.hideNotSupportForeignCard();

        } else {
            checkForeignCardSupport();
        }
    }

    public final void checkForeignCardSupport() {
        if (isCardTypeAvailable(model.cardInfo.cardTypes)) { //開啟VISA等國際卡
            view.hideNotSupportForeignCard();

        } else { //尚未開啟國際卡
            view.binding.notSupportForeignCardLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the enabled flag of the first entry for the current payment type, and false when no
     * entry matches.
     */
    public final boolean isCardTypeAvailable(CardTypeOption[] types) {
        for (int i = 0; i < types.length; i++) {
            if (types[i].paymentType == model.paymentType) {
                return types[i].enabled;
            }
        }
        return false;
    }

    /**
     * Recomputes the confirm button state from scratch on each call and writes it at the end;
     * payment types outside the listed cases leave the button disabled. Where saved cards exist,
     * saveCard must be true. A selected saved card then needs a number, status 1, a brand match
     * among getSortedCardBrands and a valid CVV, while no selection falls back to full typed-card
     * validation.
     */
    public final void updateDetermineButton(String num, String exp, String cvv) {

        // 判斷條件
        boolean isButtonEnable = false;

        switch (model.paymentType) {
            case ONE:
            case PERIODIC_FIXED_AMOUNT_PURCHASES:
            case BONUS: {
                if (getBoundCardEntries().size() > 0) {
                    if (!model.saveCard.get()) {
                        isButtonEnable = false;
                        break;
                    }
                    if (isBoundCardSelected()) {
                        BankSelection bank = model.boundCard;
                        // check card ccv
                        CardValidator.CardInfo cardRule;
                        // The assignment inside the condition keeps the brand rule for the CVV
                        // check, and the chain stops at the first failed test.
                        if (TextUtils.isEmpty(bank.cardNumber) || bank.status != 1
                                || (cardRule = CardValidator.findCardNumber(getSortedCardBrands(), bank.cardNumber)) == null
                                || TextUtils.isEmpty(cvv) || !CardValidator.isValidSecurityCode(cardRule, cvv)) {
                            isButtonEnable = false;
                            break;
                        }
                        isButtonEnable = true;
                        break;
                    }
                }
                isButtonEnable = isCardInputValid(num, exp, cvv);
                break;
            }

            // Installment types first require a chosen count. A saved card's bank must then belong
            // to the chosen group, and for a typed card the BIN bank must pass
            // isBankInstallmentSupported. These checks also show or hide the installment warning
            // as a side effect.
            case INSTALLMENT:
            case FLEXIBLE_INSTALLMENT: {
                if (!model.installment.get()) {
                    isButtonEnable = false;
                    break;
                }

                if (getBoundCardEntries().size() > 0) {
                    if (!model.saveCard.get()) {
                        isButtonEnable = false;
                        break;
                    }
                    if (isBoundCardSelected()) {
                        BankSelection bank = model.boundCard;
                        // An unsupported bank shows the installment warning and disables the
                        // button. A supported bank hides the warning before the CVV check.
                        if (!isBankSupported(bank.bankCode)) {
                            view.binding.notSupportInstallmentLayout.setVisibility(View.VISIBLE);
                            isButtonEnable = false;
                            break;
                        }
                        view.hideNotSupportInstallment();
                        // check card ccv
                        CardValidator.CardInfo cardRule;
                        if (TextUtils.isEmpty(bank.cardNumber) || bank.status != 1
                                || (cardRule = CardValidator.findCardNumber(getSortedCardBrands(), bank.cardNumber)) == null
                                || TextUtils.isEmpty(cvv) || !CardValidator.isValidSecurityCode(cardRule, cvv)) {
                            isButtonEnable = false;
                            break;
                        }
                        isButtonEnable = true;
                        break;
                    }
                    // Reached when saved cards exist but none is selected, so the typed card is
                    // checked the same way as when no saved cards exist.
                    if (isBankInstallmentSupported() && isCardInputValid(num, exp, cvv)) {
                        isButtonEnable = true;
                        break;
                    }

                } else if (isBankInstallmentSupported() && isCardInputValid(num, exp, cvv)) {
                    isButtonEnable = true;
                    break;
                }

                isButtonEnable = false;
                break;
            }

            default:
                break;
        }

        // 寫入狀態
        if (isButtonEnable) {
            view.binding.determineButton.setEnabled(true);

        } else {
            view.binding.determineButton.setEnabled(false);
        }
    }

    /**
     * Checks run in order: number present, number matches a brand rule, expiry present and valid
     * as cardExpirationDate, then CVV present and valid for that brand. The first failure returns
     * false.
     */
    public final boolean isCardInputValid(String num, String exp, String cvv) {

        if (TextUtils.isEmpty(num)) {
            return false;
        }

        CardValidator.CardInfo cardRule = CardValidator.findCardNumber(getSortedCardBrands(), num);
        if (cardRule == null) {
            return false;
        }

        if (TextUtils.isEmpty(exp)) {
            return false;
        } else if (!FieldValidator.validate(FieldType.cardExpirationDate, exp)) {
            return false;
        }

        if (TextUtils.isEmpty(cvv)) {
            return false;
        }

        if (!CardValidator.isValidSecurityCode(cardRule, cvv)) {
            return false;
        }

        return true;
    }

    /**
     * Uses the BIN lookup result stored on the model. With none stored, the warning is hidden and
     * false is returned, which keeps the typed-card installment path disabled.
     */
    public final boolean isBankInstallmentSupported() {

        BINCodeInfo bin = model.binCodeInfo;
        if (bin == null) {
            view.hideNotSupportInstallment();
            return false;
        }

        if (isBankSupported(bin.BankCode)) {
            view.hideNotSupportInstallment();
            return true;

        } else {
            view.binding.notSupportInstallmentLayout.setVisibility(View.VISIBLE);
        }

        return false;
    }

    /**
     * True only when an installment group is chosen and one of its banks has exactly this code. A
     * null group gives false.
     */
    public final boolean isBankSupported(String code) {
        InstallmentGroup group = model.installmentGroup;
        if (group == null) {
            return false;
        }

        ArrayList<BankItem> banks = group.banks;
        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).code.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a row for a card brand icon: 10sp left padding, 40dp tall, width wrapping the image,
     * and the image centred vertically. Sizes are converted with the activity's display metrics.
     */
    public final View createCardIconView(int imageResId) {
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, activity.getResources().getDisplayMetrics()), 0, 0, 0);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics())));

        ImageView image = new ImageView(activity);
        image.setImageResource(imageResId);

        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(image);

        return layout;
    }

    /**
     * A chosen saved card hides the typed number and expiry fields but keeps the CVV field; with
     * no saved card chosen, all three show. updateExclamationMark runs after the binding layout
     * update, so the final isBindingCard is true with a saved card and false without one.
     */
    public final void updateCardInputLayout() {

        if (!TextUtils.isEmpty(model.selectCardId.get())) {
            view.binding.cardListLayout.setVisibility(View.VISIBLE);
            view.binding.keyinCardInfoLayout.setVisibility(View.GONE);
            view.binding.keyinCardCvv2Layout.setVisibility(View.VISIBLE);
            view.hideNotSupportForeignCard();

            // update card layout
            updateBindingCardLayout();

            updateExclamationMark(true, true);

        } else {
            view.binding.cardListLayout.setVisibility(View.VISIBLE);
            view.binding.keyinCardInfoLayout.setVisibility(View.VISIBLE);
            view.binding.keyinCardCvv2Layout.setVisibility(View.VISIBLE);

            // update card layout
            updateBindingCardLayout();

            updateExclamationMark(false, false);
        }
    }

    public final boolean isBoundCardSelected() {
        return !TextUtils.isEmpty(model.selectCardId.get());
    }

    /**
     * Builds key-to-name entries in bank selection order. Callers use its size to tell whether any
     * saved cards exist.
     */
    public final ArrayList<Map.Entry<String, String>> getBoundCardEntries() {
        ArrayList<BankSelection> bankSettings = model.cardInfo.bankSelections;
        ArrayList<Map.Entry<String, String>> options = new ArrayList<>();

        for (int i = 0; i < bankSettings.size(); i++) {
            BankSelection bank = bankSettings.get(i);

            Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(bank.key, bank.name);
            options.add(entry);
        }

        return options;
    }

    /**
     * Keys are the count as a decimal string, and labels come from a format resource.
     * onActivityResult matches results back using the same key form.
     */
    public final ArrayList<Map.Entry<String, String>> getInstallmentNumberOptions() {

        ArrayList<InstallmentGroup> settings = model.cardInfo.installments;
        ArrayList<Map.Entry<String, String>> options = new ArrayList<>();

        for (int i = 0; i < settings.size(); i++) {
            InstallmentGroup installment = settings.get(i);

            Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(String.valueOf(installment.number),
                    activity.getString(R.string.pg_sdk_credit_card_installment_number_option_number, installment.number));
            options.add(entry);
        }

        return options;
    }

    /**
     * Same entry form as getInstallmentNumberOptions, built from flexibleInstallments.
     */
    public final ArrayList<Map.Entry<String, String>> getFlexibleInstallmentOptions() {

        ArrayList<InstallmentGroup> settings = model.cardInfo.flexibleInstallments;
        ArrayList<Map.Entry<String, String>> options = new ArrayList<>();

        for (int i = 0; i < settings.size(); i++) {
            InstallmentGroup installment = settings.get(i);

            Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(String.valueOf(installment.number),
                    activity.getString(R.string.pg_sdk_credit_card_installment_number_option_number, installment.number));
            options.add(entry);
        }

        return options;
    }

    /**
     * Joins bank names with "/" and adds no trailing separator. For example, banks A, B and C give
     * "A/B/C".
     */
    public final String joinBankNames(InstallmentGroup installment) {

        ArrayList<BankItem> banks = installment.banks;
        StringBuilder sb = new StringBuilder();

        for (int j = 0; j < banks.size(); j++) {

            sb.append(banks.get(j).name);

            if (j + 1 < banks.size()) {
                sb.append("/");
            }
        }

        return sb.toString();
    }

    /**
     * Shows the loading dialog on the calling thread, then queues the token request on the
     * executor. SubmitCardTask dismisses the dialog when it finishes.
     */
    public final void submitCardPayment(final String cardNumber, final String expiryDate, final String cvc, final int installment, final int flexibleInstallment) {

        final ProgressDialog dialog = LoadingDialogFactory.createLoadingDialog(activity);
        dialog.show();

        this.executor.submit(new SubmitCardTask(this, cardNumber, expiryDate, cvc, installment, flexibleInstallment, dialog));
    }

    /**
     * Pays with a saved card identified by id instead of typed card data. The dialog is dismissed
     * after the request call returns or throws, because the catch covers every Exception.
     */
    public final void submitPaymentRequest(final String id, final int creditInstallment, final String cvv, final int bindingCard, final int flexibleInstallment) {

        final ProgressDialog dialog = LoadingDialogFactory.createLoadingDialog(activity);
        dialog.show();

        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    PaymentRequestCallback callback = new PaymentRequestCallback(CreditCardPresenter.this, id);
                    OrderData order = model.paymentInfo;
                    // The reply goes to PaymentRequestCallback, which also receives the card id.
                    gateway.bindPaymentInfo(0, callback, id, creditInstallment, null, cvv, bindingCard, flexibleInstallment, order.config, order.showResult);

                } catch (Exception ex) {
                    Log.getStackTraceString(ex);
                }

                dialog.dismiss();
            }
        });
    }
}
