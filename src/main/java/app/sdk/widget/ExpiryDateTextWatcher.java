/*
 * Formats expiry input as MM/YY-style text. It strips non-digits, keeps at most maxLength - 1
 * digits to leave room for the slash, and inserts "/" after the second digit. It calls
 * onInputComplete when the formatted text reaches maxLength.
 */
package app.sdk.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 有效期限輸入：只留數字，輸入第三碼時加上 "/"（MM/YY），長度到 maxLength 時呼叫 onInputComplete
 */
public abstract class ExpiryDateTextWatcher implements TextWatcher {
    public final EditText editText;
    public final int maxLength;
    private boolean formatting;

    public ExpiryDateTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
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
        // maxLength counts the slash. With maxLength 5, "12345" keeps "1234".
        if (digits.length() > maxLength - 1) {
            digits = digits.substring(0, maxLength - 1);
        }
        // Example: "123" becomes "12/3", and "1226" becomes "12/26", which completes when
        // maxLength is 5. Two digits or fewer get no slash, so deleting back to "12/" writes "12".
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;

        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }

        if (formatted.length() == maxLength) {
            onInputComplete();
        }
    }
}
