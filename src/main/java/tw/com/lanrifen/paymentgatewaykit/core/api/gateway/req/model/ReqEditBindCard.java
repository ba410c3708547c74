/*
 * Request body wrapping one CardInfo, for example the bound-card form with a pay token, new expiry
 * and CVV.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class ReqEditBindCard {
    public CardInfo CardInfo;

    public ReqEditBindCard(CardInfo cardInfo) {
        this.CardInfo = cardInfo;
    }
}
