/*
 * Reuses the whole ATM payment flow of ATMPaymentActivity unchanged, adding only a static mode
 * field.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.view;

public class ATMPaymentTransparentActivity extends ATMPaymentActivity {
	public static int defaultMode;
}
