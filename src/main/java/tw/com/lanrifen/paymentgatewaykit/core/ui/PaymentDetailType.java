/*
 * Two kinds of payment detail: a text description or an icon.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

public enum PaymentDetailType {
    paymentDescription,
    paymentIcon
}
