/*
 * Toolbar click handler that calls PaymentListPresenter.cancel, which finishes the list with the
 * host's cancel result.
 */
package listpresenter;

import android.view.View;

/**
 * Toolbar 返回: 取消付款
 */
public class CancelClickListener implements View.OnClickListener {
    public final PaymentListPresenter presenter;

    public CancelClickListener(PaymentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.cancel();
    }
}
