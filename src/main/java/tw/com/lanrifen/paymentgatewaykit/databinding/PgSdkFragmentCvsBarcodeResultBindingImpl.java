/*
 * Binds the convenience-store barcode result fragment. Four text views follow ObservableField
 * strings on a CvsBarcodeResultModel, and one button forwards clicks to a
 * BarcodeExitDialogController's confirmBackToStore. Setting the model or presenter raises a dirty
 * bit and requests a rebind, and a change inside any of the four observed fields raises that
 * field's own bit through onFieldChange. executeBindings takes a copy of the bits and clears them
 * under the lock. It then re-reads and re-registers only the fields whose bit or the model bit is
 * set, writes the matching text views, and attaches the click listener on the first pass.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cvs.payment.BarcodeExitDialogController;
import app.cvs.viewmodel.CvsBarcodeResultModel;
import app.listener.PositionClickListener;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCvsBarcodeResultBindingImpl extends PgSdkFragmentCvsBarcodeResultBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-mapped views take slots 6 to 11, after the root in 0 and the five bound views in
        // 1 to 5; they are handed to the parent, but no binding expression touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barcodeImg1, 6);
        sViewsWithIds.put(R.id.barcodeImg2, 7);
        sViewsWithIds.put(R.id.barcodeImg3, 8);
        sViewsWithIds.put(R.id.scrollView1, 9);
        sViewsWithIds.put(R.id.wv_note, 10);
        sViewsWithIds.put(R.id.btnLayout, 11);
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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PgSdkFragmentCvsBarcodeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the five bound views and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsBarcodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observer slots 0 to 3 for barcode1Text, barcode2Text, barcode3Text and
        // orderInfoText, which match updateRegistration's ids and dirty bits 0x1 to 0x8.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones start value with only 0x40. The first pass still reads the model,
        // because 0x5f includes 0x40; the texts come out null until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Returns false for ids other than mModel and mPresenter, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.mModel == variableId) {
            setMModel((CvsBarcodeResultModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((BarcodeExitDialogController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable CvsBarcodeResultModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x10 alone reaches all four text branches, since each of the masks 0x51, 0x52,
            // 0x54 and 0x58 includes it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mModel);
        // Schedules a pass rather than running executeBindings here.
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable BarcodeExitDialogController MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // No branch in executeBindings checks 0x20; the presenter is read when the button is
            // clicked, so a new presenter takes effect without any view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the four observed text fields, and all of them go to one handler with
        // their slot number.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
                return onChangeMModelText(localFieldId, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelText(int localFieldId, int fieldId) {
        // Only whole-object notifications count; ObservableField.set notifies with BR._all, so
        // every set of a text field lands here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot n maps to bit 1 << n; for example, a change in barcode3Text (slot 2)
                    // sets 0x4, which later selects only the 0x54 branch.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change that arrives during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CvsBarcodeResultModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode1Text = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode2Text = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode3Text = null;
        androidx.databinding.ObservableField<java.lang.String> mModelOrderInfoText = null;
        java.lang.String mModelBarcode1TextGet = null;
        java.lang.String mModelBarcode2TextGet = null;
        java.lang.String mModelBarcode3TextGet = null;
        java.lang.String mModelOrderInfoTextGet = null;

        // 0x5f is bits 0 to 4 plus bit 6; a presenter-only change (0x20) skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {

            // Runs when barcode1Text itself changed, when the model was replaced, or on the
            // initial pass.
            if ((dirtyFlags & 0x51L) != 0) {
                if (mModel != null) {
                    // read mModel.barcode1Text
                    mModelBarcode1Text = mModel.barcode1Text;
                }
                // Points observer slot 0 at the current field and drops the old model's field; a
                // null model clears the slot and leaves the text null.
                updateRegistration(0, mModelBarcode1Text);

                if (mModelBarcode1Text != null) {
                    mModelBarcode1TextGet = mModelBarcode1Text.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (mModel != null) {
                    // read mModel.barcode2Text
                    mModelBarcode2Text = mModel.barcode2Text;
                }
                updateRegistration(1, mModelBarcode2Text);

                if (mModelBarcode2Text != null) {
                    mModelBarcode2TextGet = mModelBarcode2Text.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (mModel != null) {
                    // read mModel.barcode3Text
                    mModelBarcode3Text = mModel.barcode3Text;
                }
                updateRegistration(2, mModelBarcode3Text);

                if (mModelBarcode3Text != null) {
                    mModelBarcode3TextGet = mModelBarcode3Text.get();
                }
            }
            // orderInfoText uses slot 3 and bit 0x8 and feeds the fourth text view.
            if ((dirtyFlags & 0x58L) != 0) {
                if (mModel != null) {
                    // read mModel.orderInfoText
                    mModelOrderInfoText = mModel.orderInfoText;
                }
                updateRegistration(3, mModelOrderInfoText);

                if (mModelOrderInfoText != null) {
                    mModelOrderInfoTextGet = mModelOrderInfoText.get();
                }
            }
        }
        // Each write uses the same mask as its read, so an unrelated change such as 0x2 leaves
        // mboundView1 untouched.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelBarcode1TextGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelBarcode2TextGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelBarcode3TextGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelOrderInfoTextGet);
        }
        // Only invalidateAll sets 0x40, so the listener is attached on the first pass and again
        // only after a later invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView5.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, because mCallback1, with id 1, is this binding's only click
        // callback.
        BarcodeExitDialogController mPresenter = mMPresenter;
        boolean mPresenterJavaLangObjectNull = false;

        // A click that comes before any presenter is set does nothing instead of throwing.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
            mPresenter.confirmBackToStore();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.barcode1Text
        flag 1 (0x2L): mModel.barcode2Text
        flag 2 (0x4L): mModel.barcode3Text
        flag 3 (0x8L): mModel.orderInfoText
        flag 4 (0x10L): mModel
        flag 5 (0x20L): mPresenter
        flag 6 (0x40L): null
    flag mapping end*/
}
