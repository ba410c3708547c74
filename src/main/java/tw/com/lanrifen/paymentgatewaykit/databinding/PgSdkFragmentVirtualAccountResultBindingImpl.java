/*
 * Shows a virtual-account result screen. Three TextViews show bankCode, vAccount and expireDate
 * from a VirtualAccountModel, and a button passes clicks to the presenter's onConfirm. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits, re-reads only the affected fields and updates their TextViews. Bit
 * 0x20 is in every mask, so invalidateAll, called last in the constructor, makes the first pass
 * fill each view and attach the click listener.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import virtualaccount.VirtualAccountPresenter;
import app.profile.VirtualAccountModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.PositionClickListener;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentVirtualAccountResultBindingImpl extends PgSdkFragmentVirtualAccountResultBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts. Slots 0 to 4 are the root and the tagged views, and the three views
        // found only by id go to slots 5 to 7, for eight slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public PgSdkFragmentVirtualAccountResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentVirtualAccountResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 vAccount, 1 expireDate, 2 bankCode; these are the ids used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Called last so that mCallback1 already exists when the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 refreshes everything, since each mask (0x2f, 0x29, 0x2a, 0x2c,
                // 0x20) contains it; there is no child binding to invalidate.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, a nonzero flag word is the only sign that a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type for a known id fails at the cast.
        if (BR.mModel == variableId) {
            setMModel((VirtualAccountModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((VirtualAccountPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable VirtualAccountModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x8 is in 0x29, 0x2a and 0x2c, so a new model re-reads all three fields; it is not
            // in 0x20, so the listener is not set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable VirtualAccountPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // 0x10 is in no mask, so a presenter change updates no view; the presenter is read
            // only when the button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a local field to its own bit: 0 to 0x1, 1 to 0x2, 2 to 0x4; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelVAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelBankCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelVAccount(androidx.databinding.ObservableField<java.lang.String> MModelVAccount, int fieldId) {
        // Only a BR._all change counts; other property ids return false and mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelExpireDate(androidx.databinding.ObservableField<java.lang.String> MModelExpireDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBankCode(androidx.databinding.ObservableField<java.lang.String> MModelBankCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so a change made during the pass leaves new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelVAccountGet = null;
        java.lang.String mModelExpireDateGet = null;
        // The model is read once so all three blocks below use the same object.
        VirtualAccountModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelVAccount = null;
        java.lang.String mModelBankCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelExpireDate = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBankCode = null;

        // Example: an expireDate change sets 0x2; 0x2 & 0x2f is nonzero, 0x2 & 0x29 and 0x2 & 0x2c
        // are 0, and 0x2 & 0x2a is 2, so only expireDate is re-read and only mboundView3 is set.
        if ((dirtyFlags & 0x2fL) != 0) {



                if ((dirtyFlags & 0x29L) != 0) {
                        // read mModel != null
                        boolean mModelJavaLangObjectNull = false;
                        // read mModel
                        mModelJavaLangObjectNull = (mModel) != (null);
                    if (mModelJavaLangObjectNull) {
                        mModelVAccount = mModel.vAccount;
                    }
                    // Points local field 0 at the current vAccount field, or at null when there is
                    // no model, so later changes to it reach onChangeMModelVAccount.
                    updateRegistration(0, mModelVAccount);


                    // A missing model or field leaves the string null, and the TextView is set
                    // with null.
                    if (mModelVAccount != null) {
                        // read mModel.vAccount.get()
                        mModelVAccountGet = mModelVAccount.get();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        // read mModel != null
                        boolean mModelJavaLangObjectNull = false;
                        // read mModel
                        mModelJavaLangObjectNull = (mModel) != (null);
                    if (mModelJavaLangObjectNull) {
                        mModelExpireDate = mModel.expireDate;
                    }
                    updateRegistration(1, mModelExpireDate);


                    if (mModelExpireDate != null) {
                        // read mModel.expireDate.get()
                        mModelExpireDateGet = mModelExpireDate.get();
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                        // read mModel != null
                        boolean mModelJavaLangObjectNull = false;
                        // read mModel
                        mModelJavaLangObjectNull = (mModel) != (null);
                    if (mModelJavaLangObjectNull) {
                        mModelBankCode = mModel.bankCode;
                    }
                    updateRegistration(2, mModelBankCode);


                    if (mModelBankCode != null) {
                        // read mModel.bankCode.get()
                        mModelBankCodeGet = mModelBankCode.get();
                    }
                }
        }
        // bankCode goes to the first TextView, vAccount to the second and expireDate to the third;
        // each mask here must match the one used to read that value above, or a view would be set
        // from a value that was never read.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelBankCodeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelVAccountGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelExpireDateGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh; later model or presenter changes keep the listener
            // in place.
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        VirtualAccountPresenter mPresenter = mMPresenter;
        // mPresenter.onConfirm()
        boolean mPresenterJavaLangObjectNull = false;



        // With no presenter the click is ignored; sourceId is never read.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {


            mPresenter.onConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.vAccount
        flag 1 (0x2L): mModel.expireDate
        flag 2 (0x4L): mModel.bankCode
        flag 3 (0x8L): mModel
        flag 4 (0x10L): mPresenter
        flag 5 (0x20L): null
    flag mapping end*/
}
