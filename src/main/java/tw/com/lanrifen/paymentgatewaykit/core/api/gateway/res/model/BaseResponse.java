/*
 * Common answer fields; UIInfoTask treats RtnCode 1 as success and shows RtnMsg otherwise.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;

public class BaseResponse {
    public int RtnCode;
    public String RtnMsg;
    //GetCardKind 的發卡銀行
    public BINCodeInfo BINCodeInfo;
}
