/*
 * Declares the gateway's POST endpoints as Retrofit calls with paths relative to a base URL ending
 * in "/". exchangeKeys sends three identity headers and getCardKind sends none. The seven other
 * calls all send the same seven headers (AuthNo, UUID, UUIDHash, ClientInfo, KeyInfo, Signature,
 * TrxHashKey) plus a request body. Every call except getCardKind answers with BaseEncResponse;
 * getCardKind answers with the plain BaseResponse.
 */
package api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;

/**
 * 金流閘道的 API
 * 交換金鑰與查卡別送明文 Json，其餘送加密的 BaseEncRequest
 */
public interface ApiService {
    /**
     * These path constants are also read by SignatureExclusions, which prefixes them with "/".
     * Renaming KEY_EXCHANGE or GET_CARD_KIND therefore changes which responses skip the signature
     * check.
     */
    String KEY_EXCHANGE = "api/KeyExchange";
    String GET_UI_INFO = "api/GetUIInfo";
    String EDIT_BIND_CARD = "api/EditBindCard";
    String GET_PAY_TOKEN = "api/GetPayToken";
    String CREATE_PAYMENT = "api/CreatePayment";
    String BIND_PAYMENT_INFO = "api/BindPaymentInfo";
    String DELETE_BIND_CARD = "api/DeleteBindCard";
    String GET_APP_ITEM_LIST_XML = "api/GetAppItemListXML";
    String GET_CARD_KIND = "api/GetCardKind";

    /**
     * Sends only UUID, UUIDHash and ClientInfo, with no AuthNo, KeyInfo, Signature or TrxHashKey.
     * Its path is in SignatureExclusions, so its response signature is not checked.
     */
    @POST(KEY_EXCHANGE)
    Call<BaseEncResponse> exchangeKeys(@Header("UUID") String uuid, @Header("UUIDHash") String uuidHash,
                                       @Header("ClientInfo") String clientInfo, @Body RequestBody body);

    /**
     * Uses the same seven-header set as the six calls below it. Retrofit leaves out a header whose
     * value is null, so a caller passing null sends no such header.
     */
    @POST(GET_UI_INFO)
    Call<BaseEncResponse> getUIInfo(@Header("AuthNo") String authNo, @Header("UUID") String uuid,
                                    @Header("UUIDHash") String uuidHash, @Header("ClientInfo") String clientInfo,
                                    @Header("KeyInfo") String keyInfo, @Header("Signature") String signature,
                                    @Header("TrxHashKey") String trxHashKey, @Body RequestBody body);

    @POST(EDIT_BIND_CARD)
    Call<BaseEncResponse> editBindCard(@Header("AuthNo") String authNo, @Header("UUID") String uuid,
                                       @Header("UUIDHash") String uuidHash, @Header("ClientInfo") String clientInfo,
                                       @Header("KeyInfo") String keyInfo, @Header("Signature") String signature,
                                       @Header("TrxHashKey") String trxHashKey, @Body RequestBody body);

    @POST(GET_PAY_TOKEN)
    Call<BaseEncResponse> getPayToken(@Header("AuthNo") String authNo, @Header("UUID") String uuid,
                                      @Header("UUIDHash") String uuidHash, @Header("ClientInfo") String clientInfo,
                                      @Header("KeyInfo") String keyInfo, @Header("Signature") String signature,
                                      @Header("TrxHashKey") String trxHashKey, @Body RequestBody body);

    @POST(CREATE_PAYMENT)
    Call<BaseEncResponse> createPayment(@Header("AuthNo") String authNo, @Header("UUID") String uuid,
                                        @Header("UUIDHash") String uuidHash, @Header("ClientInfo") String clientInfo,
                                        @Header("KeyInfo") String keyInfo, @Header("Signature") String signature,
                                        @Header("TrxHashKey") String trxHashKey, @Body RequestBody body);

    @POST(BIND_PAYMENT_INFO)
    Call<BaseEncResponse> bindPaymentInfo(@Header("AuthNo") String authNo, @Header("UUID") String uuid,
                                          @Header("UUIDHash") String uuidHash, @Header("ClientInfo") String clientInfo,
                                          @Header("KeyInfo") String keyInfo, @Header("Signature") String signature,
                                          @Header("TrxHashKey") String trxHashKey, @Body RequestBody body);

    @POST(DELETE_BIND_CARD)
    Call<BaseEncResponse> deleteBindCard(@Header("AuthNo") String authNo, @Header("UUID") String uuid,
                                         @Header("UUIDHash") String uuidHash, @Header("ClientInfo") String clientInfo,
                                         @Header("KeyInfo") String keyInfo, @Header("Signature") String signature,
                                         @Header("TrxHashKey") String trxHashKey, @Body RequestBody body);

    @POST(GET_APP_ITEM_LIST_XML)
    Call<BaseEncResponse> getAppItemListXML(@Header("AuthNo") String authNo, @Header("UUID") String uuid,
                                            @Header("UUIDHash") String uuidHash, @Header("ClientInfo") String clientInfo,
                                            @Header("KeyInfo") String keyInfo, @Header("Signature") String signature,
                                            @Header("TrxHashKey") String trxHashKey, @Body RequestBody body);

    /**
     * The only call with no headers and a BaseResponse result. Its path is also excluded from the
     * response signature check.
     */
    @POST(GET_CARD_KIND)
    Call<BaseResponse> getCardKind(@Body RequestBody body);
}
