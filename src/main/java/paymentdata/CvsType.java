package paymentdata;

/**
 * 超商付款的種類: 0 超商代碼, 1 超商條碼
 */
public enum CvsType {
    CvsCode,
    CvsBarcode
}
