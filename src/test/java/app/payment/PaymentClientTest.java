/*
 * Robolectric tests that run PaymentClient against a local gateway started fresh for each test.
 * They cover key exchange, signature and TransCode errors, bound cards, payment, and a plain
 * card-kind request. setUp registers one trade under TOKEN with the TRADE JSON and builds a client
 * on the application context. tearDown stops the gateway. Each call gets a Result, which records
 * whichever callback fires. Tests that need keys in place first make a throwaway getUIInfo call,
 * so the exchange happens before the behaviour under test.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.startGateway;
import static testsupport.TestSupport.stopGateway;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClientFactory;
import api.ApiEnvironment;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.StandInGateway;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetCardKind;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKCreatePayment;
import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class PaymentClientTest {
    private static final String TOKEN = "TRADE-1";
    /**
     * CARD's first six digits, 431195, and last four, 2224, are what the card fields returned by
     * the gateway are checked against.
     */
    private static final String CARD = "4311952222222224";
    /**
     * The amount 500, MerchantID, MerchantTradeNo M500, bank code 004 and the payment types set to
     * 1 are the values the assertions expect back.
     */
    private static final String TRADE = "{\"TotalAmount\":500,\"MerchantID\":\"3002607\",\"PlatformID\":\"1\","
            + "\"MerchantTradeNo\":\"M500\",\"PaymentTypeList\":{\"CreditCard\":1,\"ATM\":1,\"CVS\":1},"
            + "\"ATMInfo\":{\"BankList\":[{\"BankCode\":\"004\",\"BankName\":\"臺灣銀行\"}]},\"CVSInfo\":{\"PayCode\":\"CVS-1\"}}";

    private StandInGateway gateway;
    private Context context;
    private PaymentClient client;

    @Before
    public void setUp() {
        // A new gateway for each test keeps registered trades, bound cards and injected failures
        // from leaking between tests.
        gateway = startGateway();
        gateway.registerTrade(TOKEN, TRADE);
        context = RuntimeEnvironment.getApplication();
        client = new PaymentClient(context);
    }

    @After
    public void tearDown() {
        stopGateway(gateway);
    }

    @Test
    public void firstCallOnNewInstallExchangesKeysAndReturnsUiInfo() {
        // A card is bound before the call, so the UI info lists exactly one. The preference entry
        // is read before and after, showing that the first call writes it.
        gateway.bindCard(TOKEN, CARD, "12", "39", "123");
        assertNull(context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_002", null));

        Result result = new Result();
        client.getUIInfo(0, result, TOKEN, "zh-TW", false);

        ResGetUIInfo info = JsonUtil.fromJson(result.success(), ResGetUIInfo.class);
        assertEquals(1, info.RtnCode);
        assertEquals(500, info.TotalAmount);
        assertEquals(1, info.PaymentTypeList.ATM);
        assertEquals("004", info.ATMInfo.BankList[0].BankCode);
        assertEquals(1, info.CardList.length);
        // 2224 is the last four digits of CARD.
        assertEquals("2224", info.CardList[0].Card4No);
        assertNotNull(context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_002", null));
    }

    @Test
    public void answerWhoseSignatureDoesNotVerifyEndsInOnException() {
        // Signatures are broken only after the first call has completed the exchange, so the
        // second call fails on verifying the answer and is reported through onException.
        client.getUIInfo(0, new Result(), TOKEN, "zh-TW", false);
        gateway.breakSignatures(true);

        Result result = new Result();
        client.getUIInfo(0, result, TOKEN, "zh-TW", false);

        assertTrue(result.exception instanceof ResSignVerifyFalseException);
    }

    @Test
    public void transCodeOtherThanOneReachesErrorCallbackWithCodeAndMessage() {
        client.getUIInfo(0, new Result(), TOKEN, "zh-TW", false);
        // The gateway answers with TransCode 9001 for the count given by the last argument, here
        // one call.
        gateway.answerTransCode(9001, "系統維護中", 1);

        Result result = new Result();
        client.getUIInfo(0, result, TOKEN, "zh-TW", false);

        // A TransCode other than 1 goes to onError with the envelope's code and message, Data is
        // null, and onSuccess never fires.
        assertNull(result.successJson);
        BaseEncResponse error = JsonUtil.fromJson(result.errorJson, BaseEncResponse.class);
        assertEquals(9001, error.TransCode);
        assertEquals("系統維護中", error.TransMsg);
        assertNull(error.Data);
    }

    @Test
    public void transCode123IsRetriedOnceAfterNewKeyExchange() {
        client.getUIInfo(0, new Result(), TOKEN, "zh-TW", false);
        // The current hash key is saved so the test can tell whether the retry exchanged a new
        // one.
        String keyId = headers.ApiHeaders.getTrxHashKey(context);

        gateway.answerTransCode(123, "sign verify fail", 1);
        Result retried = new Result();
        client.getUIInfo(0, retried, TOKEN, "zh-TW", false);
        assertEquals(500, JsonUtil.fromJson(retried.success(), ResGetUIInfo.class).TotalAmount);
        // The retry succeeded and the stored key changed, so a fresh exchange happened between the
        // two attempts.
        assertNotEquals(keyId, headers.ApiHeaders.getTrxHashKey(context));

        // With a count of 2 the retry also gets 123. The client does not try a third time and
        // reports ReqSignVerifyFalseException carrying 123.
        gateway.answerTransCode(123, "sign verify fail", 2);
        Result result = new Result();
        client.getUIInfo(0, result, TOKEN, "zh-TW", false);
        assertNull(result.successJson);
        assertEquals(123, ((ReqSignVerifyFalseException) result.exception).transCode);
    }

    @Test
    public void getAppItemListXmlListsTheMerchantsPaymentItems() {
        Result result = new Result();
        // Requests the item list for TRADE's MerchantID. The XML is checked for that ClientID and
        // for two of the payment types.
        client.getAppItemListXML(0, result, 1, "3002607", "zh-TW", false);

        String xml = JsonUtil.fromJson(result.success(), AppItemList.class).AppItemListXML;
        assertTrue(xml.contains("ClientID=\"3002607\""));
        assertTrue(xml.contains("PaymentType=\"CreditCard\"") && xml.contains("PaymentType=\"CVS\""));
    }

    @Test
    public void boundCardIsAddedEditedAndDeleted() {
        Result added = new Result();
        // Binds CARD through getPayToken using the five-argument CardInfo. The four-argument form
        // below edits a card by its PayToken.
        client.getPayToken(0, added, TOKEN, new CardInfo(CARD, "12", "39", "123", 1), 1, 0, "zh-TW", false);
        assertEquals(1, JsonUtil.fromJson(added.success(), ResGetPayToken.class).RtnCode);

        CreditCard card = uiInfo().CardList[0];
        // 431195 is CARD's first six digits, and the gateway marks the new card valid.
        assertEquals("431195", card.Card6No);
        assertEquals(1, card.IsValid);

        Result edited = new Result();
        client.editBindCard(0, edited, new CardInfo(card.PayToken, "06", "41", "456"), "zh-TW", false);
        ResGetPayToken edit = JsonUtil.fromJson(edited.success(), ResGetPayToken.class);
        assertEquals(1, edit.RtnCode);
        // Editing the expiry and CVC keeps the card's PayToken.
        assertEquals(card.PayToken, edit.PayToken);

        Result deleted = new Result();
        client.deleteBindCard(0, deleted, card.PayToken, "zh-TW", true);
        assertEquals(1, JsonUtil.fromJson(deleted.success(), BaseResponse.class).RtnCode);
        // After deletion, a new getUIInfo lists no cards.
        assertEquals(0, uiInfo().CardList.length);
    }

    @Test
    public void paymentWithSavedCardReachesHostAsCardInfo() {
        // bindCard returns the saved card's token. bindPaymentInfo exchanges it, with a CVC, for
        // the PayToken that createPayment needs.
        String saved = gateway.bindCard(TOKEN, CARD, "12", "39", "123");
        Result bound = new Result();
        client.bindPaymentInfo(0, bound, saved, 1, null, "123", 0, 0, "zh-TW", false);
        String payToken = JsonUtil.fromJson(bound.success(), ResGetPayToken.class).PayToken;

        Result paid = new Result();
        client.createPayment(0, paid, payToken, "4", "zh-TW", false);

        // SDKCreatePayment turns the success JSON into the callback data the host receives.
        // Merchant, trade number and amount come from TRADE, and the last four digits come from
        // CARD.
        CreatePaymentCallbackData data = (CreatePaymentCallbackData) new SDKCreatePayment().jsonToSerializable(paid.success(), 0);
        assertEquals(1, data.getRtnCode());
        assertEquals("3002607", data.getMerchantID());
        assertEquals("M500", data.getOrderInfo().getMerchantTradeNo());
        assertEquals(500, data.getOrderInfo().getTradeAmt());
        assertEquals("2224", data.getCardInfo().getCard4No());
    }

    @Test
    public void getCardKindIsPlainAndNeedsNoKeyExchange() throws Exception {
        gateway.registerBank("431195", "812", "台新銀行");
        // Sent straight through the API service instead of PaymentClient, with no earlier
        // getUIInfo, showing that this endpoint needs no key exchange. The prefix 431195 was
        // registered just above.
        RequestBody body = RequestBody.create(JsonUtil.toJson(new ReqGetCardKind("431195222")), client.jsonMediaType);

        Response<BaseResponse> response = ApiClientFactory.createService(context, ApiEnvironment.ecpg).getCardKind(body).execute();

        assertEquals(200, response.code());
        assertEquals(1, response.body().RtnCode);
    }

    /**
     * Fetches the current card list through the same getUIInfo path, failing the test on any
     * error.
     */
    private ResGetUIInfo uiInfo() {
        Result result = new Result();
        client.getUIInfo(0, result, TOKEN, "zh-TW", false);
        return JsonUtil.fromJson(result.success(), ResGetUIInfo.class);
    }

    /**
     * Adds the XML field to BaseResponse, so JsonUtil can fill it from the item list answer.
     */
    static class AppItemList extends BaseResponse {
        String AppItemListXML;
    }

    /**
     * Records the last JSON or exception from each callback, so a test can check which path the
     * client took.
     */
    static class Result extends PaymentCallback {
        String successJson;
        String errorJson;
        Exception exception;

        @Override
        public void onSuccess(String json) {
            successJson = json;
        }

        @Override
        public void onError(String json) {
            errorJson = json;
        }

        @Override
        public void onException(Exception e) {
            exception = e;
        }

        /**
         * Fails with the recorded error or exception before returning the success JSON, so a
         * failed call is not mistaken for a null result.
         */
        String success() {
            assertNull("error: " + errorJson, errorJson);
            assertNull("exception: " + exception, exception);
            return successJson;
        }
    }
}
