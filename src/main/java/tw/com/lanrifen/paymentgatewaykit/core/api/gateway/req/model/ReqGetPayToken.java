/*
 * Request body holding a token, the card details and the two installment values.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class ReqGetPayToken {
    public String Token;
    public CardInfo CardInfo;
    public int CreditInstallment;
    public int FlexibleInstallment;

    /**
     * The installment argument lands in CreditInstallment; nothing is checked, so a null token or
     * card is stored as given.
     */
    public ReqGetPayToken(String token, CardInfo cardInfo, int installment, int flexibleInstallment) {
        this.Token = token;
        this.CardInfo = cardInfo;
        this.CreditInstallment = installment;
        this.FlexibleInstallment = flexibleInstallment;
    }
}
