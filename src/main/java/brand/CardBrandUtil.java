/*
 * Classifies a card by its leading digits, falls back to a case-insensitive brand-name match, and
 * returns UNKNOWN when neither decides.
 */
package brand;

import card.CardBrand;

/**
 * 由卡號前六碼（或卡別名稱）判斷信用卡卡別
 */
public class CardBrandUtil {

    public static CardBrand getCardBrand(String card6No, String cardType) {
        // Only an all-digit string of six or more characters is checked by prefix; null, shorter
        // or non-digit input goes straight to the name lookup, and so does a prefix that matches
        // no range.
        if (card6No != null && card6No.matches("[0-9]{6,}")) {
            int prefix2 = Integer.parseInt(card6No.substring(0, 2));
            int prefix4 = Integer.parseInt(card6No.substring(0, 4));

            if (card6No.startsWith("4")) {
                return CardBrand.VISA;
            } else if ((prefix2 >= 51 && prefix2 <= 55) || (prefix4 >= 2221 && prefix4 <= 2720)) {
                return CardBrand.MASTERCARD;
            } else if (prefix4 >= 3528 && prefix4 <= 3589) {
                return CardBrand.JCB;
            } else if (prefix2 == 34 || prefix2 == 37) {
                return CardBrand.AMEX;
            } else if (prefix2 == 62) {
                return CardBrand.UNIONPAY;
            }
        }

        // 前六碼無法判斷時，以卡別名稱判斷
        if (cardType != null) {
            for (CardBrand brand : CardBrand.values()) {
                if (brand.name().equalsIgnoreCase(cardType)) {
                    return brand;
                }
            }
        }
        return CardBrand.UNKNOWN;
    }
}
