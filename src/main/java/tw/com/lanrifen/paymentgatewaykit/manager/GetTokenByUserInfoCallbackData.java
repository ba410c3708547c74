/*
 * Carries the data string from the token-by-user-info call alongside CallbackData's status fields.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * getTokenByUserInfo 的回應資料
 */
public class GetTokenByUserInfoCallbackData extends CallbackData {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
