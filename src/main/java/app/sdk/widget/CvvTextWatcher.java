/*
 * Keeps the security code input to digits, up to a length that depends on the card brand, and
 * reports completion. getMaxLength reads savedCardNumber when a saved card is selected and
 * cardNumber otherwise. It allows 4 digits only when CardValidator identifies that number as AMEX;
 * a missing or unrecognized number allows 3. The formatting flag keeps the write-back from
 * re-running the trimming.
 */
package app.sdk.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import card.CardBrand;
import card.check.CardValidator;

/**
 * 安全碼輸入：只留數字，AMEX 最多 4 碼、其他 3 碼，輸入完整時呼叫 onInputComplete。
 * 卡號取自已選的綁定卡（有選時），否則取自輸入的卡號
 */
public abstract class CvvTextWatcher implements TextWatcher {
    public final EditText editText;
    public final CardBrand[] brands;
    public final ObservableField<String> selectedCardId;
    public final ObservableField<String> cardNumber;
    public final ObservableField<String> savedCardNumber;
    private boolean formatting;

    public CvvTextWatcher(EditText editText, CardBrand[] brands, ObservableField<String> selectedCardId,
                          ObservableField<String> cardNumber, ObservableField<String> savedCardNumber) {
        this.editText = editText;
        this.brands = brands;
        this.selectedCardId = selectedCardId;
        this.cardNumber = cardNumber;
        this.savedCardNumber = savedCardNumber;
    }

    public abstract void onInputComplete();

    private int getMaxLength() {
        ObservableField<String> source = cardNumber;
        // A selected card id that is non-null and non-empty switches the source to the saved
        // card's number.
        if (selectedCardId != null && !TextUtils.isEmpty(selectedCardId.get())) {
            source = savedCardNumber;
        }
        String number = source != null ? source.get() : null;
        CardValidator.CardInfo card = number != null ? CardValidator.findCardNumber(brands, number) : null;
        // Example: a number that findCardNumber reports as AMEX gives 4. A null number, or one it
        // does not recognize, gives 3.
        return card != null && card.type == CardBrand.AMEX ? 4 : 3;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // The length is read again on every edit, so a change of card number or selection takes
        // effect at the next keystroke. A code already longer than the new limit is only cut at
        // that point.
        int maxLength = getMaxLength();
        String digits = s.toString().replaceAll("[^0-9]", "");
        // Example: "12a345" with a maximum of 3 keeps digits "12345", which are cut to "123".
        if (digits.length() > maxLength) {
            digits = digits.substring(0, maxLength);
        }

        if (!digits.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), digits);
            formatting = false;
        }

        // Fires once per edit that ends at exactly maxLength digits. The nested call from replace
        // returns before it reaches this check.
        if (digits.length() == maxLength) {
            onInputComplete();
        }
    }
}
