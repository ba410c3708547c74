/*
 * Sends requests to a payment gateway and returns decrypted reply JSON through PaymentCallback.
 * exchangeKeys posts the device public key. When the gateway accepts it, exchangeKeys stores the
 * server public key, a key ID and a uuid/environment record in a private preferences file;
 * clearCredentials wipes that file along with the keystore entry. The seven other request methods
 * share one flow: an AES key and IV wrapped with the server public key into a header, an
 * AES-encrypted body signed with the keystore key, a blocking execute(), and reply decryption with
 * a key unwrapped by that private key. A ReqSignVerifyFalseException on a first attempt triggers
 * clearCredentials, exchangeKeys and one retry.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Response;

import api.ApiClientFactory;
import api.ApiEnvironment;
import api.ApiService;
import headers.ApiHeaders;
import config.LocaleProvider;
import log.ResponseLogger;
import crypto.CertificateParser;
import crypto.KeyStoreHolder;
import security.keystore.CertificateStore;
import security.rsa.RsaKeyType;
import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.BaseEncRequest;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqBindPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqDeleteBindCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEditBindCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEncKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetAppItemListXML;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.ServerPublicKeyInfo;

public class PaymentClient {

    /**
     * Held for the client's lifetime and used for preferences, header values and LocaleProvider
     * lookups, so whatever Context is passed stays reachable as long as this client is.
     */
    public Context context;
    /**
     * Content type given to every request body, both the plain key-exchange body and the
     * BaseEncRequest envelopes.
     */
    public MediaType jsonMediaType = MediaType.parse("application/json");

    public PaymentClient(Context context) {
        this.context = context;
    }

    /**
     * Deletes the keystore entry under the alias that every request signs with and decrypts
     * replies with. It then empties the whole preferences file, not just the three keys
     * exchangeKeys writes. The retry path in each request method runs this first, so the
     * certificate it then reads and sends to exchangeKeys is fetched after the old entry is gone.
     */
    public void clearCredentials() {
        //清除KeyStore
        try {
            KeyStore keyStore = KeyStoreHolder.getKeyStore();
            String alias = "paymentGatewayAPIKey";

            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
            }
        } catch (Exception e) {
            // The exception is swallowed here so that the preferences below are still cleared when
            // the keystore cannot be opened or the delete fails.
            Log.getStackTraceString(e);
        }

        //清除SharePreference
        SharedPreferences.Editor editor = this.context.getSharedPreferences ("pg_sdk_002", Context.MODE_PRIVATE).edit();
        // clear() drops every key in the file. apply() updates the in-memory copy at once and
        // writes to disk in the background, so a key exchange that runs right after in the same
        // process already sees empty preferences.
        editor.clear();
        editor.apply();
    }

    /**
     * Performs the handshake the encrypted calls depend on; certificate becomes the body of
     * ReqEncKeyExchange, and the retry paths pass the Base64 of the keystore public key here.
     * Unlike the other requests, the body is neither encrypted nor signed and no KeyInfo header is
     * sent, since no server key need be stored yet; only the reply is decrypted. onSuccess
     * receives the decrypted JSON whenever HTTP 200 and TransCode 1 hold, even when RtnCode is not
     * 1 and nothing was stored, so callers must check RtnCode.
     */
    public void exchangeKeys(final PaymentCallback callback, final String certificate) {
        try {
            // The service for the ecpg environment is obtained from ApiClientFactory on each call;
            // every request method in this class uses that same environment.
            ApiService apiService = ApiClientFactory.create(context, ApiEnvironment.ecpg);

            ReqEncKeyExchange req = new ReqEncKeyExchange(certificate);
            String reqJson = JsonUtil.toJson(req);
            RequestBody requestBody = RequestBody.create(reqJson, jsonMediaType);

            String uuid = ApiHeaders.getUuid(context);
            String clientInfo = ApiHeaders.getClientInfo(context);
            String uuidHash = ApiHeaders.getUuidHash(context);
            // Only uuid, its hash and client info travel as headers here; the encrypted calls add
            // the wrapped key, a signature and trxHashKey on top of these.
            Call<BaseEncResponse> exchangeKeys = apiService.exchangeKeys(uuid, uuidHash, clientInfo, requestBody);
            // execute() blocks until the reply arrives, so the callback fires on this thread
            // before the method returns; Android rejects network work on the main thread, so
            // callers must invoke this from a background thread.
            Response<BaseEncResponse> exchangeKeysResponse = exchangeKeys.execute();

            String result = "";

            // Only the HTTP 200 branch reads body(); Retrofit leaves body() null for unsuccessful
            // codes and puts the payload in errorBody(), which the else branch forwards.
            if (exchangeKeysResponse.code() == 200) {
                // Only TransCode 1 leads to decrypting Data; any other code is reported through
                // onError with its TransMsg.
                if (exchangeKeysResponse.body().TransCode == 1) {
                    // The KeyInfo response header carries RSA ciphertext of a KeyInfo JSON holding
                    // the AES key and IV the server used for Data. decryptRsa opens it with the
                    // private key under the alias and RsaKeyType.rsa2048.
                    String base64KeyInfo = exchangeKeysResponse.raw().header("KeyInfo");

                    KeyStore keyStore = KeyStoreHolder.getKeyStore();
                    String alias = "paymentGatewayAPIKey";
                    PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);
                    byte[] keyInfo = CertificateParser.decryptRsa(key, RsaKeyType.rsa2048, base64KeyInfo);
                    // KeyInfo's key and iv are strings whose getBytes() output is used directly as
                    // AES key and IV, so string length fixes the byte size: a 16-character ASCII
                    // iv gives the 16 bytes of one AES block, and a 32-character key gives 32
                    // bytes.
                    KeyInfo resKeyInfo = JsonUtil.fromJson(new String(keyInfo), KeyInfo.class);

                    byte[] decryptAesJson = CertificateParser.decryptAes(exchangeKeysResponse.body().Data, resKeyInfo.key.getBytes(), resKeyInfo.iv.getBytes());
                    // The decrypted text is URL-decoded before use, so "%7B%22a%22%3A1%7D" becomes
                    // {"a":1} and each "+" becomes a space; JSON that legitimately holds a plus
                    // sign must arrive percent-encoded.
                    String resJson = URLDecoder.decode(new String(decryptAesJson), "UTF-8");

                    ResponseLogger.logDecryptedJson(resJson);

                    // Parsed from the URL-decoded text; onSuccess receives that text itself, not
                    // this object.
                    ResKeyExchange resKeyExchange = JsonUtil.fromJson(resJson, ResKeyExchange.class);

                    // Only RtnCode 1 persists anything; for other codes the stored values stay as
                    // they were, or stay empty after clearCredentials.
                    if (resKeyExchange.RtnCode == 1) {
                        //存server public key
                        String base64ServerPublicKey = resKeyExchange.ServerPublicKey;

                        SharedPreferences.Editor editor = this.context.getSharedPreferences ("pg_sdk_002", Context.MODE_PRIVATE).edit();
                        // Each value passes through CertificateParser.protectValue before storage.
                        // Each of the three writes uses its own editor and apply(), so they land
                        // as three separate updates rather than one.
                        editor.putString("KEY_002_002", CertificateParser.protectValue(this.context, base64ServerPublicKey));
                        editor.apply();

                        //存KeyID
                        String serverKeyId = resKeyExchange.KeyID;

                        editor = this.context.getSharedPreferences ("pg_sdk_002", Context.MODE_PRIVATE).edit();
                        editor.putString("KEY_002_004", CertificateParser.protectValue(this.context, serverKeyId));
                        editor.apply();

                        //存serverPublicKeyInfo
                        ServerPublicKeyInfo serverPublicKeyInfo = new ServerPublicKeyInfo();
                        // Records the uuid and environment in effect when this server key was
                        // obtained, stored next to the key and its ID.
                        serverPublicKeyInfo.setUuid(ApiHeaders.getUuid(this.context));
                        serverPublicKeyInfo.setEnv(LocaleProvider.getEnvironment(this.context));

                        String serverPublicKeyInfoJson = JsonUtil.toJson(serverPublicKeyInfo);

                        editor = this.context.getSharedPreferences ("pg_sdk_002", Context.MODE_PRIVATE).edit();
                        editor.putString("KEY_002_003", CertificateParser.protectValue(this.context, serverPublicKeyInfoJson));
                        editor.apply();
                    }

                    // Reached for any RtnCode with the raw decrypted JSON; the return that follows
                    // keeps the shared onError call below from also firing.
                    callback.onSuccess(resJson);
                    return;
                }
                else {
                    // A new envelope carrying only TransCode and TransMsg is serialized for
                    // onError, so Data from the failed reply is not passed on; e.g. TransCode 2
                    // with TransMsg "x" yields JSON with TransCode 2 and TransMsg "x".
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = exchangeKeysResponse.body().TransCode;
                    baseEncResponse.TransMsg = exchangeKeysResponse.body().TransMsg;

                    result = JsonUtil.toJson(baseEncResponse);
                }
            }
            else {
                // For any code other than 200 the error body text is forwarded unchanged, so
                // onError may receive either this text or the rewrapped envelope JSON.
                result = exchangeKeysResponse.errorBody().string();
            }

            callback.onError(result);

        } catch (Exception e) {
            // Network failures, keystore or decryption errors and JSON parsing errors all end
            // here; this method itself never retries.
            callback.onException(e);
        }
    }

    /**
     * Sends ReqGetUIInfo built from token; apiCount is 0 on a caller's first call and 1 on the
     * single automatic retry. The parameters are captured by the anonymous callback below, which
     * re-invokes this method with the same values.
     */
    public void getUIInfo(final int apiCount, final PaymentCallback callback, String token, String authNo, boolean showResult) {
        try {
            ApiService apiService = ApiClientFactory.create(context, ApiEnvironment.ecpg);

            String uuid = ApiHeaders.getUuid(context);
            String clientInfo = ApiHeaders.getClientInfo(context);
            String uuidHash = ApiHeaders.getUuidHash(context);
            // createAppKeyInfo is called once per request; its key and IV both encrypt this body
            // and travel, RSA-wrapped, in the KeyInfo header, so a retry uses whatever pair the
            // new call obtains.
            AppKeyInfo appKeyInfo = CertificateParser.createAppKeyInfo();

            String keyInfoJson = JsonUtil.toJson(
                    new KeyInfo(appKeyInfo.getKey(),
                            appKeyInfo.getIv()));

            String serverPublicKey = LocaleProvider.getServerPublicKey(this.context);

            // Wrapping the request's AES key and IV with the server public key lets the server
            // decrypt the body; the reply comes back under a different key carried in its own
            // KeyInfo header.
            String base64KeyInfo = CertificateParser.encryptWithPublicKey(serverPublicKey, keyInfoJson.getBytes());

            ReqGetUIInfo req = new ReqGetUIInfo(token);
            String reqJson = JsonUtil.toJson(req);
            // The request JSON is AES-encrypted with this call's key and IV, then placed in a
            // BaseEncRequest envelope that is itself serialized as the JSON body.
            String encrypted = CertificateParser.encryptAes(reqJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(encrypted);

            RequestBody requestBody = RequestBody.create(JsonUtil.toJson(baseEncRequest), jsonMediaType);

            //暗號
            Buffer buffer = new Buffer();
            // Writing the RequestBody into an okio Buffer yields the serialized envelope, so the
            // signature covers the outer JSON carrying the ciphertext rather than the inner
            // request JSON. The String round trip and getBytes() both use the platform default
            // charset, UTF-8 on Android.
            requestBody.writeTo(buffer);
            String reqString = new String(buffer.readByteArray());

            // Signed with the private key under the alias, the same key whose public part the
            // retry path sends to exchangeKeys.
            String signature = CertificateParser.signWithAlias("paymentGatewayAPIKey", reqString.getBytes());
            String trxHashKey = ApiHeaders.getTrxHashKey(context);

            // authNo goes in the first slot and the body last; this argument order is shared by
            // all seven encrypted calls, with editBindCard putting bindID in the first slot.
            Call<BaseEncResponse> getUIInfo = apiService.getUIInfo(authNo, uuid, uuidHash, clientInfo, base64KeyInfo, signature, trxHashKey, requestBody);
            Response<BaseEncResponse> getUIInfoResponse = getUIInfo.execute();

            String result = "";

            if (getUIInfoResponse.code() == 200) {
                if (getUIInfoResponse.body().TransCode == 1) {
                    // base64KeyInfo2 is the server's reply key, distinct from base64KeyInfo sent
                    // above, and is unwrapped with the keystore private key rather than anything
                    // the server public key can open.
                    String base64KeyInfo2 = getUIInfoResponse.raw().header("KeyInfo");

                    KeyStore keyStore = KeyStoreHolder.getKeyStore();
                    String alias = "paymentGatewayAPIKey";
                    PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);
                    byte[] keyInfo = CertificateParser.decryptRsa(key, RsaKeyType.rsa2048, base64KeyInfo2);
                    KeyInfo resKeyInfo = JsonUtil.fromJson(new String(keyInfo), KeyInfo.class);

                    byte[] decryptAesJson = CertificateParser.decryptAes(getUIInfoResponse.body().Data, resKeyInfo.key.getBytes(), resKeyInfo.iv.getBytes());
                    String resJson = URLDecoder.decode(new String(decryptAesJson), "UTF-8");

                    ResponseLogger.logDecryptedJson(resJson);

                    // The decrypted, URL-decoded JSON goes to onSuccess without checking any
                    // return code inside it, unlike exchangeKeys, which inspects RtnCode.
                    callback.onSuccess(resJson);
                    return;
                }
                else {
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = getUIInfoResponse.body().TransCode;
                    baseEncResponse.TransMsg = getUIInfoResponse.body().TransMsg;

                    result = JsonUtil.toJson(baseEncResponse);
                }
            }
            else {
                result = getUIInfoResponse.errorBody().string();
            }

            callback.onError(result);

        } catch (ReqSignVerifyFalseException ex) {
            // A first call passes apiCount 0, so a verification failure triggers re-exchange and a
            // retry with apiCount 1. If that retry fails verification too, 1 >= 1 sends the
            // exception to onException, capping the flow at two attempts.
            if (apiCount >= 1) {
                callback.onException(ex);
            }
            else {
                //簽章驗證失敗時重新交換金鑰後再試一次
                try {
                    //清除credentials
                    clearCredentials();

                    //KeyExchange
                    Certificate certificate = CertificateStore.getCertificate(this.context);
                    // The public key's encoded form, X.509 SubjectPublicKeyInfo for standard keys,
                    // becomes single-line Base64 because NO_WRAP omits line breaks; this string is
                    // the certificate exchangeKeys places in ReqEncKeyExchange.
                    String certificateBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                    // exchangeKeys runs synchronously, so this anonymous callback, and the retried
                    // call inside it, runs nested within this catch block on the same thread. Its
                    // onSuccess fires whenever the exchange returns TransCode 1, whatever the
                    // RtnCode.
                    this.exchangeKeys(new PaymentCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // PaymentClient.this reaches the outer instance from inside the
                            // anonymous class; the incremented count marks this as the one allowed
                            // retry.
                            PaymentClient.this.getUIInfo(apiCount + 1, callback, token, authNo, showResult);
                        }

                        @Override
                        public void onError(String json) {
                            // Key-exchange failures go to the original caller as they are, so the
                            // JSON here describes the exchange rather than getUIInfo's own
                            // request.
                            callback.onError(json);
                        }

                        @Override
                        public void onException(Exception e) {
                            callback.onException(e);
                        }
                    }, certificateBase64);
                } catch (Exception e) {
                    // Covers failures between clearing credentials and the exchange, such as
                    // reading the certificate; by then the stored credentials are already gone.
                    callback.onException(e);
                }
            }

        } catch (Exception e) {
            // Any other exception, including network errors, ends the call without a retry.
            callback.onException(e);
        }
    }

    /**
     * Same encrypted flow as getUIInfo. ReqEditBindCard holds cardInfo alone, and bindID is passed
     * to the service in the first slot, outside the ciphertext, where the other calls pass authNo.
     */
    public void editBindCard(final int apiCount, final PaymentCallback callback, CardInfo cardInfo, String bindID, boolean showResult) {
        try {
            ApiService apiService = ApiClientFactory.create(context, ApiEnvironment.ecpg);

            String uuid = ApiHeaders.getUuid(context);
            String clientInfo = ApiHeaders.getClientInfo(context);
            String uuidHash = ApiHeaders.getUuidHash(context);
            AppKeyInfo appKeyInfo = CertificateParser.createAppKeyInfo();

            String keyInfoJson = JsonUtil.toJson(
                    new KeyInfo(appKeyInfo.getKey(),
                            appKeyInfo.getIv()));

            String serverPublicKey = LocaleProvider.getServerPublicKey(this.context);

            String base64KeyInfo = CertificateParser.encryptWithPublicKey(serverPublicKey, keyInfoJson.getBytes());

            // The card data is inside the encrypted body; which bound card to edit is identified
            // only by bindID in the service call below.
            ReqEditBindCard req = new ReqEditBindCard(cardInfo);
            String reqJson = JsonUtil.toJson(req);
            String encrypted = CertificateParser.encryptAes(reqJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(encrypted);

            RequestBody requestBody = RequestBody.create(JsonUtil.toJson(baseEncRequest), jsonMediaType);

            //暗號
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String reqString = new String(buffer.readByteArray());

            String signature = CertificateParser.signWithAlias("paymentGatewayAPIKey", reqString.getBytes());
            String trxHashKey = ApiHeaders.getTrxHashKey(context);

            Call<BaseEncResponse> editBindCard = apiService.editBindCard(bindID, uuid, uuidHash, clientInfo, base64KeyInfo, signature, trxHashKey, requestBody);
            Response<BaseEncResponse> editBindCardResponse = editBindCard.execute();

            String result = "";

            if (editBindCardResponse.code() == 200) {
                if (editBindCardResponse.body().TransCode == 1) {
                    String base64KeyInfo2 = editBindCardResponse.raw().header("KeyInfo");

                    KeyStore keyStore = KeyStoreHolder.getKeyStore();
                    String alias = "paymentGatewayAPIKey";
                    PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);
                    byte[] keyInfo = CertificateParser.decryptRsa(key, RsaKeyType.rsa2048, base64KeyInfo2);
                    KeyInfo resKeyInfo = JsonUtil.fromJson(new String(keyInfo), KeyInfo.class);

                    byte[] decryptAesJson = CertificateParser.decryptAes(editBindCardResponse.body().Data, resKeyInfo.key.getBytes(), resKeyInfo.iv.getBytes());
                    String resJson = URLDecoder.decode(new String(decryptAesJson), "UTF-8");

                    ResponseLogger.logDecryptedJson(resJson);

                    callback.onSuccess(resJson);
                    return;
                }
                else {
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = editBindCardResponse.body().TransCode;
                    baseEncResponse.TransMsg = editBindCardResponse.body().TransMsg;

                    result = JsonUtil.toJson(baseEncResponse);
                }
            }
            else {
                result = editBindCardResponse.errorBody().string();
            }

            // onError receives either the rewrapped TransCode/TransMsg JSON or raw error body
            // text, so callers cannot assume one shape.
            callback.onError(result);

        } catch (ReqSignVerifyFalseException ex) {
            // Same two-attempt cap as the other calls: apiCount 0 retries once, 1 reports the
            // verification exception.
            if (apiCount >= 1) {
                callback.onException(ex);
            }
            else {
                //簽章驗證失敗時重新交換金鑰後再試一次
                try {
                    //清除credentials
                    clearCredentials();

                    //KeyExchange
                    Certificate certificate = CertificateStore.getCertificate(this.context);
                    String certificateBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                    this.exchangeKeys(new PaymentCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // The retry replays the same cardInfo object and bindID captured from
                            // the enclosing parameters, with apiCount raised to 1.
                            PaymentClient.this.editBindCard(apiCount + 1, callback, cardInfo, bindID, showResult);
                        }

                        @Override
                        public void onError(String json) {
                            callback.onError(json);
                        }

                        @Override
                        public void onException(Exception e) {
                            callback.onException(e);
                        }
                    }, certificateBase64);
                } catch (Exception e) {
                    callback.onException(e);
                }
            }
        } catch (Exception e) {
            callback.onException(e);
        }
    }

    /**
     * Requests a pay token; token, cardInfo and the two installment values all go inside the
     * encrypted ReqGetPayToken, while authNo travels outside it.
     */
    public void getPayToken(final int apiCount, final PaymentCallback callback, String token, CardInfo cardInfo, int creditInstallment, int flexibleInstallment, String authNo, boolean showResult) {
        try {
            ApiService apiService = ApiClientFactory.create(context, ApiEnvironment.ecpg);

            String uuid = ApiHeaders.getUuid(context);
            String clientInfo = ApiHeaders.getClientInfo(context);
            String uuidHash = ApiHeaders.getUuidHash(context);
            AppKeyInfo appKeyInfo = CertificateParser.createAppKeyInfo();

            String keyInfoJson = JsonUtil.toJson(
                    new KeyInfo(appKeyInfo.getKey(),
                            appKeyInfo.getIv()));

            String serverPublicKey = LocaleProvider.getServerPublicKey(this.context);

            String base64KeyInfo = CertificateParser.encryptWithPublicKey(serverPublicKey, keyInfoJson.getBytes());

            ReqGetPayToken req = new ReqGetPayToken(token, cardInfo, creditInstallment, flexibleInstallment);
            String reqJson = JsonUtil.toJson(req);
            String encrypted = CertificateParser.encryptAes(reqJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(encrypted);

            RequestBody requestBody = RequestBody.create(JsonUtil.toJson(baseEncRequest), jsonMediaType);

            //暗號
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String reqString = new String(buffer.readByteArray());

            // cardInfo reaches the wire only inside the AES ciphertext; the signature is taken
            // over the envelope holding that ciphertext.
            String signature = CertificateParser.signWithAlias("paymentGatewayAPIKey", reqString.getBytes());
            String trxHashKey = ApiHeaders.getTrxHashKey(context);

            Call<BaseEncResponse> getPayToken = apiService.getPayToken(authNo, uuid, uuidHash, clientInfo, base64KeyInfo, signature, trxHashKey, requestBody);
            Response<BaseEncResponse> getPayTokenResponse = getPayToken.execute();

            String result = "";

            if (getPayTokenResponse.code() == 200) {
                if (getPayTokenResponse.body().TransCode == 1) {
                    String base64KeyInfo2 = getPayTokenResponse.raw().header("KeyInfo");

                    KeyStore keyStore = KeyStoreHolder.getKeyStore();
                    String alias = "paymentGatewayAPIKey";
                    PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);
                    byte[] keyInfo = CertificateParser.decryptRsa(key, RsaKeyType.rsa2048, base64KeyInfo2);
                    KeyInfo resKeyInfo = JsonUtil.fromJson(new String(keyInfo), KeyInfo.class);

                    byte[] decryptAesJson = CertificateParser.decryptAes(getPayTokenResponse.body().Data, resKeyInfo.key.getBytes(), resKeyInfo.iv.getBytes());
                    String resJson = URLDecoder.decode(new String(decryptAesJson), "UTF-8");

                    ResponseLogger.logDecryptedJson(resJson);

                    callback.onSuccess(resJson);
                    return;
                }
                else {
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = getPayTokenResponse.body().TransCode;
                    baseEncResponse.TransMsg = getPayTokenResponse.body().TransMsg;

                    result = JsonUtil.toJson(baseEncResponse);
                }
            }
            else {
                result = getPayTokenResponse.errorBody().string();
            }

            callback.onError(result);

        } catch (ReqSignVerifyFalseException ex) {
            // On a second verification failure the exception is reported instead of starting
            // another key exchange.
            if (apiCount >= 1) {
                callback.onException(ex);
            }
            else {
                //簽章驗證失敗時重新交換金鑰後再試一次
                try {
                    //清除credentials
                    clearCredentials();

                    //KeyExchange
                    Certificate certificate = CertificateStore.getCertificate(this.context);
                    String certificateBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                    this.exchangeKeys(new PaymentCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // Every original argument is replayed unchanged except apiCount, so
                            // the retried request carries the same card and installment values.
                            PaymentClient.this.getPayToken(apiCount + 1, callback, token, cardInfo, creditInstallment, flexibleInstallment, authNo, showResult);
                        }

                        @Override
                        public void onError(String json) {
                            callback.onError(json);
                        }

                        @Override
                        public void onException(Exception e) {
                            callback.onException(e);
                        }
                    }, certificateBase64);
                } catch (Exception e) {
                    callback.onException(e);
                }
            }
        } catch (Exception e) {
            callback.onException(e);
        }
    }

    /**
     * Sends paymentToken and revision in ReqCreatePayment. A signature-verification failure on the
     * first attempt makes the same request go out a second time, with identical paymentToken and
     * revision, after a new key exchange.
     */
    public void createPayment(final int apiCount, final PaymentCallback callback, String paymentToken, String revision, String authNo, boolean showResult) {
        try {
            ApiService apiService = ApiClientFactory.create(context, ApiEnvironment.ecpg);

            String uuid = ApiHeaders.getUuid(context);
            String clientInfo = ApiHeaders.getClientInfo(context);
            String uuidHash = ApiHeaders.getUuidHash(context);
            AppKeyInfo appKeyInfo = CertificateParser.createAppKeyInfo();

            String keyInfoJson = JsonUtil.toJson(
                    new KeyInfo(appKeyInfo.getKey(),
                            appKeyInfo.getIv()));

            String serverPublicKey = LocaleProvider.getServerPublicKey(this.context);

            String base64KeyInfo = CertificateParser.encryptWithPublicKey(serverPublicKey, keyInfoJson.getBytes());

            ReqCreatePayment req = new ReqCreatePayment(paymentToken, revision);
            String reqJson = JsonUtil.toJson(req);
            String encrypted = CertificateParser.encryptAes(reqJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(encrypted);

            RequestBody requestBody = RequestBody.create(JsonUtil.toJson(baseEncRequest), jsonMediaType);

            //暗號
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String reqString = new String(buffer.readByteArray());

            String signature = CertificateParser.signWithAlias("paymentGatewayAPIKey", reqString.getBytes());
            String trxHashKey = ApiHeaders.getTrxHashKey(context);

            Call<BaseEncResponse> createPayment = apiService.createPayment(authNo, uuid, uuidHash, clientInfo, base64KeyInfo, signature, trxHashKey, requestBody);
            Response<BaseEncResponse> createPaymentResponse = createPayment.execute();

            String result = "";

            // Only a 200 status reaches the decryption branch; every other status code ends in
            // onError.
            if (createPaymentResponse.code() == 200) {
                if (createPaymentResponse.body().TransCode == 1) {
                    String base64KeyInfo2 = createPaymentResponse.raw().header("KeyInfo");

                    KeyStore keyStore = KeyStoreHolder.getKeyStore();
                    String alias = "paymentGatewayAPIKey";
                    PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);
                    byte[] keyInfo = CertificateParser.decryptRsa(key, RsaKeyType.rsa2048, base64KeyInfo2);
                    KeyInfo resKeyInfo = JsonUtil.fromJson(new String(keyInfo), KeyInfo.class);

                    byte[] decryptAesJson = CertificateParser.decryptAes(createPaymentResponse.body().Data, resKeyInfo.key.getBytes(), resKeyInfo.iv.getBytes());
                    String resJson = URLDecoder.decode(new String(decryptAesJson), "UTF-8");

                    ResponseLogger.logDecryptedJson(resJson);

                    callback.onSuccess(resJson);
                    return;
                }
                else {
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = createPaymentResponse.body().TransCode;
                    baseEncResponse.TransMsg = createPaymentResponse.body().TransMsg;

                    result = JsonUtil.toJson(baseEncResponse);
                }
            }
            else {
                result = createPaymentResponse.errorBody().string();
            }

            callback.onError(result);

        } catch (ReqSignVerifyFalseException ex) {
            if (apiCount >= 1) {
                // With apiCount already 1 the verification exception is final for this payment
                // request.
                callback.onException(ex);
            }
            else {
                //簽章驗證失敗時重新交換金鑰後再試一次
                try {
                    //清除credentials
                    clearCredentials();

                    //KeyExchange
                    Certificate certificate = CertificateStore.getCertificate(this.context);
                    String certificateBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                    this.exchangeKeys(new PaymentCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // The retried call runs inside exchangeKeys's callback, so the
                            // caller's callback hears from the second attempt before this method
                            // returns.
                            PaymentClient.this.createPayment(apiCount + 1, callback, paymentToken, revision, authNo, showResult);
                        }

                        @Override
                        public void onError(String json) {
                            callback.onError(json);
                        }

                        @Override
                        public void onException(Exception e) {
                            callback.onException(e);
                        }
                    }, certificateBase64);
                } catch (Exception e) {
                    callback.onException(e);
                }
            }
        } catch (Exception e) {
            callback.onException(e);
        }
    }

    /**
     * Sends payToken, the installment values, atmBankCode, cardCVV2 and bindingCard in the
     * encrypted ReqBindPaymentInfo; authNo stays outside the ciphertext.
     */
    public void bindPaymentInfo(final int apiCount, final PaymentCallback callback, String payToken, int creditInstallment, String atmBankCode, String cardCVV2, int bindingCard, int flexibleInstallment, String authNo, boolean showResult) {
        try {
            ApiService apiService = ApiClientFactory.create(context, ApiEnvironment.ecpg);

            String uuid = ApiHeaders.getUuid(context);
            String clientInfo = ApiHeaders.getClientInfo(context);
            String uuidHash = ApiHeaders.getUuidHash(context);
            AppKeyInfo appKeyInfo = CertificateParser.createAppKeyInfo();

            String keyInfoJson = JsonUtil.toJson(
                    new KeyInfo(appKeyInfo.getKey(),
                            appKeyInfo.getIv()));

            String serverPublicKey = LocaleProvider.getServerPublicKey(this.context);

            String base64KeyInfo = CertificateParser.encryptWithPublicKey(serverPublicKey, keyInfoJson.getBytes());

            // The constructor takes creditInstallment second and flexibleInstallment last, an
            // order different from this method's parameters, so the two ints must not be swapped
            // when either signature changes.
            ReqBindPaymentInfo req = new ReqBindPaymentInfo(payToken, creditInstallment, atmBankCode, cardCVV2, bindingCard, flexibleInstallment);
            String reqJson = JsonUtil.toJson(req);
            String encrypted = CertificateParser.encryptAes(reqJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(encrypted);

            RequestBody requestBody = RequestBody.create(JsonUtil.toJson(baseEncRequest), jsonMediaType);

            //暗號
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String reqString = new String(buffer.readByteArray());

            // The signature covers the envelope whose ciphertext holds cardCVV2, so the CVV
            // appears on the wire only in encrypted form.
            String signature = CertificateParser.signWithAlias("paymentGatewayAPIKey", reqString.getBytes());
            String trxHashKey = ApiHeaders.getTrxHashKey(context);

            Call<BaseEncResponse> bindPaymentInfo = apiService.bindPaymentInfo(authNo, uuid, uuidHash, clientInfo, base64KeyInfo, signature, trxHashKey, requestBody);
            Response<BaseEncResponse> bindPaymentInfoResponse = bindPaymentInfo.execute();

            String result = "";

            if (bindPaymentInfoResponse.code() == 200) {
                if (bindPaymentInfoResponse.body().TransCode == 1) {
                    String base64KeyInfo2 = bindPaymentInfoResponse.raw().header("KeyInfo");

                    KeyStore keyStore = KeyStoreHolder.getKeyStore();
                    String alias = "paymentGatewayAPIKey";
                    PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);
                    byte[] keyInfo = CertificateParser.decryptRsa(key, RsaKeyType.rsa2048, base64KeyInfo2);
                    KeyInfo resKeyInfo = JsonUtil.fromJson(new String(keyInfo), KeyInfo.class);

                    byte[] decryptAesJson = CertificateParser.decryptAes(bindPaymentInfoResponse.body().Data, resKeyInfo.key.getBytes(), resKeyInfo.iv.getBytes());
                    String resJson = URLDecoder.decode(new String(decryptAesJson), "UTF-8");

                    ResponseLogger.logDecryptedJson(resJson);

                    callback.onSuccess(resJson);
                    return;
                }
                else {
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = bindPaymentInfoResponse.body().TransCode;
                    baseEncResponse.TransMsg = bindPaymentInfoResponse.body().TransMsg;

                    result = JsonUtil.toJson(baseEncResponse);
                }
            }
            else {
                result = bindPaymentInfoResponse.errorBody().string();
            }

            callback.onError(result);

        } catch (ReqSignVerifyFalseException ex) {
            // apiCount of 1 or more means a retry already happened, so the verification exception
            // goes straight to the caller.
            if (apiCount >= 1) {
                callback.onException(ex);
            }
            else {
                //簽章驗證失敗時重新交換金鑰後再試一次
                try {
                    //清除credentials
                    clearCredentials();

                    //KeyExchange
                    Certificate certificate = CertificateStore.getCertificate(this.context);
                    String certificateBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                    this.exchangeKeys(new PaymentCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // All ten arguments are forwarded to the retry, with apiCount
                            // incremented from 0 to 1.
                            PaymentClient.this.bindPaymentInfo(apiCount + 1, callback, payToken, creditInstallment, atmBankCode, cardCVV2, bindingCard, flexibleInstallment, authNo, showResult);
                        }

                        @Override
                        public void onError(String json) {
                            callback.onError(json);
                        }

                        @Override
                        public void onException(Exception e) {
                            callback.onException(e);
                        }
                    }, certificateBase64);
                } catch (Exception e) {
                    callback.onException(e);
                }
            }
        } catch (Exception e) {
            callback.onException(e);
        }
    }

    /**
     * Deletes by bindID, which here goes inside the encrypted ReqDeleteBindCard while authNo fills
     * the first service slot; editBindCard does the reverse, keeping bindID outside the
     * ciphertext.
     */
    public void deleteBindCard(final int apiCount, final PaymentCallback callback, String bindID, String authNo, boolean showResult) {
        try {
            ApiService apiService = ApiClientFactory.create(context, ApiEnvironment.ecpg);

            String uuid = ApiHeaders.getUuid(context);
            String clientInfo = ApiHeaders.getClientInfo(context);
            String uuidHash = ApiHeaders.getUuidHash(context);
            AppKeyInfo appKeyInfo = CertificateParser.createAppKeyInfo();

            String keyInfoJson = JsonUtil.toJson(
                    new KeyInfo(appKeyInfo.getKey(),
                            appKeyInfo.getIv()));

            String serverPublicKey = LocaleProvider.getServerPublicKey(this.context);

            String base64KeyInfo = CertificateParser.encryptWithPublicKey(serverPublicKey, keyInfoJson.getBytes());

            ReqDeleteBindCard req = new ReqDeleteBindCard(bindID);
            String reqJson = JsonUtil.toJson(req);
            String encrypted = CertificateParser.encryptAes(reqJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(encrypted);

            RequestBody requestBody = RequestBody.create(JsonUtil.toJson(baseEncRequest), jsonMediaType);

            //暗號
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String reqString = new String(buffer.readByteArray());

            String signature = CertificateParser.signWithAlias("paymentGatewayAPIKey", reqString.getBytes());
            String trxHashKey = ApiHeaders.getTrxHashKey(context);

            Call<BaseEncResponse> deleteBindCard = apiService.deleteBindCard(authNo, uuid, uuidHash, clientInfo, base64KeyInfo, signature, trxHashKey, requestBody);
            Response<BaseEncResponse> deleteBindCardResponse = deleteBindCard.execute();

            String result = "";

            if (deleteBindCardResponse.code() == 200) {
                if (deleteBindCardResponse.body().TransCode == 1) {
                    String base64KeyInfo2 = deleteBindCardResponse.raw().header("KeyInfo");

                    KeyStore keyStore = KeyStoreHolder.getKeyStore();
                    String alias = "paymentGatewayAPIKey";
                    PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);
                    byte[] keyInfo = CertificateParser.decryptRsa(key, RsaKeyType.rsa2048, base64KeyInfo2);
                    KeyInfo resKeyInfo = JsonUtil.fromJson(new String(keyInfo), KeyInfo.class);

                    byte[] decryptAesJson = CertificateParser.decryptAes(deleteBindCardResponse.body().Data, resKeyInfo.key.getBytes(), resKeyInfo.iv.getBytes());
                    String resJson = URLDecoder.decode(new String(decryptAesJson), "UTF-8");

                    ResponseLogger.logDecryptedJson(resJson);

                    // The decrypted reply is handed over without inspecting it, so whether the
                    // card was removed must be read from the JSON by the caller.
                    callback.onSuccess(resJson);
                    return;
                }
                else {
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = deleteBindCardResponse.body().TransCode;
                    baseEncResponse.TransMsg = deleteBindCardResponse.body().TransMsg;

                    result = JsonUtil.toJson(baseEncResponse);
                }
            }
            else {
                result = deleteBindCardResponse.errorBody().string();
            }

            callback.onError(result);

        } catch (ReqSignVerifyFalseException ex) {
            // Same guard as the other calls: only apiCount 0 leads to clearing credentials and
            // re-exchanging keys.
            if (apiCount >= 1) {
                callback.onException(ex);
            }
            else {
                //簽章驗證失敗時重新交換金鑰後再試一次
                try {
                    //清除credentials
                    clearCredentials();

                    //KeyExchange
                    Certificate certificate = CertificateStore.getCertificate(this.context);
                    String certificateBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                    this.exchangeKeys(new PaymentCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // bindID and authNo are re-sent unchanged on the retry.
                            PaymentClient.this.deleteBindCard(apiCount + 1, callback, bindID, authNo, showResult);
                        }

                        @Override
                        public void onError(String json) {
                            callback.onError(json);
                        }

                        @Override
                        public void onException(Exception e) {
                            callback.onException(e);
                        }
                    }, certificateBase64);
                } catch (Exception e) {
                    callback.onException(e);
                }
            }
        } catch (Exception e) {
            callback.onException(e);
        }
    }

    /**
     * Sends platFormID and clientID in ReqGetAppItemListXML; the reply is still handed over as the
     * decrypted, URL-decoded string, whatever format its content uses.
     */
    public void getAppItemListXML(final int apiCount, final PaymentCallback callback, int platFormID, String clientID, String authNo, boolean showResult) {
        try {
            ApiService apiService = ApiClientFactory.create(context, ApiEnvironment.ecpg);

            String uuid = ApiHeaders.getUuid(context);
            String clientInfo = ApiHeaders.getClientInfo(context);
            String uuidHash = ApiHeaders.getUuidHash(context);
            AppKeyInfo appKeyInfo = CertificateParser.createAppKeyInfo();

            String keyInfoJson = JsonUtil.toJson(
                    new KeyInfo(appKeyInfo.getKey(),
                            appKeyInfo.getIv()));

            String serverPublicKey = LocaleProvider.getServerPublicKey(this.context);

            String base64KeyInfo = CertificateParser.encryptWithPublicKey(serverPublicKey, keyInfoJson.getBytes());

            ReqGetAppItemListXML req = new ReqGetAppItemListXML(platFormID, clientID);
            String reqJson = JsonUtil.toJson(req);
            String encrypted = CertificateParser.encryptAes(reqJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(encrypted);

            RequestBody requestBody = RequestBody.create(JsonUtil.toJson(baseEncRequest), jsonMediaType);

            //暗號
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String reqString = new String(buffer.readByteArray());

            String signature = CertificateParser.signWithAlias("paymentGatewayAPIKey", reqString.getBytes());
            String trxHashKey = ApiHeaders.getTrxHashKey(context);

            Call<BaseEncResponse> getAppItemListXML = apiService.getAppItemListXML(authNo, uuid, uuidHash, clientInfo, base64KeyInfo, signature, trxHashKey, requestBody);
            Response<BaseEncResponse> getAppItemListXMLResponse = getAppItemListXML.execute();

            String result = "";

            if (getAppItemListXMLResponse.code() == 200) {
                // TransCode 1 is the only value that leads to unwrapping the reply key and
                // decrypting Data.
                if (getAppItemListXMLResponse.body().TransCode == 1) {
                    String base64KeyInfo2 = getAppItemListXMLResponse.raw().header("KeyInfo");

                    KeyStore keyStore = KeyStoreHolder.getKeyStore();
                    String alias = "paymentGatewayAPIKey";
                    PrivateKey key = (PrivateKey) keyStore.getKey(alias, null);
                    byte[] keyInfo = CertificateParser.decryptRsa(key, RsaKeyType.rsa2048, base64KeyInfo2);
                    KeyInfo resKeyInfo = JsonUtil.fromJson(new String(keyInfo), KeyInfo.class);

                    byte[] decryptAesJson = CertificateParser.decryptAes(getAppItemListXMLResponse.body().Data, resKeyInfo.key.getBytes(), resKeyInfo.iv.getBytes());
                    String resJson = URLDecoder.decode(new String(decryptAesJson), "UTF-8");

                    ResponseLogger.logDecryptedJson(resJson);

                    callback.onSuccess(resJson);
                    return;
                }
                else {
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = getAppItemListXMLResponse.body().TransCode;
                    baseEncResponse.TransMsg = getAppItemListXMLResponse.body().TransMsg;

                    result = JsonUtil.toJson(baseEncResponse);
                }
            }
            else {
                result = getAppItemListXMLResponse.errorBody().string();
            }

            // Reached for both a non-1 TransCode and a non-200 status, each with its own payload
            // shape.
            callback.onError(result);

        } catch (ReqSignVerifyFalseException ex) {
            // At apiCount 1 the retry has already run, so the exception is passed on rather than
            // starting a third attempt.
            if (apiCount >= 1) {
                callback.onException(ex);
            }
            else {
                //簽章驗證失敗時重新交換金鑰後再試一次
                try {
                    //清除credentials
                    clearCredentials();

                    //KeyExchange
                    Certificate certificate = CertificateStore.getCertificate(this.context);
                    String certificateBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
                    this.exchangeKeys(new PaymentCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // The retry re-sends platFormID and clientID with apiCount 1, so a
                            // repeated verification failure ends in onException.
                            PaymentClient.this.getAppItemListXML(apiCount + 1, callback, platFormID, clientID, authNo, showResult);
                        }

                        @Override
                        public void onError(String json) {
                            callback.onError(json);
                        }

                        @Override
                        public void onException(Exception e) {
                            callback.onException(e);
                        }
                    }, certificateBase64);
                } catch (Exception e) {
                    callback.onException(e);
                }
            }
        } catch (Exception e) {
            // Network, keystore, encryption and parsing failures all land here without a retry.
            callback.onException(e);
        }
    }
}
