/*
 * Binds the payment-list fragment layout to a PaymentListModel, pushing the model's store name and
 * total amount into the included store-info binding. Bits in mDirtyFlags record what changed.
 * setMModel, invalidateAll and the onFieldChange callbacks from observed fields set those bits,
 * and requestRebind schedules executeBindings. That pass snapshots and clears the bits,
 * re-registers observers on the model's current fields and forwards only the values whose bits are
 * set. The included storeInfo binding is invalidated, given the lifecycle owner and executed
 * together with this one, and it also counts toward hasPendingBindings.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listmodel.PaymentListModel;

import listpresenter.PaymentListPresenter;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentPaymentListBindingImpl extends PgSdkFragmentPaymentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots are mapped; the include inside slot 1 (the LinearLayout) places the
        // store-info layout's binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {2},
            new int[] {R.layout.pg_sdk_layout_store_info});
        // Views that have ids but no binding expressions get fixed slots 3 to 5, which the private
        // constructor casts to the list view, progress layout and scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.itemList, 4);
        sViewsWithIds.put(R.id.progressBarLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public PgSdkFragmentPaymentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-element array indexed by the
        // slots declared above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentPaymentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable fields: 0 for storeInfo, 1 for totalAmount and 2 for
        // storeName, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (tw.com.lanrifen.paymentgatewaykit.core.ui.view.PGListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that let mapBindings find this view in the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.storeInfo);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x20 is part of every mask tested in executeBindings
                // (0x2a, 0x2c, 0x2e), so all bindings rerun.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty flags and has to be invalidated separately.
        storeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here too, because
        // executeBindings always runs it.
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false; a variable of the wrong type for a known id fails the
        // cast with ClassCastException.
        if (BR.mModel == variableId) {
            setMModel((PaymentListModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((PaymentListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable PaymentListModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x2a and 0x2c, so a new model refreshes both the total
            // amount and the store name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    public void setMPresenter(@Nullable PaymentListPresenter MPresenter) {
        // Only the field is stored; no dirty bit is set and no rebind is requested, and
        // executeBindings here reads nothing from the presenter.
        this.mMPresenter = MPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle as this one.
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0, 1 and 2 fall through and report no change.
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
        // ObservableField.set notifies with BR._all, so only a whole-value change marks the bit;
        // any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentListModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
        java.lang.String mModelStoreNameGet1 = null;
        java.lang.String mModelTotalAmountGet1 = null;

        // 0x2e covers invalidateAll (0x20), a new model (0x8), storeName (0x4) and totalAmount
        // (0x2); a change only to storeInfo (0x1) skips every read.
        if ((dirtyFlags & 0x2eL) != 0) {


            // Example: totalAmount.set(...) sets 0x2; 0x2 & 0x2a is nonzero but 0x2 & 0x2c is
            // zero, so only the total amount is read and pushed.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (mModel != null) {
                        // read mModel.totalAmount
                        mModelTotalAmount = mModel.totalAmount;
                    }
                    // Re-registering on each pass moves the listener to the current model's field;
                    // with a null model or field the registration is dropped and the value pushed
                    // stays null.
                    updateRegistration(1, mModelTotalAmount);


                    if (mModelTotalAmount != null) {
                        // read mModel.totalAmount.get()
                        mModelTotalAmountGet1 = mModelTotalAmount.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (mModel != null) {
                        // read mModel.storeName
                        mModelStoreName = mModel.storeName;
                    }
                    updateRegistration(2, mModelStoreName);


                    if (mModelStoreName != null) {
                        // read mModel.storeName.get()
                        mModelStoreNameGet1 = mModelStoreName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2cL) != 0) {

            // A null model yields null here, so the included view is given null rather than
            // keeping its old text.
            this.storeInfo.setStoreName(mModelStoreNameGet1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountGet1);
        }
        // Runs regardless of the flags, so the store-info view applies the values set above in
        // this same pass.
        executeBindingsOn(storeInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeInfo
        flag 1 (0x2L): mModel.totalAmount
        flag 2 (0x4L): mModel.storeName
        flag 3 (0x8L): mModel
        flag 5 (0x20L): null
    flag mapping end*/
}
