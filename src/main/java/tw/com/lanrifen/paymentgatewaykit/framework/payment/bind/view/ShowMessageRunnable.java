/*
 * Pairs a list screen with a message so a failure can be reported later through Runnable.run.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.sdk.util.AlertDialogs;

/**
 * 失敗時關閉讀取中並顯示訊息，畫面仍可操作
 */
public class ShowMessageRunnable implements Runnable {

    public final CreditCardListActivity activity;

    public final String message;

    public ShowMessageRunnable(CreditCardListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // progressDialog is read when run executes, not at construction, so it must be set by
        // then.
        activity.progressDialog.dismiss();
        AlertDialogs.showAlert(activity, message, null);
    }
}
