/*
 * Carries the data string from the token-by-trade-info call alongside CallbackData's status
 * fields.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * getTokenByTradeInfo 的回應資料
 */
public class GetTokenByTradeInfoCallbackData extends CallbackData {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
