/*
 * Back-button handler for the UnionPay screen that finishes the presenter's activity without
 * setting any result.
 */
package creditcard.flow;

import android.view.View;

/**
 * 銀聯卡付款畫面的返回鍵
 */
public class UnionPayBackListener implements View.OnClickListener {
    public final UnionPayPresenter presenter;

    public UnionPayBackListener(UnionPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.activity.finish();
    }
}
