package payment;

import java.io.Serializable;

import app.payment.Callback;

import tw.com.lanrifen.paymentgatewaykit.manager.InternationalPayProxy;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKCreatePayment;

/**
 * 宿主 App 交給付款畫面的資料
 */
public class PaymentGatewayData implements Serializable {
    // 付款 Token
    public String token;
    // 畫面與閘道訊息的語系
    public LanguageCode language = LanguageCode.zhTW;
    // 付款完成後是否顯示 SDK 的結果頁
    public boolean useResultPage;
    // 商店名稱 (付款資訊中顯示)
    public String storeName;
    // 把閘道的回應轉成回給宿主 App 的 "CallBackData"
    public Callback callback = new SDKCreatePayment();
    // Google Pay / Samsung Pay 由宿主 App 處理
    public InternationalPayProxy internationalPayProxy = new InternationalPayProxy();
}
