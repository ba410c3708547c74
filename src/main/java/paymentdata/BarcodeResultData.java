/*
 * Holds up to three barcode segments, their count, the expiry, the order detail and the raw
 * answer.
 */
package paymentdata;

import java.io.Serializable;

/**
 * 超商條碼取號結果
 */
public class BarcodeResultData implements Serializable {
    public String expireDate;
    public String barcode1;
    public String barcode2;
    public String barcode3;
    public String orderDetail;
    public int barCount;
    public String json;
}
