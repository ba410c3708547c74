/*
 * Maps a CardFlowType to a CardBrandInfo by ordinal position, so the mapping depends on the order
 * in which CardFlowType's constants are declared.
 */
package mapping;

import card.CardBrandInfo;

import model.CardFlowType;

public class PaymentTypeMapper {
    public static CardBrandInfo toCardType(CardFlowType paymentType) {
        // Ordinals 0 to 5 map in order; for example, ordinal 4 gives NationalTravelCard. Any other
        // ordinal returns null, and a null paymentType throws.
        switch (paymentType.ordinal()) {
            case 0:
                return CardBrandInfo.CreditCard;
            case 1:
                return CardBrandInfo.CreditInstallment;
            case 2:
                return CardBrandInfo.FlexibleInstallment;
            case 3:
                return CardBrandInfo.PeriodicFixedAmount;
            case 4:
                return CardBrandInfo.NationalTravelCard;
            case 5:
                return CardBrandInfo.UnionPay;
            default:
                return null;
        }
    }
}
