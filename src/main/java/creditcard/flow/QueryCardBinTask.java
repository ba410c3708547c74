/*
 * Runnable that performs the card-kind lookup for a BIN on whichever thread runs it, then
 * dismisses the progress dialog it was given.
 */
package creditcard.flow;

import android.app.ProgressDialog;

/**
 * 卡號輸入完整時，查詢發卡銀行（分期用）
 */
public class QueryCardBinTask implements Runnable {
    public final CreditCardPresenter presenter;
    public final String cardBin;
    public final ProgressDialog dialog;

    public QueryCardBinTask(CreditCardPresenter presenter, String cardBin, ProgressDialog dialog) {
        this.presenter = presenter;
        this.cardBin = cardBin;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        CreditCardPresenter.fetchCardKind(presenter, cardBin);
        // Reached only if fetchCardKind returns normally.
        dialog.dismiss();
    }
}
