package util;

import java.util.Locale;

/**
 * 文字格式
 */
public class StringUtils {

    /**
     * 金額加上千分位，並接上前後文字
     *
     * @param amount 金額
     * @param prefix 前置文字（如 NT$），null 表示不加
     * @param suffix 後置文字（如 元），null 表示不加
     */
    public static String format(String amount, String prefix, String suffix) {
        String text = amount == null ? "" : amount;
        if (RegexUtils.matches("-?[0-9]+", text)) {
            text = String.format(Locale.US, "%,d", Long.parseLong(text));
        }
        return (prefix == null ? "" : prefix) + text + (suffix == null ? "" : suffix);
    }
}
