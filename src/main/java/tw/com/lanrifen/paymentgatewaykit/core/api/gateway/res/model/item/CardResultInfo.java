/*
 * Authorization answer for a card payment: auth code, amount and processing date, the card number
 * fragments, the Stage and Red fields, and periodic fields with success totals.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CardResultInfo {
    public String AuthCode;
    public int Gwsr;
    public String ProcessDate;
    public int Stage;
    public int Stast;
    public int Staed;
    public int Amount;
    public int Eci;
    public String Card6No;
    public String Card4No;
    public int RedDan;
    public int RedDeAmt;
    public int RedOkAmt;
    public int RedYet;
    public String PeriodType;
    public int Frequency;
    public int ExecTimes;
    public int PeriodAmount;
    public int TotalSuccessTimes;
    public int TotalSuccessAmount;
}
