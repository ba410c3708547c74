/*
 * Checks how SDKCreatePayment turns a gateway answer's Json into CreatePaymentCallbackData, and
 * how it reads a 3-D Secure redirect out of an answer. Each case feeds a literal Json string
 * straight to the converter and asserts on the fields it produces.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import client.ThreeDCheckResult;

@RunWith(RobolectricTestRunner.class)
public class SDKCreatePaymentTest {
    /**
     * A bare member fragment with no outer braces, so it can be spliced between the other members
     * of each answer object below.
     */
    private static final String ORDER = "\"OrderInfo\":{\"MerchantTradeNo\":\"M1\",\"TradeNo\":\"T1\",\"TradeAmt\":500,\"ChargeFee\":1.5}";
    private final SDKCreatePayment payment = new SDKCreatePayment();

    @Test
    public void cardAnswerBecomesCallbackDataWithCardInfo() {
        String json = "{\"RtnCode\":1,\"RtnMsg\":\"ok\",\"MerchantID\":\"3002607\"," + ORDER
                + ",\"CardInfo\":{\"AuthCode\":\"777777\",\"Card6No\":\"431195\",\"Card4No\":\"2222\",\"Amount\":500}}";
        // The second argument, 0, is expected to select PaymentType.CreditCard. Only CardInfo is
        // filled; an absent CVSInfo must leave getCvsInfo() null.
        CreatePaymentCallbackData data = (CreatePaymentCallbackData) payment.jsonToSerializable(json, 0);
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals(1, data.getRtnCode());
        assertEquals(PaymentType.CreditCard, data.getPaymentType());
        assertEquals("3002607", data.getMerchantID());
        assertEquals("T1", data.getOrderInfo().getTradeNo());
        assertEquals(500, data.getOrderInfo().getTradeAmt());
        assertEquals("777777", data.getCardInfo().getAuthCode());
        assertEquals("2222", data.getCardInfo().getCard4No());
        assertNull(data.getCvsInfo());
    }

    @Test
    public void cvsAnswerBecomesCallbackDataWithCvsInfo() {
        String json = "{\"RtnCode\":1," + ORDER + ",\"CVSInfo\":{\"PaymentNo\":\"LLL1234\",\"ExpireDate\":\"2026/12/17\",\"PaymentURL\":\"http://127.0.0.1/cvs\"}}";
        // Index 3 is expected to mean CVS. With no CardInfo in the answer, getCardInfo() stays
        // null.
        CreatePaymentCallbackData data = (CreatePaymentCallbackData) payment.jsonToSerializable(json, 3);
        assertEquals(PaymentType.CVS, data.getPaymentType());
        assertEquals("LLL1234", data.getCvsInfo().getPaymentNo());
        assertEquals("http://127.0.0.1/cvs", data.getCvsInfo().getPaymentURL());
        assertNull(data.getCardInfo());
    }

    @Test
    public void failureAnswerKeepsItsCodeAndMessage() throws Exception {
        // A failed call carries TransCode and TransMsg instead of RtnCode and RtnMsg; they are
        // expected to land in getRtnCode() and getRtnMsg(), with index 2 mapping to ATM.
        CreatePaymentCallbackData data = (CreatePaymentCallbackData) payment.jsonToFailSerializable("{\"TransCode\":10100050,\"TransMsg\":\"Parameter error\"}", 2);
        assertEquals(10100050, data.getRtnCode());
        assertEquals("Parameter error", data.getRtnMsg());
        assertEquals(PaymentType.ATM, data.getPaymentType());
    }

    @Test
    public void threeDUrlIsFoundOnlyWhenTheAnswerCarriesIt() {
        ThreeDCheckResult result = payment.checkVerify3DSecure("{\"RtnCode\":1,\"RqID\":\"R9\",\"ThreeDInfo\":{\"ThreeDURL\":\"http://127.0.0.1/3d\"}}");
        assertTrue(result.verified);
        assertEquals("http://127.0.0.1/3d", result.url);
        assertEquals("R9", result.rqId);
        // An answer with RtnCode 1 but no ThreeDInfo must not count as needing verification.
        assertFalse(payment.checkVerify3DSecure("{\"RtnCode\":1," + ORDER + "}").verified);
    }
}
