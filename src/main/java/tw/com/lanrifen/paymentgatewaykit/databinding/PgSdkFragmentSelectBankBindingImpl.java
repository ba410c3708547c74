/*
 * Binds the select-bank fragment layout to a ProfileViewModel and wires its two clickable views to
 * a SelectBankPresenter. The model's selectBankName is shown in a TextView in both directions:
 * executeBindings pushes the field's value into the view, and an inverse listener writes text
 * changes back into the field. Clicks reach _internalCallbackOnClick with a source id. One id
 * opens a bank picker built from the model's bank list; the other locks the fragment, shows a
 * loading dialog and submits a payment task to the presenter's executor. Bits in mDirtyFlags
 * decide which steps each binding pass repeats.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import selectbank.PaymentSubmitTask;
import selectbank.SelectBankPresenter;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.AbstractMap;
import java.util.ArrayList;

import app.profile.ProfileViewModel;

import app.sdk.util.LoadingDialogFactory;

import atmui.ATMPaymentFragment;

import model.BankItem;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;
import app.listener.PositionClickListener;
import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;

public class PgSdkFragmentSelectBankBindingImpl extends PgSdkFragmentSelectBankBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; eight slots are mapped, with 0 to 3 holding the root, the clickable
        // RelativeLayout, the bank-name TextView and determineButton, and 4 to 7 the id-only views
        // listed here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the TextView's text changes once the watcher is installed; it copies the text
        // into mMModel.selectBankName and does nothing when the model or that field is null.
        @Override
        public void onChange() {
            // Inverse of mMModel.selectBankName.get()
            //         is mMModel.selectBankName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            ProfileViewModel mMModel = PgSdkFragmentSelectBankBindingImpl.this.mMModel;
            // mMModel.selectBankName
            androidx.databinding.ObservableField<java.lang.String> mMModelSelectBankName = null;
            // mMModel.selectBankName != null
            boolean mMModelSelectBankNameJavaLangObjectNull = false;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {

                mMModelSelectBankName = mMModel.selectBankName;

                mMModelSelectBankNameJavaLangObjectNull = (mMModelSelectBankName) != (null);
                if (mMModelSelectBankNameJavaLangObjectNull) {




                    // Setting the field notifies the registered observer, which sets bit 0x1 and
                    // schedules a pass that pushes the same text back to the view.
                    mMModelSelectBankName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.selectBankName
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/

    public PgSdkFragmentSelectBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight slots that the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentSelectBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes mModel.selectBankName.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        // The ids 1 and 2 given to these listeners are the source ids that
        // _internalCallbackOnClick switches on: 1 for mboundView1 and 2 for determineButton.
        mCallback4 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that installs the click listeners and text watcher, and it
                // is also in mask 0xb, so a full invalidation redoes every step.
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
            setMModel((ProfileViewModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((SelectBankPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable ProfileViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new model re-registers the observer and refreshes the
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    public void setMPresenter(@Nullable SelectBankPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4; clicks read mMPresenter when they happen,
            // so the pass only clears the bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSelectBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSelectBankName(androidx.databinding.ObservableField<java.lang.String> MModelSelectBankName, int fieldId) {
        // ObservableField.set notifies with BR._all; other field ids return false and schedule
        // nothing.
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so changes made during the pass set bits for the next
            // one.
            mDirtyFlags = 0;
        }
        ProfileViewModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelSelectBankName = null;
        java.lang.String mModelSelectBankNameGet = null;

        // 0xb is 0x8 | 0x2 | 0x1: a full invalidation, a new model or a set on selectBankName. For
        // example, selectBankName.set(...) sets 0x1, and 0x1 & 0xb is nonzero, so the field is
        // re-read; a presenter change alone (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {


                if (mModel != null) {
                    // read mModel.selectBankName
                    mModelSelectBankName = mModel.selectBankName;
                }
                // Moves the observer to the current model's field, or drops it when the model or
                // field is null.
                updateRegistration(0, mModelSelectBankName);


                if (mModelSelectBankName != null) {
                    // read mModel.selectBankName.get()
                    mModelSelectBankNameGet = mModelSelectBankName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on full invalidation; they carry fixed ids and look up
            // the presenter at click time, so a presenter change needs no refresh here.
            this.determineButton.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback3);
            // Only the after-change hook is supplied, the inverse listener; the three null
            // callbacks leave the other text hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // setText leaves the view untouched when the text already matches, which keeps the
            // inverse listener's write-back from cycling.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelSelectBankNameGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mMPresenter
        SelectBankPresenter mMPresenter = this.mMPresenter;
        // mMPresenter != null
        boolean mMPresenterJavaLangObjectNull = false;



        // Each case acts only when a presenter is set and its fragment's clickGuard allows a
        // click; otherwise the click is ignored, and ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 2: {
                mMPresenterJavaLangObjectNull = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull && mMPresenter.fragment.clickGuard.canClick()) {
                    // lock the fragment against further clicks
                    mMPresenter.fragment.clickGuard.locked = true;
                    // The code is read now, on the main thread, and handed to the task as a value;
                    // a null code is passed on unchanged.
                    String selectBankCode = mMPresenter.model.selectBankCode.get();
                    // The dialog is shown before submission and passed to the task together with
                    // the presenter.
                    ProgressDialog dialog = LoadingDialogFactory.createLoadingDialog(mMPresenter.context);
                    dialog.show();
                    mMPresenter.executor.submit(new PaymentSubmitTask(mMPresenter, selectBankCode, dialog));
                }
                break;
            }
            case 1: {
                mMPresenterJavaLangObjectNull = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull && mMPresenter.fragment.clickGuard.canClick()) {
                    ATMPaymentFragment fragment = mMPresenter.fragment;
                    // lock the fragment against further clicks
                    fragment.clickGuard.locked = true;
                    int requestCode = 1200;
                    ArrayList<BankItem> banks = mMPresenter.model.atmData.bankList;
                    // Each bank becomes a code-to-name entry in list order; an empty bank list
                    // gives an empty list, and a null bankList would fail at size().
                    ArrayList list = new ArrayList<>();
                    for (int i = 0; i < banks.size(); i++) {
                        BankItem bank = banks.get(i);
                        list.add(new AbstractMap.SimpleEntry(bank.code, bank.name));
                    }
                    SpinnerActivity.start(fragment, requestCode, list);
                }
                break;
            }
        }
    }
}
