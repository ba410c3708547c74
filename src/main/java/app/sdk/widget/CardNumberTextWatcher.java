/*
 * Reformats card number input on each edit. It strips non-digits, regroups the digits with dashes
 * by brand, and writes back only when the text differs. It calls onInputComplete whenever
 * CardValidator.findCardNumber recognizes the formatted number. The formatting flag stops the
 * write-back from re-running the formatting.
 */
package app.sdk.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import card.CardBrand;
import card.check.CardValidator;

/**
 * 卡號輸入：只留數字，依卡別加上 "-"（一般 4-4-4-4，AMEX 4-6-5），卡號完整時呼叫 onInputComplete
 */
public abstract class CardNumberTextWatcher implements TextWatcher {
    public final EditText editText;
    public final CardBrand[] brands;
    private boolean formatting;

    public CardNumberTextWatcher(EditText editText, CardBrand[] brands) {
        this.editText = editText;
        this.brands = brands;
    }

    public abstract void onInputComplete();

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
        String digits = s.toString().replaceAll("[^0-9]", "");
        // The AMEX grouping applies only when the digits start with 34 or 37 and
        // CardValidator.createEmptyCard returns a card for AMEX among the accepted brands.
        boolean amex = digits.matches("3[47].*") && CardValidator.createEmptyCard(brands, CardBrand.AMEX) != null;
        int[] groups = amex ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4};

        StringBuilder builder = new StringBuilder();
        int index = 0;
        // Example: "378282246310005" becomes "3782-822463-10005", and "4111111111111111" becomes
        // "4111-1111-1111-1111". Digits beyond the last group are dropped, so a 17th digit never
        // appears.
        for (int group : groups) {
            if (index >= digits.length()) {
                break;
            }
            if (index > 0) {
                builder.append('-');
            }
            int end = Math.min(index + group, digits.length());
            builder.append(digits, index, end);
            index = end;
        }

        String formatted = builder.toString();
        if (!formatted.equals(s.toString())) {
            // Replacing the Editable calls afterTextChanged again synchronously. The flag makes
            // that nested call return at once, and it is cleared right after.
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }

        // Checked on every edit, so onInputComplete fires on each change that leaves a recognized
        // number.
        if (CardValidator.findCardNumber(brands, formatted) != null) {
            onInputComplete();
        }
    }
}
