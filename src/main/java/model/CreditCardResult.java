/*
 * Holds the raw CreatePayment answer, the message to show and a result code.
 */
package model;

import java.io.Serializable;

/**
 * 授權結果：CreatePayment 的回應與畫面要顯示的內容
 */
public class CreditCardResult implements Serializable {
    public String json;
    public String message;
    public int resultCode;
}
