/*
 * Binds a payment list row in which the item's title becomes the ImageView's content description,
 * not visible text. The item list container is found by id. setItemInfo marks bit 0x1 and requests
 * a rebind, and invalidateAll marks the full bit 0x4. executeBindings reads the title, using null
 * when no item is set, and applies it when either bit is set.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment.model.PaymentItem;
import app.payment.presenter.ItemPresenter;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkListItemPaymentIconBindingImpl extends PgSdkListItemPaymentIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // itemList fills slot 2. Slot 0 (root) and slot 1 (icon) are not in this table.
        sViewsWithIds.put(R.id.itemList, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PgSdkListItemPaymentIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, icon and item list container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PgSdkListItemPaymentIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon comes from slot 1 and the container from slot 2, in the base constructor's
        // argument order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // icon is already assigned by super at this point, so its tag can be cleared before the
        // root is stored.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the full bit, so the first pass
                // sets the description even with no item.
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
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.itemInfo == variableId) {
            setItemInfo((PaymentItem) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable PaymentItem ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings read the title again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemInfo);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable ItemPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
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
        PaymentItem itemInfo = mItemInfo;
        // Stays null when no item is set, so the icon is given a null description rather than a
        // stale one.
        java.lang.String itemInfoTitle = null;

        // Mask 0x5 is the itemInfo bit 0x1 plus the full bit 0x4. For example, after
        // invalidateAll, dirtyFlags is 0x4, and 0x4 & 0x5 is non-zero, so the description is
        // applied.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemInfo != null) {
                    // read itemInfo.title
                    itemInfoTitle = itemInfo.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // Runs only when the SDK level is at least 4. The title, possibly null, becomes
                // the text that accessibility services read for the icon.
                this.icon.setContentDescription(itemInfoTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): itemPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
