/*
 * Background job that turns typed card fields into a pay token request. It strips dashes from the
 * number, reads month and year as the first two two-digit runs in the expiry text, and takes the
 * save flag from the model's isBindingCard. It then calls PaymentClient.getPayToken with a
 * SubmitCallback. The loading dialog passed in is dismissed at the end, whether or not the request
 * was sent.
 */
package creditcard.flow;

import android.app.ProgressDialog;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.OrderData;
import app.payment.PaymentClient;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class SubmitCardTask implements Runnable {
    public final CreditCardPresenter presenter;
    public final String cardNumber;
    public final String expiryDate;
    public final String cvc;
    public final int installment;
    public final int flexibleInstallment;
    public final ProgressDialog dialog;

    public SubmitCardTask(CreditCardPresenter presenter, final String cardNumber, final String expiryDate,
                          final String cvc, final int installment, final int flexibleInstallment, ProgressDialog loadingDialog) {
        this.presenter = presenter;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.cvc = cvc;
        this.installment = installment;
        this.flexibleInstallment = flexibleInstallment;
        this.dialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            SubmitCallback callback = new SubmitCallback(this);
            String num = cardNumber.replaceAll("-", "");
            // For example, "08/27" gives mm "08" and yy "27". An expiry without two digit pairs
            // makes group() throw, and the catch absorbs that.
            Matcher matcher = Pattern.compile("[0-9]{2}").matcher(expiryDate);
            matcher.find();
            String mm = matcher.group();
            matcher.find();
            String yy = matcher.group();

            // isBindingCard true sends 1 and false sends 0.
            int save = this.presenter.model.isBindingCard.get()?1:0;
            CardInfo card = new CardInfo(num, mm, yy, cvc, save);
            PaymentClient gateway = this.presenter.gateway;
            OrderData order = this.presenter.model.paymentInfo;
            gateway.getPayToken(0, callback, order.orderToken, card, installment, flexibleInstallment, order.config, order.showResult);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        dialog.dismiss();
    }
}
