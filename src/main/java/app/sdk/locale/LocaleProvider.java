/*
 * Reads the SDK theme color from resources and keeps the display language in a private preferences
 * file named pg_sdk_locale. getLocale builds a CustomLocale from the stored language tag, so a
 * language saved by setLanguage applies to screens opened afterwards. When nothing is stored, the
 * language of LanguageCode.zhTW is returned.
 */
package app.sdk.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.util.locale.CustomLocale;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

/**
 * SDK 畫面的主題色與語系
 * 語系由宿主 App 交給付款畫面 (PaymentGatewayData) 後保存, 之後開啟的畫面都以它顯示; 預設繁體中文
 */
public class LocaleProvider {
    public static final String PREFERENCES_NAME = "pg_sdk_locale";
    public static final String KEY_LANGUAGE = "language";

    /**
     * 主題色 "#RRGGBB" (Toolbar 與狀態列), 宿主 App 可覆寫顏色資源 pg_sdk_theme_color
     */
    public static String getThemeColor(Context context) {
        int color = ContextCompat.getColor(context, R.color.pg_sdk_theme_color);
        // Masking drops the alpha byte and %06X pads to six hex digits. Example: 0xFF1E88E5
        // becomes "#1E88E5", and 0xFF00000A becomes "#00000A".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * 語系, 例如 "zh-TW"
     */
    public static String getLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // setLanguage uses apply, which writes to disk in the background but updates the in-memory
        // preferences at once, so this read sees the new value immediately.
        return preferences.getString(KEY_LANGUAGE, LanguageCode.zhTW.getLanguage());
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_LANGUAGE, language);
        editor.apply();
    }

    public static CustomLocale getLocale(Context context) {
        String language = getLanguage(context);
        // An empty stored language yields null instead of a locale.
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        // Splits on "-" or "_". Example: "zh-TW" gives ("zh", "TW"), "en_US" gives ("en", "US"),
        // and "en" gives ("en", null).
        String[] parts = language.split("[-_]");
        return new CustomLocale(parts[0], parts.length > 1 ? parts[1] : null);
    }
}
