/*
 * One Google Pay allowed payment method: its type, the accepted auth methods and card networks,
 * and how the result is tokenized, naming the gateway and the merchant's id at that gateway.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class ReqPaymentMethod {
    public String type;
    public Parameters parameters;
    public TokenizationSpecification tokenizationSpecification;

    public static class Parameters {
        public String[] allowedAuthMethods;
        public String[] allowedCardNetworks;
    }

    public static class TokenizationSpecification {
        public String type;
        public TokenizationParameters parameters;
    }

    public static class TokenizationParameters {
        public String gateway;
        public String gatewayMerchantId;
    }
}
