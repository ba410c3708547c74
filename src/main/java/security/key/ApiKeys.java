package security.key;

public class ApiKeys {
    // App 金鑰對在 KeyStore 的 alias
    public static String pgApiKey = "paymentGatewayAPIKey";
}
