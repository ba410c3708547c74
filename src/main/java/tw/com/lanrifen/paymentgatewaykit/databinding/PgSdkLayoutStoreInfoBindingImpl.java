/*
 * Binds the store info layout, which shows two String variables, store name and total amount, in
 * two TextViews. Each setter stores its value, ORs its own bit (0x1 or 0x2) into mDirtyFlags,
 * notifies the property change and requests a rebind. executeBindings takes and clears the flags
 * under the lock. It then writes only the TextViews whose bit, or the full bit 0x4, is set.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.BR;

public class PgSdkLayoutStoreInfoBindingImpl extends PgSdkLayoutStoreInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are looked up. The root and both TextViews fill the 3 slots passed to
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PgSdkLayoutStoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PgSdkLayoutStoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes storeNameText and slot 2 becomes totalAmountText, in the base
        // constructor's argument order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeNameText.setTag(null);
        this.totalAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the full bit, so the first pass
                // writes both TextViews.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the full bit, is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.storeName == variableId) {
            setStoreName((java.lang.String) variable);
        }
        else if (BR.totalAmount == variableId) {
            setTotalAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreName(@Nullable java.lang.String StoreName) {
        this.mStoreName = StoreName;
        synchronized(this) {
            // OR keeps bits that are already pending. For example, setting both values before a
            // rebind leaves 0x3, and both TextViews are written in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storeName);
        super.requestRebind();
    }
    @Override
    public void setTotalAmount(@Nullable java.lang.String TotalAmount) {
        this.mTotalAmount = TotalAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalAmount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs in between sets a
        // new bit, so the next pass writes the value again.
        java.lang.String storeName = mStoreName;
        java.lang.String totalAmount = mTotalAmount;

        // Mask 0x5 is the storeName bit 0x1 plus the full bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
        }
        if ((dirtyFlags & 0x6L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, storeName);
        }
        // Mask 0x6 is the totalAmount bit 0x2 plus 0x4. For example, after only setTotalAmount,
        // dirtyFlags is 0x2: 0x2 & 0x5 is 0, so storeNameText is skipped, while 0x2 & 0x6 is 0x2,
        // so totalAmountText is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountText, totalAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeName
        flag 1 (0x2L): totalAmount
        flag 2 (0x4L): null
    flag mapping end*/
}
