package model;

import java.io.Serializable;

/**
 * 訂單資料: what every payment flow reads of the trade, built from the GetUIInfo answer
 */
public class OrderData implements Serializable {
    public String orderToken;
    public String config;
    public boolean showResult;
    public String merchantName;
    public int amount;
    public boolean sandbox;
}
