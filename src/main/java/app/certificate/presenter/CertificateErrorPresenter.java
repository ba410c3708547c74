/*
 * Backs the certificate error screen with two actions. close cancels and finishes the activity.
 * proceed rebuilds an Intent for the saved activity class, copies each saved extra and the host
 * activity's viewConfig onto it, and starts it from the fragment with request code 13001. When
 * nothing was saved, proceed falls back to close.
 */
package app.certificate.presenter;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

import app.certificate.data.CertificateErrorData;
import app.certificate.model.CertificateErrorModel;
import app.fragment.CertificateErrorFragment;
import app.sdk.config.OrientationParcel;

import tw.com.lanrifen.paymentgatewaykit.framework.other.view.CertificateErrorActivity;

/**
 * 憑證錯誤訊息：安裝憑證後重新開啟被中斷的流程，或關閉畫面
 */
public class CertificateErrorPresenter {

    public CertificateErrorActivity activity;

    public CertificateErrorFragment view;

    public CertificateErrorModel model;

    /**
     * Leaves view null. proceed starts the next screen through view, so reaching it needs the
     * three-argument constructor.
     */
    public CertificateErrorPresenter(CertificateErrorActivity activity, CertificateErrorModel model) {
        this.activity = activity;
        this.model = model;
    }

    public CertificateErrorPresenter(CertificateErrorActivity activity, CertificateErrorFragment view, CertificateErrorModel model) {
        this.activity = activity;
        this.view = view;
        this.model = model;
    }

    //關閉畫面，不回傳結果
    public void close() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    //重新開啟被中斷的流程，結果由 CertificateErrorFragment.onActivityResult(13001) 回傳
    public void proceed() {
        CertificateErrorData data = model.data;
        // With no saved data or class there is nothing to reopen, so the screen cancels instead.
        if (data == null || data.activityClass == null) {
            close();
            return;
        }

        Intent intent = new Intent(activity, data.activityClass);
        for (Map.Entry<String, Serializable> extra : data.extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }

        // The orientation comes from the activity's own presenter model, not from this presenter's
        // model.viewConfig. It is added only when present.
        OrientationParcel viewConfig = activity.presenter.model.viewConfig;
        if (viewConfig != null) {
            intent.putExtra("ViewConfigData", viewConfig);
        }
        // Started from the fragment, so the result reaches that fragment's onActivityResult under
        // request code 13001.
        view.startActivityForResult(intent, 13001);
    }
}
