/*
 * One bound card: its key, display name, card number, issuer code and usable status.
 */
package model;

import java.io.Serializable;

/**
 * 會員已綁定的卡片
 */
public class BankSelection implements Serializable {
    public String key;
    public String name;
    public String cardNumber;
    //發卡銀行代碼，null 表示國外卡
    public String bankCode;
    //1: 可使用
    public int status;
}
