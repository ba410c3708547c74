/*
 * Each constant carries the tag that getLanguage returns: zhTW gives "zh-TW" and enUS gives
 * "en-US".
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Language Code sent to the gateway
 */
public enum LanguageCode {
    zhTW("zh-TW"),
    enUS("en-US");

    private final String language;

    LanguageCode(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
