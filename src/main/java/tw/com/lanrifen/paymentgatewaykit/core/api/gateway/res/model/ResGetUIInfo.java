/*
 * Response model that adds to BaseResponse what a payment screen is built from: a PaymentTypeList
 * of per-method values, the saved card list, merchant card types, arrays of credit and flexible
 * installment options, card period data, detail objects for ATM, CVS, barcode and UnionPay, and
 * the total amount, remember-card and redeem values.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.FlexibleInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.MerchantCardType;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.PaymentTypeList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;

public class ResGetUIInfo extends BaseResponse {
    public int PaymentUIType;
    public PaymentTypeList PaymentTypeList;
    /**
     * The arrays have no initializer, so they are null unless something assigns them.
     */
    public CreditCard[] CardList;
    public MerchantCardType MerchantCardType;
    public CreditInstallmentInfoList[] CreditInstallmentInfoList;
    public CardPeriodInfo CardPeriodInfo;
    public ATMInfo ATMInfo;
    public CVSInfo CVSInfo;
    public BarcodeInfo BarcodeInfo;
    public UnionPayInfo UnionPayInfo;
    public FlexibleInstallmentInfoList[] FlexibleInstallmentInfoList;
    public int TotalAmount;
    public int RememberCard;
    public String Redeem;
}
