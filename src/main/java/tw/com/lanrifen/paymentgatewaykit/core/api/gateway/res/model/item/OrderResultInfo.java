/*
 * Order result fields; the trade amount is an int while the charge fee is a BigDecimal, so a
 * fractional fee is not rounded.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

import java.math.BigDecimal;

public class OrderResultInfo {
    public String MerchantTradeNo;
    public String TradeNo;
    public String TradeDate;
    public String PaymentDate;
    public int TradeAmt;
    public String PaymentType;
    public BigDecimal ChargeFee;
    public String TradeStatus;
}
