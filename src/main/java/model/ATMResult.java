package model;

import java.io.Serializable;

/**
 * ATM 付款結果: the virtual account of the CreatePayment answer and the answer itself
 */
public class ATMResult implements Serializable {
    public String bankCode;
    public String vAccount;
    public String expireDate;
    public String json;
}
