/*
 * Answer handler for one wallet type; when the host reports it available, it posts addIconRow to
 * the UI thread, where the row is added and the adapter notified.
 */
package listpresenter;

import payment.AvailabilityCallback;

import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;

/**
 * 宿主 App 回報 Google Pay / Samsung Pay 是否可用; 可用才加上該列
 */
public class InternationalPayAvailability implements AvailabilityCallback {
    public final PaymentListPresenter presenter;
    public final PaymentType type;

    public InternationalPayAvailability(PaymentListPresenter presenter, PaymentType type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void isAvailable(boolean available) {
        // A false answer adds nothing, so that wallet's row never appears.
        if (available) {
            presenter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.addIconRow(type);
                }
            });
        }
    }
}
