/*
 * Response model that adds to BaseResponse the platform and merchant IDs, an order result, and one
 * detail object each for 3-D, card, ATM, CVS, barcode and UnionPay results.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.OrderResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ThreeDInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;

public class ResCreatePayment extends BaseResponse {
    public String PlatformID;
    public String MerchantID;
    public OrderResultInfo OrderInfo;
    public ThreeDInfo ThreeDInfo;
    public CardResultInfo CardInfo;
    public ATMResultInfo ATMInfo;
    public CVSResultInfo CVSInfo;
    public BarcodeResultInfo BarcodeInfo;
    public UnionPayInfo UnionPayInfo;
    /**
     * CustomField and RqID are kept as plain strings, so any structure inside them is left to the
     * caller.
     */
    public String CustomField;
    public String RqID;
}
