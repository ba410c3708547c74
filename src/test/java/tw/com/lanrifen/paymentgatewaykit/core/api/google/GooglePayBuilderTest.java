/*
 * Builds a payment request with GooglePayBuilder from one card method, transaction info and
 * merchant info, then parses the JSON string that create() returns with Gson and checks each part
 * under its key. Gson's JsonObject keeps its members in insertion order, so the two whole-object
 * string comparisons also pin the order in which the builder writes the fields of transactionInfo
 * and of the card method.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.MerchantInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ReqPaymentMethod;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.TransactionInfo;

/** A host builds the request for its InternationalPayProxy.onGooglePay. */
public class GooglePayBuilderTest {

    @Test
    public void createCarriesThePriceCurrencyMerchantAndCardMethod() {
        // One card method, built level by level: its Parameters, TokenizationSpecification and
        // TokenizationParameters objects are each created before their fields are set, and the
        // last assertion expects exactly this nesting.
        ReqPaymentMethod card = new ReqPaymentMethod();
        card.type = "CARD";
        card.parameters = new ReqPaymentMethod.Parameters();
        card.parameters.allowedAuthMethods = new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"};
        card.parameters.allowedCardNetworks = new String[]{"VISA", "MASTERCARD"};
        card.tokenizationSpecification = new ReqPaymentMethod.TokenizationSpecification();
        card.tokenizationSpecification.type = "PAYMENT_GATEWAY";
        card.tokenizationSpecification.parameters = new ReqPaymentMethod.TokenizationParameters();
        card.tokenizationSpecification.parameters.gateway = "lanrifen";
        card.tokenizationSpecification.parameters.gatewayMerchantId = "3002607";
        TransactionInfo transaction = new TransactionInfo();
        transaction.totalPriceStatus = "FINAL";
        transaction.totalPrice = "1200";
        transaction.currencyCode = "TWD";
        MerchantInfo merchant = new MerchantInfo();
        merchant.merchantName = "測試商店";

        // create() gives the request as a JSON string; the method array passed to setPaymentMethod
        // is read back under allowedPaymentMethods.
        JsonObject request = JsonParser.parseString(new GooglePayBuilder().setApiVersion(2).setPaymentMethod(new ReqPaymentMethod[]{card})
                .setTransactionInfo(transaction).setMerchantInfo(merchant).create()).getAsJsonObject();

        // Compared as text, so a field that the builder adds, drops or reorders in transactionInfo
        // fails here even when the values match.
        assertEquals("{\"totalPriceStatus\":\"FINAL\",\"totalPrice\":\"1200\",\"currencyCode\":\"TWD\"}", request.get("transactionInfo").toString());
        assertEquals("測試商店", request.getAsJsonObject("merchantInfo").get("merchantName").getAsString());
        assertEquals("{\"type\":\"CARD\",\"parameters\":{\"allowedAuthMethods\":[\"PAN_ONLY\",\"CRYPTOGRAM_3DS\"],\"allowedCardNetworks\":[\"VISA\",\"MASTERCARD\"]},"
                        + "\"tokenizationSpecification\":{\"type\":\"PAYMENT_GATEWAY\",\"parameters\":{\"gateway\":\"lanrifen\",\"gatewayMerchantId\":\"3002607\"}}}",
                request.getAsJsonArray("allowedPaymentMethods").get(0).toString());
    }
}
