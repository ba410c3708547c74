/*
 * Routes the card screen's back button to the presenter's handleBackPressed; it keeps no state
 * beyond the presenter reference.
 */
package creditcard.flow;

import android.view.View;

/**
 * 信用卡付款畫面的返回鍵
 */
public class CreditCardBackListener implements View.OnClickListener {
    public final CreditCardPresenter presenter;

    public CreditCardBackListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.handleBackPressed();
    }
}
