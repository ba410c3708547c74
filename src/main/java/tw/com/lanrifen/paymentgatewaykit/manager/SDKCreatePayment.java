/*
 * Turns create-payment results into CreatePaymentCallbackData objects for the Callback interface,
 * one method for each outcome: success JSON, failure JSON, exception, explicit failure, cancel and
 * exit. A separate method reads the same success JSON to decide whether 3-D Secure verification is
 * needed. Numeric payment-type codes from the caller go through paymentIntToObj, which decides
 * which detail block a success result carries. The JSON, exception and failure-JSON paths all set
 * status Success, and Fail, Cancel and Exit are each set only by their own method.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import app.payment.Callback;
import app.payment.ErrorInfo;
import app.payment.ErrorMapper;
import client.ThreeDCheckResult;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusTransCodeCheckFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

/**
 * SDKCreatePayment
 * 將SDK取回得資料轉換成實作callback資料
 */
public class SDKCreatePayment implements Callback ,Serializable {

    /**
     * Payment Int to Obj
     */
    private PaymentType paymentIntToObj(int paymentTypeInt) {
        // Codes map one to one except that 6 has no case, e.g. 3 gives CVS, while 6 or 13 gives
        // null, and a null type later matches no detail block.
        switch (paymentTypeInt) {
            case 0:
                return PaymentType.CreditCard;
            case 1:
                return PaymentType.CreditInstallment;
            case 2:
                return PaymentType.ATM;
            case 3:
                return PaymentType.CVS;
            case 4:
                return PaymentType.Barcode;
            case 5:
                return PaymentType.OPay;
            case 7:
                return PaymentType.GooglePay;
            case 8:
                return PaymentType.SamsungPay;
            case 9:
                return PaymentType.PeriodicFixedAmount;
            case 10:
                return PaymentType.NationalTravelCard;
            case 11:
                return PaymentType.UnionPay;
            case 12:
                return PaymentType.FlexibleInstallment;
            default:
                return null;
        }
    }

    /**
     * Json To Serializable
     */
    @Override
    public Serializable jsonToSerializable(String json, int paymentTypeInt){
        // The type code is used only to pick detail blocks, never checked against the response's
        // own OrderInfo.PaymentType.
        ResCreatePayment response = JsonUtil.fromJson(json, ResCreatePayment.class);

        PaymentType paymentType = paymentIntToObj(paymentTypeInt);

        CreatePaymentCallbackData callbackData = new CreatePaymentCallbackData();

        // Status is Success even when RtnCode reports an error; RtnCode alone decides whether
        // detail blocks are filled.
        callbackData.setCallbackStatus(CallbackStatus.Success);
        callbackData.setRtnCode(response.RtnCode);
        callbackData.setRtnMsg(response.RtnMsg);
        callbackData.setPaymentType(paymentType);
        callbackData.setPlatformID(response.PlatformID);
        callbackData.setMerchantID(response.MerchantID);
        callbackData.setCustomField(response.CustomField);

        // Any other RtnCode returns only the code, message, IDs, custom field and type.
        if(response.RtnCode == 1) {
            //Order Info
            OrderInfo orderInfo = new OrderInfo();
            // RtnCode 1 responses are expected to carry OrderInfo, since it is read here without a
            // null check.
            orderInfo.setMerchantTradeNo(response.OrderInfo.MerchantTradeNo);
            orderInfo.setTradeDate(response.OrderInfo.TradeDate);
            orderInfo.setTradeNo(response.OrderInfo.TradeNo);
            orderInfo.setPaymentDate(response.OrderInfo.PaymentDate);
            orderInfo.setTradeAmt(response.OrderInfo.TradeAmt);
            orderInfo.setPaymentType(response.OrderInfo.PaymentType);
            orderInfo.setChargeFee(response.OrderInfo.ChargeFee);
            orderInfo.setTradeStatus(response.OrderInfo.TradeStatus);

            callbackData.setOrderInfo(orderInfo);

            // Card-based types share one CardInfo block; e.g. code 12 maps to FlexibleInstallment
            // and takes this branch.
            if(paymentType == PaymentType.CreditCard ||
                paymentType == PaymentType.CreditInstallment ||
                paymentType == PaymentType.PeriodicFixedAmount ||
                paymentType == PaymentType.NationalTravelCard ||
                paymentType == PaymentType.UnionPay ||
                paymentType == PaymentType.FlexibleInstallment) {

                //Card Info
                CardInfo cardInfo = new CardInfo();
                // Every field, including the periodic-payment ones, is copied for each card-based
                // type, so non-periodic payments pass those fields through as the response gives
                // them.
                cardInfo.setAuthCode(response.CardInfo.AuthCode);
                cardInfo.setGwsr(response.CardInfo.Gwsr);
                cardInfo.setProcessDate(response.CardInfo.ProcessDate);
                cardInfo.setStage(response.CardInfo.Stage);
                cardInfo.setStast(response.CardInfo.Stast);
                cardInfo.setStaed(response.CardInfo.Staed);
                cardInfo.setAmount(response.CardInfo.Amount);
                cardInfo.setEci(response.CardInfo.Eci);
                cardInfo.setCard6No(response.CardInfo.Card6No);
                cardInfo.setCard4No(response.CardInfo.Card4No);
                cardInfo.setRedDan(response.CardInfo.RedDan);
                cardInfo.setRedDeAmt(response.CardInfo.RedDeAmt);
                cardInfo.setRedOkAmt(response.CardInfo.RedOkAmt);
                cardInfo.setRedYet(response.CardInfo.RedYet);

                //定期定額
                cardInfo.setPeriodType(response.CardInfo.PeriodType);
                cardInfo.setFrequency(response.CardInfo.Frequency);
                cardInfo.setExecTimes(response.CardInfo.ExecTimes);
                cardInfo.setPeriodAmount(response.CardInfo.PeriodAmount);
                cardInfo.setTotalSuccessTimes(response.CardInfo.TotalSuccessTimes);
                cardInfo.setTotalSuccessAmount(response.CardInfo.TotalSuccessAmount);

                callbackData.setCardInfo(cardInfo);
            } else {
                // Only ATM, CVS and Barcode get a block here; other mapped types, e.g. codes 5, 7
                // and 8, return with order info only.
                if (paymentType == PaymentType.ATM) {
                    //ATM Info
                    ATMInfo atmInfo = new ATMInfo();
                    atmInfo.setBankCode(response.ATMInfo.BankCode);
                    atmInfo.setvAccount(response.ATMInfo.vAccount);
                    atmInfo.setExpireDate(response.ATMInfo.ExpireDate);

                    callbackData.setAtmInfo(atmInfo);
                } else if (paymentType == PaymentType.CVS) {
                    //CVS Info
                    CVSInfo cvsInfo = new CVSInfo();
                    cvsInfo.setPaymentNo(response.CVSInfo.PaymentNo);
                    cvsInfo.setExpireDate(response.CVSInfo.ExpireDate);
                    cvsInfo.setPaymentURL(response.CVSInfo.PaymentURL);

                    callbackData.setCvsInfo(cvsInfo);
                } else if (paymentType == PaymentType.Barcode) {
                    //Barcode Info
                    BarcodeInfo barcodeInfo = new BarcodeInfo();
                    barcodeInfo.setExpireDate(response.BarcodeInfo.ExpireDate);
                    barcodeInfo.setBarcode1(response.BarcodeInfo.Barcode1);
                    barcodeInfo.setBarcode2(response.BarcodeInfo.Barcode2);
                    barcodeInfo.setBarcode3(response.BarcodeInfo.Barcode3);

                    callbackData.setBarcodeInfo(barcodeInfo);
                }
            }
        }

        return callbackData;
    }

    /**
     * Json To Fail Serializable
     */
    @Override
    public Serializable jsonToFailSerializable(String json, int paymentTypeInt)
            throws ResHttpStatusTransCodeCheckFalseException{
        // Only TransCode and TransMsg are read from the failure body.
        BaseEncResponse response = JsonUtil.fromJson(json, BaseEncResponse.class);

        CreatePaymentCallbackData callbackData = new CreatePaymentCallbackData();
        callbackData.setCallbackStatus(CallbackStatus.Success);

        // A body whose TransCode is 1 does not count as a failure here and is thrown back to the
        // caller; e.g. TransCode 5 becomes RtnCode 5 with status Success.
        if(response.TransCode != 1) {
            callbackData.setRtnCode(response.TransCode);
            callbackData.setRtnMsg(response.TransMsg);
            callbackData.setPaymentType(paymentIntToObj(paymentTypeInt));

            return callbackData;
        } else {
            throw new ResHttpStatusTransCodeCheckFalseException();
        }
    }

    /**
     * Exception To Serializable
     */
    @Override
    public Serializable exceptionToSerializable(Context context, final Exception exception, int paymentTypeInt) {
        CreatePaymentCallbackData callbackData = new CreatePaymentCallbackData();

        // ErrorMapper supplies both the code and the text, so network or parse errors reach the
        // caller in the same fields as server codes.
        ErrorInfo errorInfo = ErrorMapper.map(context, exception);
        callbackData.setCallbackStatus(CallbackStatus.Success);
        callbackData.setRtnCode(errorInfo.code);
        callbackData.setRtnMsg(errorInfo.message);
        callbackData.setPaymentType(paymentIntToObj(paymentTypeInt));

        return callbackData;
    }

    /**
     * Cancel To Serializable
     */
    @Override
    public Serializable cancelToSerializable() {
        // Carries only the Cancel status; code, message and payment type are left unset.
        CallbackData callbackData = new CreatePaymentCallbackData();
        callbackData.setCallbackStatus(CallbackStatus.Cancel);

        return callbackData;
    }

    /**
     * Check 3D verify
     */
    @Override
    public ThreeDCheckResult checkVerify3DSecure(String json) {
        // A new result keeps its default field values, so any check that fails below leaves it
        // unverified.
        ThreeDCheckResult result = new ThreeDCheckResult();
        ResCreatePayment response = JsonUtil.fromJson(json, ResCreatePayment.class);
        // All three must hold, e.g. RtnCode 1 with an empty ThreeDURL gives an unverified result.
        if (response.RtnCode == 1 && response.ThreeDInfo != null
                && !TextUtils.isEmpty(response.ThreeDInfo.ThreeDURL)) {
            result.verified = true;
            result.url = response.ThreeDInfo.ThreeDURL;
            // The request ID is taken from the top level of the response, not from ThreeDInfo.
            result.rqId = response.RqID;
        }
        return result;
    }

    /**
     * Fail To Serializable
     */
    @Override
    public Serializable failToSerializable(int code, String msg, int paymentTypeInt){
        // Code and message come straight from the caller, and this is the only path that sets
        // status Fail.
        CreatePaymentCallbackData callbackData = new CreatePaymentCallbackData();
        callbackData.setCallbackStatus(CallbackStatus.Fail);
        callbackData.setRtnCode(code);
        callbackData.setRtnMsg(msg);
        callbackData.setPaymentType(paymentIntToObj(paymentTypeInt));

        return callbackData;
    }

    /**
     * Exit To Serializable
     */
    @Override
    public Serializable exitToSerializable() {
        // Like cancel, only the status is set.
        CallbackData callbackData = new CreatePaymentCallbackData();
        callbackData.setCallbackStatus(CallbackStatus.Exit);

        return callbackData;
    }
}
