/*
 * Card fields for a request, filled in one of two ways: a new card with its number, expiry month
 * and year, CVV and remember flag, or an already bound card named by its PayToken.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item;

public class CardInfo {
    public String CardNo;
    public String PayToken;
    public String CardValidMM;
    public String CardValidYY;
    public String CardCVV2;
    public int RememberCard;

    /**
     * Leaves PayToken null, so the card is named by its number.
     */
    public CardInfo(String cardNo, String cardValidMM, String cardValidYY, String cardCVV2, int rememberCard) {
        this.CardNo = cardNo;
        this.CardValidMM = cardValidMM;
        this.CardValidYY = cardValidYY;
        this.CardCVV2 = cardCVV2;
        this.RememberCard = rememberCard;
    }

    /** A card that is bound already: its PayToken with the new expiry and CVV */
    public CardInfo(String payToken, String cardValidMM, String cardValidYY, String cardCVV2) {
        // In this form CardNo stays null and RememberCard stays 0.
        this.PayToken = payToken;
        this.CardValidMM = cardValidMM;
        this.CardValidYY = cardValidYY;
        this.CardCVV2 = cardCVV2;
    }
}
