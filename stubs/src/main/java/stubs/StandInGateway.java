package stubs;

/*
 * STAND-IN for the payment gateway (the billing service the SDK talks to), for tests and local runs only.
 * It listens on 127.0.0.1 and speaks the SDK's wire protocol (app.payment.PaymentClient, network.SignatureInterceptor):
 *   POST /api/KeyExchange     plain {"PublicKey"} -> encrypted {"RtnCode","RtnMsg","ServerPublicKey","KeyID"}
 *   POST /api/<call>          {"Data": AES(request Json)} with headers UUID, KeyInfo (RSA of {"key","iv"} with the
 *                             server key), Signature (SHA256withRSA of the body with the app key), TrxHashKey (KeyID).
 *                             Answer {"TransCode":1,"TransMsg","Data": AES(URL-encoded answer Json)} with KeyInfo
 *                             (RSA with the app key). TransCode 123 when it cannot read the request.
 *   POST /api/GetCardKind     plain {"CardBIN"} -> plain {"RtnCode","RtnMsg","BINCodeInfo":{"BankCode"}}
 * Every answer carries Signature = SHA256withRSA(server key, body). It also serves the pages behind the URLs it hands
 * out (3-D, CVS, UnionPay). State is in memory: trades registered by the test, bound cards, pay tokens.
 * Start in a test:  String url = new StandInGateway().start();  System.setProperty("pgsdk.gateway.url", url);
 * Start alone:      mvn -q -pl stubs compile exec:java [-Dexec.args="8080 token=trade.json"]
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInGateway {
    /** The SDK setting that points its base URL at a gateway (ApiEnvironment.GATEWAY_URL_PROPERTY). */
    public static final String URL_PROPERTY = "pgsdk.gateway.url";
    public static final int CANNOT_READ_REQUEST = 123;

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair serverKeys;
    private HttpServer server;
    private String baseUrl;

    private final Map<String, PublicKey> appKeys = new HashMap<>();            // UUID -> app public key
    private final Map<String, String> keyIds = new HashMap<>();                // UUID -> KeyID given at the exchange
    private final Map<String, String> sessions = new HashMap<>();              // UUID -> token of its last GetUIInfo
    private final Map<String, JsonObject> trades = new LinkedHashMap<>();      // token -> GetUIInfo answer
    private final Map<String, Map<String, Card>> boundCards = new HashMap<>(); // token -> PayToken -> card
    private final Map<String, Payment> payTokens = new HashMap<>();            // PayToken -> what it pays with
    private final Map<String, String[]> banks = new HashMap<>();               // BIN prefix -> {BankCode, BankName}
    private final Set<String> threeDCards = new HashSet<>();
    private final Map<String, Object[]> declinedCards = new HashMap<>();       // card number -> {RtnCode, RtnMsg}
    private final Map<String, String> pages = new HashMap<>();                 // path -> html
    private final Set<String> paidPages = new HashSet<>();
    private int forcedTransCode;
    private String forcedTransMsg;
    private int forcedTimes;
    private boolean breakSignatures;
    private int sequence;

    static final class Card {
        String cardNo, validMM, validYY, cvv, bankCode, bankName, cardType, payToken;
    }

    static final class Payment {
        String token, atmBankCode;
        Card card;
        int creditInstallment, flexibleInstallment;
    }

    public StandInGateway() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            serverKeys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- control (tests, main)

    /** Starts on a free port of 127.0.0.1; returns the base URL ("http://127.0.0.1:PORT/"). */
    public String start() {
        return start(0);
    }

    public synchronized String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/api/", this::handleApi);
        server.createContext("/", this::handlePage);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-gateway");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** A trade: token -> the GetUIInfo answer (TotalAmount, PaymentTypeList, ATMInfo, CVSInfo, ..., merchant fields). */
    public synchronized void registerTrade(String token, String uiInfoJson) {
        trades.put(token, JsonParser.parseString(uiInfoJson).getAsJsonObject());
    }

    /** A card BIN prefix (e.g. "431195") and the bank that issues it. */
    public synchronized void registerBank(String binPrefix, String bankCode, String bankName) {
        banks.put(binPrefix, new String[]{bankCode, bankName});
    }

    /** Payments with this card number answer ThreeDInfo{ThreeDURL} first. */
    public synchronized void requireThreeD(String cardNo) {
        threeDCards.add(cardNo);
    }

    /** Payments with this card number answer this RtnCode (not 1) and RtnMsg. */
    public synchronized void decline(String cardNo, int rtnCode, String rtnMsg) {
        declinedCards.put(cardNo, new Object[]{rtnCode, rtnMsg});
    }

    /** Binds a card to a token as GetPayToken with RememberCard 1 does; returns its PayToken. */
    public synchronized String bindCard(String token, String cardNo, String validMM, String validYY, String cvv) {
        Card card = newCard(cardNo, validMM, validYY, cvv);
        bind(token, card);
        return card.payToken;
    }

    /** The cards bound to a token, as GetUIInfo's CardList. */
    public synchronized String boundCards(String token) {
        return gson.toJson(cardList(token));
    }

    /** The next {@code times} encrypted calls are answered with this TransCode and TransMsg. */
    public synchronized void answerTransCode(int transCode, String transMsg, int times) {
        forcedTransCode = transCode;
        forcedTransMsg = transMsg;
        forcedTimes = times;
    }

    /** While on, every Signature header is made over other bytes than the body, so it does not verify. */
    public synchronized void breakSignatures(boolean on) {
        breakSignatures = on;
    }

    // ---------------------------------------------------------------- HTTP

    private void handleApi(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api/KeyExchange")) {
                keyExchange(exchange, raw);
            } else if (path.equals("/api/GetCardKind")) {
                JsonObject answer;
                synchronized (this) {
                    answer = getCardKind(JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject());
                }
                send(exchange, 200, gson.toJson(answer), new HashMap<>());
            } else {
                encryptedCall(exchange, path, raw);
            }
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("TransCode", 500);
            error.addProperty("TransMsg", "stand-in gateway error: " + e);
            send(exchange, 500, gson.toJson(error), new HashMap<>());
        }
    }

    private void keyExchange(HttpExchange exchange, byte[] raw) throws Exception {
        String uuid = exchange.getRequestHeaders().getFirst("UUID");
        PublicKey appKey;
        try {
            String publicKey = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject().get("PublicKey").getAsString();
            appKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
        } catch (Exception e) {
            sendEnvelope(exchange, CANNOT_READ_REQUEST, "cannot read the public key");
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            appKeys.put(uuid, appKey);
            keyIds.put(uuid, "K" + (++sequence));
            answer.addProperty("RtnCode", 1);
            answer.addProperty("RtnMsg", "成功");
            answer.addProperty("ServerPublicKey", Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded()));
            answer.addProperty("KeyID", keyIds.get(uuid));
        }
        reply(exchange, appKey, answer);
    }

    private void encryptedCall(HttpExchange exchange, String path, byte[] raw) throws Exception {
        String uuid = exchange.getRequestHeaders().getFirst("UUID");
        PublicKey appKey;
        JsonObject request;
        try {
            synchronized (this) {
                appKey = appKeys.get(uuid);
                if (appKey == null || !keyIds.get(uuid).equals(exchange.getRequestHeaders().getFirst("TrxHashKey"))) {
                    throw new IllegalArgumentException("unknown app key");
                }
            }
            JsonObject keyInfo = JsonParser.parseString(new String(rsa(Cipher.DECRYPT_MODE, serverKeys.getPrivate(), 256,
                    decode(exchange.getRequestHeaders().getFirst("KeyInfo"))), StandardCharsets.UTF_8)).getAsJsonObject();
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(appKey);
            signature.update(raw);
            if (!signature.verify(decode(exchange.getRequestHeaders().getFirst("Signature")))) {
                throw new IllegalArgumentException("request signature does not verify");
            }
            String data = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject().get("Data").getAsString();
            byte[] plain = aes(Cipher.DECRYPT_MODE, keyInfo.get("key").getAsString(), keyInfo.get("iv").getAsString(), decode(data));
            request = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            sendEnvelope(exchange, CANNOT_READ_REQUEST, "cannot read the request");
            return;
        }

        JsonObject answer;
        synchronized (this) {
            if (forcedTimes > 0) {
                forcedTimes--;
                answer = null;
            } else {
                switch (path) {
                    case "/api/GetUIInfo": answer = getUIInfo(uuid, request); break;
                    case "/api/GetPayToken": answer = getPayToken(request); break;
                    case "/api/BindPaymentInfo": answer = bindPaymentInfo(request); break;
                    case "/api/EditBindCard": answer = editBindCard(request); break;
                    case "/api/DeleteBindCard": answer = deleteBindCard(request); break;
                    case "/api/CreatePayment": answer = createPayment(uuid, request); break;
                    case "/api/GetAppItemListXML": answer = getAppItemListXML(request); break;
                    default: answer = new JsonObject();
                }
            }
        }
        if (answer == null) {
            sendEnvelope(exchange, forcedTransCode, forcedTransMsg);
        } else if (answer.size() == 0) {
            sendEnvelope(exchange, 404, "no such call: " + path);
        } else {
            reply(exchange, appKey, answer);
        }
    }

    // answer encrypted for the app: Data = AES(URL-encoded Json), KeyInfo = RSA(app key, {"key","iv"})
    private void reply(HttpExchange exchange, PublicKey appKey, JsonObject answer) throws Exception {
        String key = randomText(32);
        String iv = randomText(16);
        byte[] plain = URLEncoder.encode(gson.toJson(answer), "UTF-8").getBytes(StandardCharsets.US_ASCII);

        JsonObject envelope = new JsonObject();
        envelope.addProperty("TransCode", 1);
        envelope.addProperty("TransMsg", "Success");
        envelope.addProperty("Data", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv, plain)));

        JsonObject keyInfo = new JsonObject();
        keyInfo.addProperty("key", key);
        keyInfo.addProperty("iv", iv);
        Map<String, String> headers = new HashMap<>();
        headers.put("KeyInfo", Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, appKey, 245, gson.toJson(keyInfo).getBytes(StandardCharsets.UTF_8))));
        send(exchange, 200, gson.toJson(envelope), headers);
    }

    private void sendEnvelope(HttpExchange exchange, int transCode, String transMsg) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("TransCode", transCode);
        envelope.addProperty("TransMsg", transMsg);
        send(exchange, 200, gson.toJson(envelope), new HashMap<>());
    }

    private void send(HttpExchange exchange, int status, String json, Map<String, String> headers) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(serverKeys.getPrivate());
            signature.update(body);
            if (breakSignatures) {
                signature.update((byte) 0);
            }
            headers.put("Signature", Base64.getEncoder().encodeToString(signature.sign()));
        } catch (Exception e) {
            throw new IOException(e);
        }
        headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handlePage(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "text/html; charset=utf-8";
        synchronized (this) {
            String html = pages.get(path);
            if (path.equals("/favicon.ico")) {
                body = new byte[0];
                type = "image/x-icon";
            } else if (html == null) {
                body = page("找不到頁面", "<p>" + path + "</p>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
                return;
            } else {
                if ("POST".equals(exchange.getRequestMethod())) {
                    paidPages.add(path);
                }
                body = (paidPages.contains(path) ? page("驗證完成", "<p>交易已完成，請返回商店。</p>") : html).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- the calls

    private JsonObject getUIInfo(String uuid, JsonObject request) {
        String token = text(request, "Token");
        JsonObject trade = trades.get(token);
        if (trade == null) {
            return result(10100001, "查無此交易");
        }
        sessions.put(uuid, token);
        JsonObject answer = trade.deepCopy();
        if (!answer.has("RtnCode")) {
            answer.addProperty("RtnCode", 1);
            answer.addProperty("RtnMsg", "成功");
        }
        answer.add("CardList", cardList(token));
        if (!answer.has("PaymentUIType")) {
            answer.addProperty("PaymentUIType", 2);
        }
        return answer;
    }

    private JsonObject getPayToken(JsonObject request) {
        String token = text(request, "Token");
        if (!trades.containsKey(token)) {
            return result(10100001, "查無此交易");
        }
        JsonObject cardInfo = request.has("CardInfo") ? request.getAsJsonObject("CardInfo") : new JsonObject();
        String cardNo = text(cardInfo, "CardNo");
        if (cardNo == null || !luhn(cardNo)) {
            return result(10100011, "卡號錯誤");
        }
        if (!validExpiry(text(cardInfo, "CardValidMM"), text(cardInfo, "CardValidYY"))) {
            return result(10100012, "有效期限錯誤");
        }
        String cvv = text(cardInfo, "CardCVV2");
        if (cvv == null || !cvv.matches("[0-9]{3,4}")) {
            return result(10100013, "安全碼錯誤");
        }
        Card card = newCard(cardNo, text(cardInfo, "CardValidMM"), text(cardInfo, "CardValidYY"), cvv);
        if (number(cardInfo, "RememberCard") == 1) {
            bind(token, card);
        }
        Payment payment = new Payment();
        payment.token = token;
        payment.card = card;
        payment.creditInstallment = number(request, "CreditInstallment");
        payment.flexibleInstallment = number(request, "FlexibleInstallment");
        return payTokenAnswer(payment);
    }

    // pays with a bound card (PayToken + CVV) or an ATM bank: a PayToken for CreatePayment
    private JsonObject bindPaymentInfo(JsonObject request) {
        Payment payment = new Payment();
        String atmBankCode = text(request, "ATMBankCode");
        String payToken = text(request, "PayToken");
        Card card = findBoundCard(payToken);
        if (atmBankCode != null && !atmBankCode.isEmpty()) {
            payment.atmBankCode = atmBankCode;
            payment.token = tokenOfCode(null, atmBankCode);
            if (payment.token == null) {
                return result(10100021, "查無此銀行代碼");
            }
        } else if (card == null) {
            return result(10100022, "查無此綁定卡片");
        } else if (!card.cvv.equals(text(request, "CardCVV2"))) {
            return result(10100013, "安全碼錯誤");
        } else {
            payment.card = card;
            payment.token = tokenOfCard(card);
        }
        payment.creditInstallment = number(request, "CreditInstallment");
        payment.flexibleInstallment = number(request, "FlexibleInstallment");
        return payTokenAnswer(payment);
    }

    private JsonObject editBindCard(JsonObject request) {
        JsonObject cardInfo = request.has("CardInfo") ? request.getAsJsonObject("CardInfo") : new JsonObject();
        Card card = findBoundCard(text(cardInfo, "PayToken"));
        if (card == null) {
            return result(10100022, "查無此綁定卡片");
        }
        if (!validExpiry(text(cardInfo, "CardValidMM"), text(cardInfo, "CardValidYY"))) {
            return result(10100012, "有效期限錯誤");
        }
        String cvv = text(cardInfo, "CardCVV2");
        if (cvv == null || !cvv.matches("[0-9]{3,4}")) {
            return result(10100013, "安全碼錯誤");
        }
        card.validMM = text(cardInfo, "CardValidMM");
        card.validYY = text(cardInfo, "CardValidYY");
        card.cvv = cvv;
        JsonObject answer = result(1, "成功");
        answer.addProperty("PayToken", card.payToken);
        return answer;
    }

    private JsonObject deleteBindCard(JsonObject request) {
        String payToken = text(request, "PayToken");
        for (Map<String, Card> cards : boundCards.values()) {
            if (cards.remove(payToken) != null) {
                payTokens.remove(payToken);
                return result(1, "成功");
            }
        }
        return result(10100022, "查無此綁定卡片");
    }

    private JsonObject createPayment(String uuid, JsonObject request) {
        String code = text(request, "PayToken");
        Payment payment = payTokens.get(code);
        String token;
        String type;
        if (payment != null) {
            token = payment.token;
            type = payment.card != null ? "Card" : "ATM";
            if (payment.atmBankCode != null) {
                code = payment.atmBankCode;
            }
        } else {
            token = tokenOfCode(sessions.get(uuid), code);
            type = token == null ? null : typeOfCode(trades.get(token), code);
        }
        if (type == null) {
            return result(10100031, "查無此付款代碼");
        }
        JsonObject trade = trades.get(token);
        int amount = number(trade, "TotalAmount");
        Calendar now = Calendar.getInstance();
        String tradeNo = new SimpleDateFormat("yyMMddHHmmss").format(now.getTime()) + String.format("%04d", ++sequence);

        JsonObject answer = result(1, "交易成功");
        for (String field : new String[]{"PlatformID", "MerchantID", "CustomField"}) {
            if (trade.has(field)) {
                answer.add(field, trade.get(field));
            }
        }
        answer.addProperty("RqID", randomText(20));

        boolean declined = type.equals("Card") && (declinedCards.containsKey(payment.card.cardNo)
                || !validExpiry(payment.card.validMM, payment.card.validYY));
        boolean threeD = type.equals("Card") && threeDCards.contains(payment.card.cardNo);
        boolean paid = type.equals("Card") && !threeD && !declined;
        JsonObject order = new JsonObject();
        order.addProperty("MerchantTradeNo", trade.has("MerchantTradeNo") ? text(trade, "MerchantTradeNo") : "M" + tradeNo);
        order.addProperty("TradeNo", tradeNo);
        order.addProperty("TradeDate", date(now, 0, "yyyy/MM/dd HH:mm:ss"));
        order.addProperty("PaymentDate", paid ? date(now, 0, "yyyy/MM/dd HH:mm:ss") : "");
        order.addProperty("TradeAmt", amount);
        order.addProperty("ChargeFee", 0);
        order.addProperty("TradeStatus", paid ? "1" : "0");
        answer.add("OrderInfo", order);

        if (declined) {
            Object[] reason = declinedCards.containsKey(payment.card.cardNo)
                    ? declinedCards.get(payment.card.cardNo) : new Object[]{10100012, "卡片已過期"};
            answer.addProperty("RtnCode", (Integer) reason[0]);
            answer.addProperty("RtnMsg", (String) reason[1]);
            order.addProperty("PaymentType", "Credit_CreditCard");
            answer.add("CardInfo", cardResult(payment, amount, now, false));
            return answer;
        }

        switch (type) {
            case "Card": {
                order.addProperty("PaymentType", "Credit_CreditCard");
                answer.add("CardInfo", cardResult(payment, amount, now, paid));
                if (threeD) {
                    JsonObject threeDInfo = new JsonObject();
                    threeDInfo.addProperty("ThreeDURL", addPage("3d/" + tradeNo, page("3-D 驗證",
                            "<p>卡號 " + mask(payment.card.cardNo) + "，金額 NT$ " + amount + "</p>"
                                    + "<form method=\"post\"><button type=\"submit\">確認</button></form>")));
                    answer.add("ThreeDInfo", threeDInfo);
                }
                break;
            }
            case "ATM": {
                order.addProperty("PaymentType", "ATM_" + code);
                JsonObject atm = new JsonObject();
                atm.addProperty("BankCode", code);
                atm.addProperty("vAccount", digits(14));
                atm.addProperty("ExpireDate", date(now, 3, "yyyy/MM/dd"));
                answer.add("ATMInfo", atm);
                break;
            }
            case "CVS": {
                order.addProperty("PaymentType", "CVS_CVS");
                String paymentNo = "GW" + digits(12);
                JsonObject cvs = new JsonObject();
                cvs.addProperty("PaymentNo", paymentNo);
                // the trade's CVSInfo.ExpireTime in minutes (7 days when it names none)
                JsonObject cvsInfo = trade.has("CVSInfo") ? trade.getAsJsonObject("CVSInfo") : new JsonObject();
                Calendar expire = (Calendar) now.clone();
                expire.add(Calendar.MINUTE, cvsInfo.has("ExpireTime") ? number(cvsInfo, "ExpireTime") : 7 * 24 * 60);
                cvs.addProperty("ExpireDate", date(expire, 0, "yyyy/MM/dd HH:mm:ss"));
                cvs.addProperty("PaymentURL", addPage("cvs/" + paymentNo, page("超商代碼繳費",
                        "<p>繳費代碼 " + paymentNo + "</p><p>金額 NT$ " + amount + "</p><p>繳費期限 " + cvs.get("ExpireDate").getAsString() + "</p>")));
                answer.add("CVSInfo", cvs);
                break;
            }
            case "Barcode": {
                order.addProperty("PaymentType", "BARCODE_BARCODE");
                JsonObject barcode = new JsonObject();
                barcode.addProperty("ExpireDate", date(now, 7, "yyyy/MM/dd"));
                barcode.addProperty("Barcode1", date(now, 7, "yyMMdd") + "7GW");
                barcode.addProperty("Barcode2", digits(16));
                barcode.addProperty("Barcode3", date(now, 7, "MMdd") + String.format("%011d", amount));
                answer.add("BarcodeInfo", barcode);
                break;
            }
            default: {
                order.addProperty("PaymentType", "UnionPay");
                JsonObject unionPay = new JsonObject();
                unionPay.addProperty("UnionPayURL", addPage("unionpay/" + tradeNo, page("銀聯卡付款",
                        "<p>金額 NT$ " + amount + "</p><form method=\"post\"><button type=\"submit\">付款</button></form>")));
                answer.add("UnionPayInfo", unionPay);
                Payment unionPayment = new Payment();
                answer.add("CardInfo", cardResult(unionPayment, amount, now, false));
            }
        }
        return answer;
    }

    private JsonObject getAppItemListXML(JsonObject request) {
        String clientId = text(request, "ClientID");
        int platformId = number(request, "PlatformID");
        Set<String> items = new java.util.TreeSet<>();
        boolean known = false;
        for (JsonObject trade : trades.values()) {
            if (clientId != null && clientId.equals(text(trade, "MerchantID"))) {
                known = true;
                JsonObject types = trade.has("PaymentTypeList") ? trade.getAsJsonObject("PaymentTypeList") : new JsonObject();
                for (Map.Entry<String, JsonElement> type : types.entrySet()) {
                    if (type.getValue().isJsonPrimitive() && type.getValue().getAsInt() == 1) {
                        items.add(type.getKey());
                    }
                }
            }
        }
        if (!known) {
            return result(10100041, "查無此商店");
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><AppItemList PlatformID=\"")
                .append(platformId).append("\" ClientID=\"").append(clientId).append("\">");
        for (String item : items) {
            xml.append("<AppItem PaymentType=\"").append(item).append("\"/>");
        }
        xml.append("</AppItemList>");
        JsonObject answer = result(1, "成功");
        answer.addProperty("AppItemListXML", xml.toString());
        return answer;
    }

    private JsonObject getCardKind(JsonObject request) {
        String bin = text(request, "CardBIN");
        if (bin == null || !bin.matches("[0-9]{6,9}")) {
            return result(10100051, "卡號 BIN 錯誤");
        }
        String[] bank = bankOf(bin);
        JsonObject answer = result(1, "成功");
        JsonObject binCodeInfo = new JsonObject();
        binCodeInfo.addProperty("BankCode", bank == null ? "" : bank[0]);
        answer.add("BINCodeInfo", binCodeInfo);
        return answer;
    }

    // ---------------------------------------------------------------- held state

    private Card newCard(String cardNo, String validMM, String validYY, String cvv) {
        Card card = new Card();
        card.cardNo = cardNo;
        card.validMM = validMM;
        card.validYY = validYY;
        card.cvv = cvv;
        String[] bank = bankOf(cardNo);
        card.bankCode = bank == null ? null : bank[0];
        card.bankName = bank == null ? "" : bank[1];
        card.cardType = cardType(cardNo);
        card.payToken = randomText(32);
        return card;
    }

    private void bind(String token, Card card) {
        Map<String, Card> cards = boundCards.computeIfAbsent(token, key -> new LinkedHashMap<>());
        cards.values().removeIf(bound -> bound.cardNo.equals(card.cardNo));
        cards.put(card.payToken, card);
        Payment payment = new Payment();
        payment.token = token;
        payment.card = card;
        payTokens.put(card.payToken, payment);
    }

    private JsonArray cardList(String token) {
        JsonArray list = new JsonArray();
        for (Card card : boundCards.getOrDefault(token, new LinkedHashMap<>()).values()) {
            JsonObject item = new JsonObject();
            item.addProperty("PayToken", card.payToken);
            item.addProperty("BankName", card.bankName);
            item.addProperty("BankCode", card.bankCode);
            item.addProperty("Card6No", card.cardNo.substring(0, 6));
            item.addProperty("Card4No", card.cardNo.substring(card.cardNo.length() - 4));
            item.addProperty("CardType", card.cardType);
            item.addProperty("IsValid", validExpiry(card.validMM, card.validYY) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    private Card findBoundCard(String payToken) {
        for (Map<String, Card> cards : boundCards.values()) {
            if (payToken != null && cards.containsKey(payToken)) {
                return cards.get(payToken);
            }
        }
        return null;
    }

    private String tokenOfCard(Card card) {
        for (Map.Entry<String, Map<String, Card>> entry : boundCards.entrySet()) {
            if (entry.getValue().containsValue(card)) {
                return entry.getKey();
            }
        }
        return null;
    }

    // the trade that lists this code: the app's own trade first, then the latest registered
    private String tokenOfCode(String sessionToken, String code) {
        if (sessionToken != null && trades.containsKey(sessionToken) && typeOfCode(trades.get(sessionToken), code) != null) {
            return sessionToken;
        }
        List<String> tokens = new ArrayList<>(trades.keySet());
        for (int i = tokens.size() - 1; i >= 0; i--) {
            if (typeOfCode(trades.get(tokens.get(i)), code) != null) {
                return tokens.get(i);
            }
        }
        return null;
    }

    private static String typeOfCode(JsonObject trade, String code) {
        if (code == null) {
            return null;
        }
        if (trade.has("ATMInfo") && trade.getAsJsonObject("ATMInfo").has("BankList")) {
            for (JsonElement bank : trade.getAsJsonObject("ATMInfo").getAsJsonArray("BankList")) {
                if (code.equals(text(bank.getAsJsonObject(), "BankCode"))) {
                    return "ATM";
                }
            }
        }
        for (String type : new String[]{"CVS", "Barcode", "UnionPay"}) {
            if (trade.has(type + "Info") && code.equals(text(trade.getAsJsonObject(type + "Info"), "PayCode"))) {
                return type;
            }
        }
        return null;
    }

    private JsonObject payTokenAnswer(Payment payment) {
        String payToken = randomText(32);
        payTokens.put(payToken, payment);
        JsonObject answer = result(1, "成功");
        answer.addProperty("PayToken", payToken);
        return answer;
    }

    private JsonObject cardResult(Payment payment, int amount, Calendar now, boolean authorized) {
        JsonObject card = new JsonObject();
        int stage = payment.creditInstallment > 1 ? payment.creditInstallment : 0;
        card.addProperty("AuthCode", authorized ? digits(6) : "");
        card.addProperty("Gwsr", sequence);
        card.addProperty("ProcessDate", date(now, 0, "yyyy/MM/dd HH:mm:ss"));
        card.addProperty("Stage", stage);
        card.addProperty("Staed", stage > 0 ? amount / stage : 0);
        card.addProperty("Stast", stage > 0 ? amount - amount / stage * (stage - 1) : 0);
        card.addProperty("Amount", amount);
        card.addProperty("Eci", 0);
        if (payment.card != null) {
            card.addProperty("Card6No", payment.card.cardNo.substring(0, 6));
            card.addProperty("Card4No", payment.card.cardNo.substring(payment.card.cardNo.length() - 4));
        }
        return card;
    }

    private String[] bankOf(String cardNo) {
        String[] found = null;
        int length = 0;
        for (Map.Entry<String, String[]> bank : banks.entrySet()) {
            if (cardNo.startsWith(bank.getKey()) && bank.getKey().length() > length) {
                found = bank.getValue();
                length = bank.getKey().length();
            }
        }
        return found;
    }

    // the brand by the leading digits (names as the SDK's card.CardBrand)
    private static String cardType(String cardNo) {
        if (cardNo.startsWith("34") || cardNo.startsWith("37")) {
            return "AMEX";
        } else if (cardNo.startsWith("35")) {
            return "JCB";
        } else if (cardNo.startsWith("62")) {
            return "UNIONPAY";
        } else if (cardNo.startsWith("4")) {
            return "VISA";
        } else if (cardNo.matches("(5[1-5]|2[2-7]).*")) {
            return "MASTERCARD";
        }
        return "";
    }

    private String addPage(String name, String html) {
        pages.put("/pages/" + name, html);
        return baseUrl + "pages/" + name;
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<link rel=\"icon\" href=\"data:,\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + content + "</body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject result(int rtnCode, String rtnMsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RtnCode", rtnCode);
        answer.addProperty("RtnMsg", rtnMsg);
        return answer;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static int number(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsInt() : 0;
    }

    private static boolean luhn(String cardNo) {
        if (!cardNo.matches("[0-9]{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    // MM 01-12 and YY (two digits) not before this month
    private static boolean validExpiry(String mm, String yy) {
        if (mm == null || yy == null || !mm.matches("0[1-9]|1[0-2]") || !yy.matches("[0-9]{2}")) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int expiry = (2000 + Integer.parseInt(yy)) * 12 + Integer.parseInt(mm);
        return expiry >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    private static String mask(String cardNo) {
        return cardNo.substring(0, 6) + "******" + cardNo.substring(cardNo.length() - 4);
    }

    private static String date(Calendar from, int days, String pattern) {
        Calendar calendar = (Calendar) from.clone();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    private String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private String randomText(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    private static byte[] decode(String base64) {
        return Base64.getMimeDecoder().decode(base64);
    }

    private static byte[] aes(int mode, String key, String iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
        return cipher.doFinal(data);
    }

    private static byte[] rsa(int mode, Key key, int blockSize, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: args = [port] [token=trade.json ...]; prints the base URL and serves until stopped. */
    public static void main(String[] args) throws Exception {
        StandInGateway gateway = new StandInGateway();
        for (int i = 1; i < args.length; i++) {
            String[] trade = args[i].split("=", 2);
            gateway.registerTrade(trade[0], new String(Files.readAllBytes(Paths.get(trade[1])), StandardCharsets.UTF_8));
        }
        String url = gateway.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in payment gateway at " + url + "  (point the SDK at it: -D" + URL_PROPERTY + "=" + url + ")");
        Thread.currentThread().join();
    }
}
