/*
 * Binds the payment form fragment's views to an InstallmentViewModel and a presenter. The model's
 * storeName and totalAmount observable fields are pushed into the included store-info binding. A
 * click on the confirm button starts a task through the presenter. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. Bit 0x20 means a full refresh
 * and is part of every mask, so invalidateAll, called last in the constructor, makes the first
 * pass bind everything.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import creditcard.flow.UnionPayPresenter;
import creditcard.flow.UnionPayTask;
import app.listener.PositionClickListener;
import app.sdk.util.LoadingDialogFactory;
import viewmodel.InstallmentViewModel;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentUnionPayBindingImpl extends PgSdkFragmentUnionPayBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 is the root, 1 and 2 are tagged views, 3 holds the included
        // store-info layout, and 4 to 8 are views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The layout included inside slot 1 (the LinearLayout) is placed in slot 3 and is exposed
        // as storeInfo.
        sIncludes.setIncludes(1,
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {3},
            new int[] {R.layout.pg_sdk_layout_store_info});
        // Views with an id but no expression; mapBindings puts each into the slot given here, and
        // the super call reads them back by those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 4);
        sViewsWithIds.put(R.id.remind_layout, 5);
        sViewsWithIds.put(R.id.merchant_card_type, 6);
        sViewsWithIds.put(R.id.notes_layout, 7);
        sViewsWithIds.put(R.id.btnLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback19;

    public PgSdkFragmentUnionPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentUnionPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 storeInfo, 1 mModel.totalAmount, 2
        // mModel.storeName, matching the cases in onFieldChange. The slot indices here must agree
        // with sIncludes and sViewsWithIds, or the casts fail.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[3]
            );
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers storeInfo as a child of this binding; its own pass is run from
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.storeInfo);
        setRootTag(root);
        // listeners
        mCallback19 = new PositionClickListener(this, 1);
        // Must come last: it replaces the all-ones starting flag value with 0x20 and schedules the
        // first pass only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone gives a full refresh because each mask tested in executeBindings
                // (0x2e, 0x2a, 0x2c, 0x20) contains it; for example, 0x20 & 0x2a = 0x20, so
                // totalAmount is read.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        storeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, then the child's state; either one pending
            // means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.mModel == variableId) {
            setMModel((InstallmentViewModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((UnionPayPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable InstallmentViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x2a and 0x2c masks, so a new model re-reads and re-registers
            // both totalAmount and storeName; it is not in 0x20, so the click listener is not set
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable UnionPayPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x10 is in no mask in executeBindings, so a new presenter changes no view; the
            // presenter is only read when the button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the contained storeInfo, while 1 and 2 are the slots passed to
        // updateRegistration below; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreInfo((tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) object, fieldId);
            case 1 :
                return onChangeMModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreInfo(tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks the field; other property ids return false.
        // Bit 0x1 is in no mask below, so it only keeps hasPendingBindings true until the next
        // pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount, int fieldId) {
        // Bit 0x2 falls only in masks 0x2e and 0x2a, so totalAmount alone is re-read and storeName
        // keeps its last value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelStoreName(androidx.databinding.ObservableField<java.lang.String> MModelStoreName, int fieldId) {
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
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // views are updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelStoreNameGet = null;
        java.lang.String mModelTotalAmountGet = null;
        // The model is read once into a local so both blocks below see the same object, even if
        // setMModel runs meanwhile.
        InstallmentViewModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;

        // 0x2e covers the model, both fields and the full refresh; a pass caused only by storeInfo
        // (0x1) or the presenter (0x10) skips every model read.
        if ((dirtyFlags & 0x2eL) != 0) {



                if ((dirtyFlags & 0x2aL) != 0) {
                        // read mModel != null
                        boolean mModelJavaLangObjectNull = false;
                        // read mModel
                        mModelJavaLangObjectNull = (mModel) != (null);
                    if (mModelJavaLangObjectNull) {
                        mModelTotalAmount = mModel.totalAmount;
                    }
                    // Points local field 1 at the current totalAmount field, or at null when there
                    // is no model, so later changes reach onChangeMModelTotalAmount.
                    updateRegistration(1, mModelTotalAmount);


                    if (mModelTotalAmount != null) {
                        // read mModel.totalAmount.get()
                        mModelTotalAmountGet = mModelTotalAmount.get();
                    }
                }
                // Example: after onChangeMModelStoreName the flags are 0x4; 0x4 & 0x2a is 0 and
                // 0x4 & 0x2c is 4, so only this block and the storeName push below run.
                if ((dirtyFlags & 0x2cL) != 0) {
                        // read mModel != null
                        boolean mModelJavaLangObjectNull = false;
                        // read mModel
                        mModelJavaLangObjectNull = (mModel) != (null);
                    if (mModelJavaLangObjectNull) {
                        mModelStoreName = mModel.storeName;
                    }
                    updateRegistration(2, mModelStoreName);


                    if (mModelStoreName != null) {
                        // read mModel.storeName.get()
                        mModelStoreNameGet = mModelStoreName.get();
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full refresh; later model or presenter changes leave the attached
            // listener in place.
            this.determineButton.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // storeInfo receives null when there is no model or no storeName field.
            this.storeInfo.setStoreName(mModelStoreNameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountGet);
        }
        // Runs the included binding's pending pass now, so the values just set are applied before
        // this pass returns.
        executeBindingsOn(storeInfo);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        UnionPayPresenter mPresenter = mMPresenter;
        // With no presenter the click is ignored; sourceId is never read, so every source takes
        // the same path.
        if (mPresenter != null) {
            // The code is read through model and cardInfo with no null checks, so both must be set
            // before the button is clicked.
            String payCode = mPresenter.model.cardInfo.code;
            // The dialog is built from the presenter's context and shown before the task is
            // queued.
            ProgressDialog dialog = LoadingDialogFactory.createLoadingDialog(mPresenter.context);
            dialog.show();
            // The task is handed the presenter, the code and the dialog and queued on the
            // presenter's executor; nothing here waits for it or closes the dialog.
            mPresenter.executor.submit(new UnionPayTask(mPresenter, payCode, dialog));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeInfo
        flag 1 (0x2L): mModel.totalAmount
        flag 2 (0x4L): mModel.storeName
        flag 3 (0x8L): mModel
        flag 4 (0x10L): mPresenter
        flag 5 (0x20L): null
    flag mapping end*/
}
