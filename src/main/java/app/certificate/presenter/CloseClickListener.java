/*
 * Click handler that cancels and closes the certificate error screen through its presenter.
 */
package app.certificate.presenter;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final CertificateErrorPresenter presenter;

    public CloseClickListener(CertificateErrorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.close();
    }
}
