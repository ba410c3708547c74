/*
 * Holds the store payment number, expiry, payment URL, order detail, a time value and the raw
 * answer.
 */
package paymentdata;

import java.io.Serializable;

/**
 * 超商代碼取號結果
 */
public class CvsCodeResult implements Serializable {
    public String paymentNo;
    public String expireDate;
    public String paymentUrl;
    public String orderDetail;
    public long time;
    public String json;
}
