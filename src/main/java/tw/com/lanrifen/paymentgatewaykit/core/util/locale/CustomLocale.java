/*
 * Holds a language code and a country code exactly as passed in; both fields are public, so
 * callers can also read or replace them without the getters.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.locale;

/**
 * SDK 畫面的語系 (ISO 語言與國家代碼)
 */
public class CustomLocale {
    public String isoLanguage;
    public String isoCountry;

    public CustomLocale(String isoLanguage, String isoCountry) {
        this.isoLanguage = isoLanguage;
        this.isoCountry = isoCountry;
    }

    public String getIsoLanguage() {
        return isoLanguage;
    }

    public String getIsoCountry() {
        return isoCountry;
    }
}
