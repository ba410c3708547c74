/*
 * Binds the credit card payment success screen: a TextView shows the model's displayText
 * observable, and a button forwards clicks to the presenter's returnResult. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock and applies only the view updates they cover. The presenter is
 * read at click time, so changing it needs no view update.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.PositionClickListener;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCreditCardPaymentSuccessBindingImpl extends PgSdkFragmentCreditCardPaymentSuccessBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expression get fixed slots in the bindings array. The root
        // takes 0, amountText 1 and the button 2, so scrollView1 goes to 3 and btnLayout to 4, and
        // mapBindings is sized 5 to hold them all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public PgSdkFragmentCreditCardPaymentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCreditCardPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: exactly one observable, the model's displayText, is
        // tracked, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        this.amountText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x8 is set, not every bit, yet executeBindings tests mask 0xb, so this
                // one bit still refreshes the text and attaches the click listener.
                mDirtyFlags = 0x8L;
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
            setMModel((viewmodel.ResultFormState) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((creditcard.flow.ReturnResultAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable viewmodel.ResultFormState MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Flag 0x2 is inside mask 0xb, so a new model refreshes the text. For dirty 0x2: 0x2 &
            // 0xb = 0x2 sets the text, while 0x2 & 0x8 = 0 leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable creditcard.flow.ReturnResultAction MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Flag 0x4 is in no mask executeBindings tests, so a new presenter changes no view;
            // clicks pick it up directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelAmountText(androidx.databinding.ObservableField<java.lang.String> MModelAmountText, int fieldId) {
        // ObservableField.set notifies with BR._all, which marks flag 0x1 so the next
        // executeBindings rereads the text. Returning true tells the base class to schedule that
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one lock means a change made while binding sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelAmountTextGet = null;
        viewmodel.ResultFormState mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelAmountText = null;

        if ((dirtyFlags & 0xbL) != 0) {


            if (mModel != null) {
                // read mModel.displayText
                mModelAmountText = mModel.displayText;
            }
            // Moves the local field 0 listener onto the current displayText, dropping the one on a
            // previous model's field; with a null model it only unregisters.
            updateRegistration(0, mModelAmountText);


            if (mModelAmountText != null) {
                // read mModel.displayText.get()
                mModelAmountTextGet = mModelAmountText.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model or null field leaves mModelAmountTextGet null, and that null is what
            // setText receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, mModelAmountTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        creditcard.flow.ReturnResultAction mPresenter = mMPresenter;
        boolean mPresenterJavaLangObjectNull = false;


        // A click with no presenter set does nothing.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {



            mPresenter.returnResult();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.displayText
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
