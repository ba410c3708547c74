/*
 * Builds a Context whose resources use the locale from LocaleProvider, defaulting to zh-TW when no
 * language is set, and formats language and country codes as a hyphenated tag.
 */
package locale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import app.sdk.locale.LocaleProvider;
import tw.com.lanrifen.paymentgatewaykit.core.util.locale.CustomLocale;

public class LocaleUtils {

    public static int count;

    /**
     * 加入語系
     *
     * @param context 原始 Context
     */
    @SuppressLint("ObsoleteSdkInt")
    public static Context applyLocale(final Context context) {
        CustomLocale locale = LocaleProvider.getLocale(context);

        String language = null;
        String country = null;
        if (locale != null) {
            language = locale.getIsoLanguage();
            country = locale.getIsoCountry();
        }

        // An empty language also replaces any country that came with it, giving zh-TW.
        if (TextUtils.isEmpty(language)) {
            language = "zh";
            country = "TW";
        }

        // Locale's constructor rejects null, so a missing country becomes an empty string.
        if (country == null) {
            country = "";
        }

        Locale newLocale;
        Context updateContext = context;

        // From API 17, a new Context is created from a fresh Configuration carrying only the
        // locale, which leaves the caller's context untouched. Older versions rewrite the shared
        // Resources configuration in place and return the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            newLocale = new Locale(language, country);
            Configuration newConfig = new Configuration();
            newConfig.setLocale(newLocale);
            updateContext = context.createConfigurationContext(newConfig);
        } else {
            newLocale = new Locale(language, country);
            Resources res = context.getResources();
            Configuration newConfig = new Configuration(res.getConfiguration());
            newConfig.locale = newLocale;
            newConfig.setLayoutDirection(newLocale);
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        return updateContext;
    }

    /**
     * For example, ("zh", "TW") gives zh-TW, an empty or null country gives just zh, and a null
     * language gives an empty string.
     */
    public static String joinLocale(String isoLanguage, String isoCountry) {
        if (isoLanguage == null) {
            return "";
        }

        String locale = isoLanguage;

        if (!TextUtils.isEmpty(isoCountry)) {
            locale += "-" + isoCountry;
        }

        return locale;
    }

}
