/*
 * Checks security-code format against a card's brand and pulls card numbers out of free text with
 * brand-specific regular expressions. findCardNumber tries each supported brand in order, sends
 * AMEX to findAmEx and every other brand to findVisa, and stops at the first result with a
 * non-empty number. Each finder returns a CardInfo holding the first dash-separated match and its
 * brand, or null. createEmptyCard builds a CardInfo with an empty number, which findCardNumber's
 * check would treat as not found.
 */
package card.check;

import android.text.TextUtils;

import java.util.ArrayList;

import card.CardBrand;
import util.RegexUtils;

/**
 * 信用卡驗證器，檢查安全碼格式並從文字中找出信用卡號
 * */
public class CardValidator {

    /**
     * 驗證安全碼格式是否正確
     *
     * @param cardInfo 卡片資訊
     * @param securityCode 安全碼
     * @return 是否正確
     */
    public static boolean isValidSecurityCode(CardInfo cardInfo, String securityCode) {
        // A null card, and any brand other than VISA or AMEX, falls through to the three-digit
        // check at the end.
        if (cardInfo != null) {
            switch (cardInfo.type) {
                case VISA:
                    return RegexUtils.matches("[0-9]{3}", securityCode);

                case AMEX:
                    return RegexUtils.matches("[0-9]{4}", securityCode);

                default:
                    break;
            }
        }

        return RegexUtils.matches("[0-9]{3}", securityCode);
    }

    /**
     * 依支援的卡別，從文字中解析出信用卡資訊
     *
     * @param supportedCards 支援的信用卡，依序嘗試解析
     * @param text 要解析的文字
     * @return 信用卡資訊，找不到時為 null
     */
    public static CardInfo findCardNumber(CardBrand[] supportedCards, String text) {
        // Overwritten on every pass, so when no brand matches, the result is what the last brand's
        // finder returned, which is null; an empty array also gives null.
        CardInfo targetCard = null;

        for (CardBrand card : supportedCards) {
            switch (card) {
                case AMEX:
                    targetCard = findAmEx(text);
                    break;

                default:
                    targetCard = findVisa(text);
                    break;
            }

            // 找到就離開
            if (targetCard != null && !TextUtils.isEmpty(targetCard.number)) {
                break;
            }
        }

        return targetCard;
    }

    /**
     * 建立空白卡片資訊，只會把卡號與類型填上
     *
     * @param supportedCards 支援的信用卡
     * @param type 要找的類型
     *
     * @return 卡片資訊
     */
    public static CardInfo createEmptyCard(CardBrand[] supportedCards, CardBrand type) {
        for (CardBrand card : supportedCards) {
            if (card == type) {
                CardInfo cardInfo = new CardInfo();
                cardInfo.number = "";
                cardInfo.type = type;
                return cardInfo;
            }
        }

        return null;
    }

    /* package */ static CardInfo findVisa(String text) {
        // The middle two groups accept '*', so masked numbers such as 4111-11**-****-1111 still
        // match; only the first match in the text is used.
        final String cardRegex = "[0-9]{4}-[0-9*]{4}-[0-9*]{4}-[0-9]{4}";

        // 16 位數字加上 - 符號（綁定卡只有前六後四碼，中間以 * 遮蔽）
        CardInfo visa = null;
        String cardNumber = null;
        ArrayList<String> matches = RegexUtils.findAll(cardRegex, text);
        if (matches.size() > 0) {
            cardNumber = matches.get(0);
        }

        if (cardNumber != null) {
            visa = new CardInfo();
            visa.number = cardNumber;
            visa.type = CardBrand.VISA;
        }

        return visa;
    }

    /* package */ static CardInfo findAmEx(String text) {
        // The outer pattern accepts a 5- or 6-character last group, and the inner one re-matches
        // inside that hit to keep only 5. For example, 3712-345678-123456 is trimmed to
        // 3712-345678-12345 (17 characters).
        final String cardRegex = "3[47][0-9]{2}-[0-9*]{6}-[0-9*]{5,6}";
        final String numberRegex = "3[47][0-9]{2}-[0-9*]{6}-[0-9*]{5}";

        CardInfo amex = null;
        // 15 位數字加上 - 符號，並且是 34 或 37 開頭
        String cardNumber = null;
        ArrayList<String> matches = RegexUtils.findAll(cardRegex, text);
        if (matches.size() > 0) {
            cardNumber = matches.get(0);

            // 在處理一次，因為不是固定的格式，長度有可能是 17 或 18，但我們需要的只有 17
            String number = null;
            matches = RegexUtils.findAll(numberRegex, cardNumber);
            if (matches.size() > 0) {
                number = matches.get(0);
            }

            if (number != null) {
                amex = new CardInfo();
                amex.number = number;
                amex.type = CardBrand.AMEX;
            }
        }

        return amex;
    }

    /**
     * Plain mutable holder; number keeps the dashes and any '*' masking exactly as matched.
     */
    public static class CardInfo {

        /**
         * 信用卡號
         * */
        public String number;

        public CardBrand type;

    }

}
