package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

public class BaseResponse {
    public int RtnCode;
    public String RtnMsg;
}
