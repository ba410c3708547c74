/*
 * Receives the outcome of the pay token request started by SubmitCardTask. A JSON reply with
 * RtnCode 1 continues straight into CreditCardPresenter.createPayment with the returned PayToken.
 * Any other code, a failure text or an exception ends in an alert built by one of the Show tasks.
 * Alerts go through runOnUiThread, so they appear on the UI thread whichever thread delivers the
 * reply.
 */
package creditcard.flow;

import android.util.Log;

import app.payment.ErrorInfo;
import app.payment.ErrorMapper;
import app.payment.PaymentCallback;
import util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;

public class SubmitCallback extends PaymentCallback {
    public final SubmitCardTask task;

    public SubmitCallback(SubmitCardTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onSuccess(String data) {
        try {
            ResGetPayToken res = JsonUtil.fromJson(data, ResGetPayToken.class);
            if (res.RtnCode == 1) {
                CreditCardPresenter.createPayment(task.presenter, res.PayToken);
            } else {
                task.presenter.activity.runOnUiThread(new ShowRtnMsgTask(this, res));
            }
        } catch (Exception ex) {
            // A parse error, or an exception thrown while starting createPayment, ends here and
            // shows a mapped error.
            onException(ex);
        }
    }

    @Override
    public void onFailure(String error) {
        try {
            task.presenter.activity.runOnUiThread(new ShowMessageTask(this, error));
        } catch (Exception ex) {
            onException(ex);
        }
    }

    @Override
    public void onException(Exception ex) {
        Log.getStackTraceString(ex);
        final ErrorInfo info = ErrorMapper.map(task.presenter.activity, ex);
        task.presenter.activity.runOnUiThread(new ShowErrorTask(this, info));
    }
}
