package app.payment;

/**
 * What PaymentClient reports: onSuccess, onError(String) and onException.
 * The screens override the same three under other names; each name hands on to the next, so every one is reached.
 */
public abstract class PaymentCallback {
    public void onSuccess(String json) {
        onUiInfoResult(json);
    }

    public void onUiInfoResult(String json) {
        onCardListResult(json);
    }

    public void onCardListResult(String json) {
    }

    public void onError(String json) {
        onFailure(json);
    }

    public void onFailure(String json) {
        onEncResult(json);
    }

    public void onEncResult(String json) {
        onResult(json);
    }

    public void onResult(String json) {
    }

    public void onException(Exception exception) {
        onError(exception);
    }

    public void onError(Exception exception) {
        onFailure(exception);
    }

    public void onFailure(Exception exception) {
    }
}
