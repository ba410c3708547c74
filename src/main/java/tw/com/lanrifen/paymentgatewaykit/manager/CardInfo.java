/*
 * Serializable holder for the details of a card charge. It holds an auth code, a process date kept
 * as a raw String, the first six and last four card digits, and int counters and amounts. Among
 * these are fields for a periodic plan, such as periodType, frequency, execTimes, periodAmount and
 * the success totals. It only stores what its setters receive, and no field is derived from or
 * checked against another. With no serialVersionUID declared, Java derives one from the class
 * shape, so adding, removing or retyping a field stops data serialized under the earlier shape
 * from reading back.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * Card Info
 */
public class CardInfo implements Serializable {
    private String authCode;
    private int gwsr;
    private String processDate;
    private int stage;
    private int stast;
    private int staed;
    /**
     * Amounts here are whole ints: they hold no fractions and nothing above 2,147,483,647. An
     * unset amount reads 0, the same as a real zero.
     */
    private int amount;
    private int eci;
    /**
     * Card digits are Strings so leading zeros survive; the class has no field for a full card
     * number.
     */
    private String card6No;
    private String card4No;
    private int redDan;
    private int redDeAmt;
    private int redOkAmt;
    private int redYet;
    /**
     * periodType is free text, not an enum, so any value is accepted.
     */
    private String periodType;
    private int frequency;
    private int execTimes;
    private int periodAmount;
    private int totalSuccessTimes;
    private int totalSuccessAmount;

    public String getAuthCode() {
        return authCode;
    }

    public int getGwsr() {
        return gwsr;
    }

    public String getProcessDate() {
        return processDate;
    }

    public int getStage() {
        return stage;
    }

    public int getStast() {
        return stast;
    }

    public int getStaed() {
        return staed;
    }

    public int getAmount() {
        return amount;
    }

    public int getEci() {
        return eci;
    }

    public String getCard6No() {
        return card6No;
    }

    public String getCard4No() {
        return card4No;
    }

    public int getRedDan() {
        return redDan;
    }

    public int getRedDeAmt() {
        return redDeAmt;
    }

    public int getRedOkAmt() {
        return redOkAmt;
    }

    public int getRedYet() {
        return redYet;
    }

    public String getPeriodType() {
        return periodType;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getExecTimes() {
        return execTimes;
    }

    public int getPeriodAmount() {
        return periodAmount;
    }

    public int getTotalSuccessTimes() {
        return totalSuccessTimes;
    }

    public int getTotalSuccessAmount() {
        return totalSuccessAmount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setGwsr(int gwsr) {
        this.gwsr = gwsr;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStast(int stast) {
        this.stast = stast;
    }

    public void setStaed(int staed) {
        this.staed = staed;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setEci(int eci) {
        this.eci = eci;
    }

    public void setCard6No(String card6No) {
        this.card6No = card6No;
    }

    public void setCard4No(String card4No) {
        this.card4No = card4No;
    }

    public void setRedDan(int redDan) {
        this.redDan = redDan;
    }

    public void setRedDeAmt(int redDeAmt) {
        this.redDeAmt = redDeAmt;
    }

    public void setRedOkAmt(int redOkAmt) {
        this.redOkAmt = redOkAmt;
    }

    public void setRedYet(int redYet) {
        this.redYet = redYet;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setExecTimes(int execTimes) {
        this.execTimes = execTimes;
    }

    public void setPeriodAmount(int periodAmount) {
        this.periodAmount = periodAmount;
    }

    public void setTotalSuccessTimes(int totalSuccessTimes) {
        this.totalSuccessTimes = totalSuccessTimes;
    }

    public void setTotalSuccessAmount(int totalSuccessAmount) {
        this.totalSuccessAmount = totalSuccessAmount;
    }
}
