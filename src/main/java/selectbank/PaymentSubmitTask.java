/*
 * Submits the ATM payment for the bank picked on the select-bank screen. It builds an
 * ATMPaymentTask from the activity's controller, the chosen bank code and the progress dialog,
 * then runs it directly on the calling thread.
 */
package selectbank;

import android.app.ProgressDialog;

import atmflow.ATMPaymentTask;

/**
 * 選擇銀行後送出: the same CreatePayment as the one-bank case, through the activity's controller
 */
public class PaymentSubmitTask implements Runnable {
    public final SelectBankPresenter presenter;
    public final String selectBankCode;
    public final ProgressDialog progressDialog;

    public PaymentSubmitTask(SelectBankPresenter presenter, String selectBankCode, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.selectBankCode = selectBankCode;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        new ATMPaymentTask(presenter.activity.controller, selectBankCode, progressDialog).run();
    }

}
