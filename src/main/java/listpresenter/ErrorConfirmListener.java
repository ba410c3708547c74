/*
 * Dialog button handler that keeps a gateway error code and message; on click it finishes the list
 * activity with a failure result built from them by the host's callback.
 */
package listpresenter;

import android.content.DialogInterface;

/**
 * 錯誤訊息按下確定: 以失敗結果結束付款畫面
 */
public class ErrorConfirmListener implements DialogInterface.OnClickListener {
    public final PaymentListPresenter presenter;
    public final int code;
    public final String message;

    public ErrorConfirmListener(PaymentListPresenter presenter, int code, String message) {
        this.presenter = presenter;
        this.code = code;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.finishWithResult(presenter.gatewayData.callback.failToSerializable(code, message, -1));
    }
}
