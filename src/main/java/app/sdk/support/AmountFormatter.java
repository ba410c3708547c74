package app.sdk.support;

import java.text.DecimalFormat;

/**
 * 金額顯示, 例如 "NT$ 1,200"
 */
public class AmountFormatter {

    /**
     * @param currency 幣別符號, null 時為 "NT$"
     * @param pattern  數字格式, null 時為千分位整數
     */
    public static String format(int amount, String currency, String pattern) {
        if (currency == null) {
            currency = "NT$";
        }
        if (pattern == null) {
            pattern = "#,##0";
        }
        return currency + " " + new DecimalFormat(pattern).format(amount);
    }
}
