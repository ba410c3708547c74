/*
 * Implements the certificate error binding, where one button's click goes through a position click
 * callback into _internalCallbackOnClick. There the presenter is read and its click lock checked
 * and set. Then either the presenter proceeds, or a certificate decoded from a provided Base64
 * string goes to the system KeyChain install screen, whose result returns under request code
 * 13000. Only the presenter variable triggers rebinds.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.content.Intent;
import android.security.KeyChain;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.cert.Certificate;

import app.lanrifen.net.CertificateProvider;

import app.certificate.model.CertificateErrorModel;

import app.certificate.presenter.CertificateErrorPresenter;

import crypto.CertificateParser;

import app.listener.PositionClickListener;

import app.sdk.support.CertificateInstallSupport;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCertificateErrorDescriptionBindingImpl extends PgSdkFragmentCertificateErrorDescriptionBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll view is mapped by id. Slot 0 (the root) and slot 1 (the button) are
        // found by their binding tags, which gives three slots in all.
        sViewsWithIds.put(R.id.scrollView1, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public PgSdkFragmentCertificateErrorDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCertificateErrorDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag and the only one executeBindings tests. The 0x2 set
                // by setMPresenter marks pending work but changes no view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((CertificateErrorModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((CertificateErrorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable CertificateErrorModel mModel) {
        // The model is only stored: no dirty flag, notification or rebind follows, and no view
        // here reads it.
        this.mMModel = mModel;
    }
    @Override
    public void setMPresenter(@Nullable CertificateErrorPresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once per full invalidation. A presenter change alone leaves it
        // as is, since the callback reads mMPresenter at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field once keeps the null check and the later calls on the same instance
        // even if setMPresenter runs meanwhile.
        CertificateErrorPresenter mPresenter = mMPresenter;
        // A null presenter or a lock that is not available makes the click do nothing.
        if (mPresenter != null && mPresenter.view.clickLock.isAvailable()) {
            // The lock is set before any work and is not released in this method.
            mPresenter.view.clickLock.locked = true;
            try {
                // When install should be skipped, the flow continues at once without the system
                // install screen.
                if (CertificateInstallSupport.shouldSkipInstall()) {
                    mPresenter.proceed();
                } else {
                    // ask the system to install the bundled certificate
                    Certificate certificate = CertificateParser.parse(Base64.decode(CertificateProvider.getEncodedCertificate(), Base64.DEFAULT));
                    Intent intent = KeyChain.createInstallIntent();
                    // The install intent carries the encoded bytes of the parsed certificate
                    // together with a display name taken from resources.
                    intent.putExtra(KeyChain.EXTRA_CERTIFICATE, certificate.getEncoded());
                    intent.putExtra(KeyChain.EXTRA_NAME, mPresenter.activity
                            .getString(R.string.pg_sdk_certificate_error_description_certificate_name));
                    // Started from the presenter's view, so that view receives the result under
                    // request code 13000.
                    mPresenter.view.startActivityForResult(intent, 13000);
                }
            } catch (Exception e) {
                // Any exception from decoding, parsing or starting the activity lands here and is
                // not rethrown, so the click simply ends.
                Log.getStackTraceString(e);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
        flag mapping end*/
}
