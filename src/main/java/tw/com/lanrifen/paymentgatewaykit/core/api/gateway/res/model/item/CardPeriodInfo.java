/*
 * For example, PeriodType M with Frequency 2 charges PeriodAmount once every two months, ExecTimes
 * times.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * 定期定額：週期種類（D/M/Y）、每幾個週期扣款一次、執行次數、每次金額
 */
public class CardPeriodInfo {
    public String PeriodType;
    public int Frequency;
    public int ExecTimes;
    public int PeriodAmount;
}
