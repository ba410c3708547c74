package payment;

/**
 * 付款畫面的類型: 宿主 App 以交易資料或會員資料取得的 Token 開啟付款畫面, 兩者都顯示付款方式清單
 */
public enum PaymentUIType {
    TradeInfo,
    UserInfo
}
