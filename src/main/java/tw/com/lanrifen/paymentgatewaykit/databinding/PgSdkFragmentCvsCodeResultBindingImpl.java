/*
 * Keeps a result screen for a convenience-store payment code in step with its model: two
 * observable strings, a payment number and an expiry date, are copied into two TextViews, and
 * click listeners are attached to a barcode area and a submit button. Setters and field-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views they cover. Clicks return through
 * _internalCallbackOnClick with a source number, which either opens a barcode fragment or calls
 * the presenter's confirm step.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import cvs.view.WebviewCvsBarcodeFragment;
import app.cvs.viewmodel.CvsCodeResultModel;
import app.cvs.payment.CvsExitDialogController;
import app.listener.PositionClickListener;
import paymentdata.CvsCodeResult;
import model.OrderResult;
import app.payment.Callback;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * Implementing the click callback lets both PositionClickListener instances route here, each with
 * its own source number, 1 or 2.
 */
public class PgSdkFragmentCvsCodeResultBindingImpl extends PgSdkFragmentCvsCodeResultBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 5, 6 and 7 are the ones passed to
        // the superclass constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView paymentNoText;
    @NonNull
    private final android.widget.LinearLayout barcodeLayout;
    @NonNull
    private final android.widget.TextView expireDateText;
    @NonNull
    private final android.widget.Button submitButton;
    @Nullable
    private final android.view.View.OnClickListener barcodeClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Bit set of pending work: 0x1 means the expiry field changed, 0x2 the payment number field
     * changed, 0x4 the model was replaced, 0x8 the presenter was replaced and 0x10 a full refresh
     * is needed; invalidateAll in the constructor narrows the initial -1 to 0x10.
     */
    private long mDirtyFlags = -1L;

    public PgSdkFragmentCvsCodeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 8-slot array; slot 0 is the root RelativeLayout and slots 1 to 7
        // are read by index in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsCodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields tracked: local id 0 for the expiry date and 1
        // for the payment number, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentNoText = (android.widget.TextView) bindings[1];
        this.paymentNoText.setTag(null);
        this.barcodeLayout = (android.widget.LinearLayout) bindings[2];
        this.barcodeLayout.setTag(null);
        this.expireDateText = (android.widget.TextView) bindings[3];
        this.expireDateText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        barcodeClickListener = new PositionClickListener(this, 1);
        submitClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone is in every mask tested by
                // executeBindings, so the next pass redoes all views and listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x8, which the next executeBindings clears
            // without touching a view because the presenter is only read at click time.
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
            setMModel((CvsCodeResultModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((CvsExitDialogController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable CvsCodeResultModel MModel) {
        // Stored before the bit is set, so the next pass reads the new model; 0x4 makes both text
        // updates run.
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable CvsExitDialogController MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from updateRegistration in executeBindings: 0 is the expiry date
        // ObservableField and 1 is the payment number.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelPaymentNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelExpireDate(androidx.databinding.ObservableField<java.lang.String> MModelExpireDate, int fieldId) {
        // Only a whole-value change (BR._all, the id ObservableField.set notifies with) marks the
        // field dirty; any other id returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPaymentNo(androidx.databinding.ObservableField<java.lang.String> MModelPaymentNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags inside the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> mModelExpireDate = null;
        CvsCodeResultModel mModel = mMModel;
        java.lang.String mModelPaymentNoGet = null;
        java.lang.String mModelExpireDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelPaymentNo = null;

        // 0x17 joins every bit that needs model reads (0x1, 0x2, 0x4, 0x10). Example: after
        // setMModel alone the flags are 0x4, so the 0x15 and 0x16 blocks both run and both texts
        // update, while the 0x10 listener block is skipped.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (mModel != null) {
                    // read mModel.expireDate
                    mModelExpireDate = mModel.expireDate;
                }
                // Registering null when the model is absent drops the earlier listener on local id
                // 0, so a replaced model's old field no longer triggers rebinds.
                updateRegistration(0, mModelExpireDate);

                if (mModelExpireDate != null) {
                    // read mModel.expireDate.get()
                    mModelExpireDateGet = mModelExpireDate.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (mModel != null) {
                    // read mModel.paymentNo
                    mModelPaymentNo = mModel.paymentNo;
                }
                updateRegistration(1, mModelPaymentNo);

                if (mModelPaymentNo != null) {
                    // read mModel.paymentNo.get()
                    mModelPaymentNoGet = mModelPaymentNo.get();
                }
            }
        }
        // Each text is written only when its own bits are set; an expiry-only change (0x1) leaves
        // the payment number view untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentNoText, mModelPaymentNoGet);
        }
        // The listener objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.barcodeLayout.setOnClickListener(barcodeClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireDateText, mModelExpireDateGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter
        CvsExitDialogController mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;

        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
                if(sourceId == 1) {
                    // open the barcode page with the order data
                    AppCompatActivity activity = mPresenter.activity;
                    CvsCodeResultModel orderState = mPresenter.orderState;

                    OrderResult orderResult = orderState.orderResult;
                    CvsCodeResult cvsCodeResult = orderState.resultData;
                    Callback callback = orderState.callback;

                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

                    Fragment fragment = new WebviewCvsBarcodeFragment();
                    Bundle bundle = new Bundle();
                    // The order data comes from the presenter's state, not from mMModel, and goes
                    // in as Serializable under these exact keys.
                    bundle.putSerializable("OrderResult", orderResult);
                    bundle.putSerializable("CVSCodeResult", cvsCodeResult);
                    bundle.putSerializable("SDKCallBack", callback);
                    fragment.setArguments(bundle);

                    // replace swaps out whatever fragment is in R.id.frameLayout for the barcode
                    // fragment, tagged with its TAG; the transaction is not added to the back
                    // stack.
                    transaction.replace(R.id.frameLayout, fragment, WebviewCvsBarcodeFragment.TAG).commit();
                }
                else if (sourceId == 2) {
                    mPresenter.confirmBackToStore();
                }
        }
    }
}
