package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class TransactionInfo {
}
