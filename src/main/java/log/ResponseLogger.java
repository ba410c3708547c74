package log;

/**
 * 回應的記錄器
 */
public class ResponseLogger {

    /**
     * 處理解密後的回應 Json
     * 因為 Json 可能會太長，所以交給 LongLogger 分段處理
     *
     * @param decryptJson 解密後的 Json
     */
    public static void logDecryptedJson(String decryptJson) {
        // A null decryptJson is joined as the text "null".
        LongLogger.logLong("PaymentGatewayKit",  "res Data Decrypt Json:" + decryptJson);
    }

}
