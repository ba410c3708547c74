/*
 * Two bare constants; all meaning comes from code that checks which one it holds.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public enum ViewResultType {
    ActivityResult,
    ActivityResultLauncher
}
