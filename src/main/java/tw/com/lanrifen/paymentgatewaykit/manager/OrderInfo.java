/*
 * Serializable holder for an order's result: merchant and gateway trade numbers, trade and payment
 * dates as raw Strings, the amount, payment type, fee and trade status. Only the fee is a
 * BigDecimal, so it can carry fractions. tradeAmt is a whole int that reads 0 until set.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Order Info
 */
public class OrderInfo implements Serializable {
    private String merchantTradeNo;
    private String tradeNo;
    private String tradeDate;
    private String paymentDate;
    private int tradeAmt;
    /**
     * A String, not the PaymentType enum, so values are not limited to its constants.
     */
    private String paymentType;
    /**
     * BigDecimal.equals also compares scale, so 10 and 10.00 differ; use compareTo to compare
     * fees.
     */
    private BigDecimal chargeFee;
    private String tradeStatus;

    public String getMerchantTradeNo() {
        return merchantTradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public int getTradeAmt() {
        return tradeAmt;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public BigDecimal getChargeFee() {
        return chargeFee;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setMerchantTradeNo(String merchantTradeNo) {
        this.merchantTradeNo = merchantTradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setTradeAmt(int tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setChargeFee(BigDecimal chargeFee) {
        this.chargeFee = chargeFee;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
