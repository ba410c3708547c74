package paymentdata;

import java.io.Serializable;

/**
 * 超商付款資料: the pay codes GetUIInfo gives (CVSInfo.PayCode, BarcodeInfo.PayCode) and the notes' deadlines
 */
public class CvsData implements Serializable {
    public String code;
    public String barcode;
    // 超商代碼繳費期限(分鐘)
    public long time;
    // 超商條碼段數
    public int barCount;
    public String cvsDetail;
    public String barcodeDetail;
}
