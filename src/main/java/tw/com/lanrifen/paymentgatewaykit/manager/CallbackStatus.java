package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * The four outcomes a flow can record in CallbackData's callbackStatus.
 */
public enum CallbackStatus {
    Success,
    Fail,
    Cancel,
    Exit
}
