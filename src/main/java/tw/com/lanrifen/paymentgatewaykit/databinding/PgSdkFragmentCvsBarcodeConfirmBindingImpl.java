/*
 * Wires the barcode confirmation screen's single button to start a barcode payment. The
 * constructor maps the inflated views into a five-slot array and calls invalidateAll, whose flag
 * makes executeBindings attach the click listener. No observable is tracked, so nothing else is
 * ever rebound. On click, the presenter's state, order data, activity and executor are read
 * directly: the barcode becomes the pay token, a loading dialog is shown, and a BarcodePaymentTask
 * is queued on the executor.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cvs.payment.BarcodePaymentTask;

import app.sdk.util.LoadingDialogFactory;

import app.listener.PositionClickListener;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCvsBarcodeConfirmBindingImpl extends PgSdkFragmentCvsBarcodeConfirmBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 hold the root and the button. scrollView1, wv_note and btnLayout take
        // slots 2, 3 and 4, matching the cast order in the private constructor.
        sViewsWithIds.put(R.id.scrollView1, 2);
        sViewsWithIds.put(R.id.wv_note, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    public PgSdkFragmentCvsBarcodeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsBarcodeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observables are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the only one executeBindings tests, so it alone causes the listener
                // to be attached.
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
            setMModel((app.cvs.viewmodel.BarcodeOrderState) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((app.cvs.payment.BarcodePaymentController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable app.cvs.viewmodel.BarcodeOrderState MModel) {
        this.mMModel = MModel;
    }
    @Override
    public void setMPresenter(@Nullable app.cvs.payment.BarcodePaymentController MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Flag 0x2 is not tested in executeBindings, so this rebind changes no view; the click
            // handler reads mMPresenter itself each time.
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
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        app.cvs.payment.BarcodePaymentController mPresenter = mMPresenter;
        boolean mPresenterJavaLangObjectNull = false;


        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        // Clicks are ignored when there is no presenter or when its state says it cannot dismiss;
        // && stops before touching viewData when the presenter is null.
        if (mPresenterJavaLangObjectNull && mPresenter.viewData.state.canDismiss()) {
            // Marked before the dialog and task are created, so the flag is already set when the
            // task runs.
            mPresenter.viewData.state.dismissing = true;
            String payToken = mPresenter.orderState.cvsData.barcode;
            android.app.ProgressDialog loadingDialog = LoadingDialogFactory.createLoadingDialog(mPresenter.activity);
            // The dialog is shown before submission so it is visible before the background task
            // can start; the task also receives it as an argument.
            loadingDialog.show();
            // submit hands the task to the presenter's executor and returns at once; the returned
            // Future is not kept, and sourceId is unused because this is the layout's only
            // callback.
            mPresenter.executor.submit( new BarcodePaymentTask(mPresenter, payToken, loadingDialog));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
