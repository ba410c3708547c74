/*
 * Holds the UnionPay code, serializable like the other payment data.
 */
package model;

import java.io.Serializable;

/**
 * 銀聯卡付款資料
 */
public class UnionPayData implements Serializable {
    public String code;
}
