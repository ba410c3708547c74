/*
 * Pairs one CardFlowType with the card brands that flow accepts.
 */
package model;

import java.io.Serializable;

import card.CardBrand;

/**
 * 一種付款流程接受的卡別
 */
public class CardTypeOption implements Serializable {
    public CardFlowType paymentType;
    public CardBrand[] brands;
    //開啟VISA等國際卡
    public boolean enabled;
}
