/*
 * Connects a credit-card payment screen's views to a PaymentDetailViewModel and a
 * CreditCardPresenter, in both directions. Setters and observed-field callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads only the model fields whose bits are set, re-registers observers on them, and
 * pushes the values into the views and the included store-info binding. Edits in the card, date
 * and CVV fields and the checkbox flow back into the model through inverse listeners. Taps on nine
 * views arrive as numbered PositionClickListener callbacks, which _internalCallbackOnClick turns
 * into presenter actions such as pickers, alerts and payment submission.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import model.BankSelection;
import model.InstallmentGroup;
import util.ActionGuard;
import app.listener.PositionClickListener;
import app.sdk.resource.ResourceLookup;
import app.sdk.ui.PaymentFragment;
import app.sdk.util.AlertDialogs;

import creditcard.flow.BindingCardAlertListener;
import creditcard.flow.CardOptionHintListener;
import creditcard.flow.CreditCardPresenter;
import creditcard.flow.ExampleAlertListener;
import creditcard.flow.ForeignCardAlertListener;
import creditcard.flow.InstallmentBankAlertListener;
import creditcard.flow.InstallmentCardOptionHintListener;
import creditcard.flow.InstallmentNumberHintListener;
import creditcard.flow.IntroductionAlertListener;
import creditcard.flow.IntroductionCancelListener;

import viewmodel.PaymentDetailViewModel;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;

/**
 * Implements PositionClickListener.ClickCallback so each tap listener built in the constructor can
 * report its numeric id back to _internalCallbackOnClick. Views with a layout id are held by the
 * superclass; the rest are kept in the mboundView fields below.
 */
public class PgSdkFragmentGwCreditCardPaymentBindingImpl extends PgSdkFragmentGwCreditCardPaymentBinding implements PositionClickListener.ClickCallback {

    /**
     * Describes the single included layout: slot 1 of the 46-slot view table contains the
     * store-info layout, and its binding lands in slot 19.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry no binding expression to fixed slots 20 to 45, so mapBindings can
     * still find them and hand them to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 46 must equal the slot count passed to mapBindings in the public constructor.
        // Every index used here and in the private constructor, up to 45, has to fit in that
        // table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // Inside the LinearLayout at slot 1, the store-info layout is included and its child
        // binding is stored at slot 19. The private constructor casts slot 19 to
        // PgSdkLayoutStoreInfoBinding.
        sIncludes.setIncludes(1, 
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {19},
            new int[] {R.layout.pg_sdk_layout_store_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots are consumed positionally. For example, the ScrollView at slot 20 and the
        // WebView at slot 43 reach the superclass constructor as bindings[20] and bindings[43], so
        // changing a number here means changing the matching cast there.
        sViewsWithIds.put(R.id.scrollView1, 20);
        sViewsWithIds.put(R.id.merchant_card_type, 21);
        sViewsWithIds.put(R.id.installment_layout, 22);
        sViewsWithIds.put(R.id.installment_description_layout, 23);
        sViewsWithIds.put(R.id.flexible_installment_layout, 24);
        sViewsWithIds.put(R.id.flexible_installment_support_bank_layout, 25);
        sViewsWithIds.put(R.id.flexible_installment_service_introduction_text, 26);
        sViewsWithIds.put(R.id.flexible_installment_example_text, 27);
        sViewsWithIds.put(R.id.periodic_fixed_amount_purchases_layout, 28);
        sViewsWithIds.put(R.id.card_list_layout, 29);
        sViewsWithIds.put(R.id.keyin_card_info_layout, 30);
        sViewsWithIds.put(R.id.card_number_id_layout, 31);
        sViewsWithIds.put(R.id.card_number_id, 32);
        sViewsWithIds.put(R.id.img_scanning, 33);
        sViewsWithIds.put(R.id.card_valid_date_id_layout, 34);
        sViewsWithIds.put(R.id.card_valid_date_id, 35);
        sViewsWithIds.put(R.id.keyin_card_cvv2_layout, 36);
        sViewsWithIds.put(R.id.card_cvv_id_layout, 37);
        sViewsWithIds.put(R.id.card_cvv_id, 38);
        sViewsWithIds.put(R.id.card_cvv_img, 39);
        sViewsWithIds.put(R.id.not_support_foreign_card_layout, 40);
        sViewsWithIds.put(R.id.not_support_installment_layout, 41);
        sViewsWithIds.put(R.id.rule_of_bonus_layout, 42);
        sViewsWithIds.put(R.id.wv_note, 43);
        sViewsWithIds.put(R.id.btnLayout, 44);
        sViewsWithIds.put(R.id.exclamation_mark_img, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Like the root at slot 0 just above, each mboundViewN field holds the view from slot N of the
     * bindings array. These views belong only to this class and receive text, checked state or
     * click listeners in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows mModel.selectCardName and, through its inverse listener, writes edits back into that
     * field.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Tapping it sends click id 6, which opens the Link001 entry's link.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Checkbox bound both ways to mModel.isBindingCard; a null value is shown unchecked.
     */
    @NonNull
    private final android.widget.CheckBox mboundView16;
    /**
     * Tapping it sends click id 1, which opens the installment option picker.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Shows mModel.selectInstallmentNumberText and writes edits back into it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Tapping it sends click id 2, the installment bank alert.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Display-only text taken from mModel.flexibleInstallmentSupportBankText.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Tapping it sends click id 3, the flexible-installment service introduction alert.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Tapping it sends click id 4, the flexible-installment example alert.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Display-only Spanned text from mModel.periodicFixedAmountPurchasesText.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Tapping it sends click id 5, which opens the bound-card picker.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Listener field numbers differ from the ids they carry: mCallbackN reports id N minus 9. For
     * example, mCallback11 reports 2 and mCallback18 reports 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Reports id 9 from the determine button, which starts the validation and payment path.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root once and fills a 46-slot array. It uses sIncludes for
     * the included layout and sViewsWithIds for the id-only views. The private constructor then
     * casts each slot to its view type.
     */
    public PgSdkFragmentGwCreditCardPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the superclass's field order. A wrong index would either throw
     * ClassCastException at the cast or silently hand a field the wrong view.
     */
    private PgSdkFragmentGwCreditCardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots this binding uses. It matches localFieldId 0 to
        // 10 in onFieldChange and the slot numbers given to updateRegistration.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ScrollView) bindings[20]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[19]
            , (android.webkit.WebView) bindings[43]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views, so
        // the views end up with no tag.
        this.bindingCardExclamationMarkLayout.setTag(null);
        this.bindingCardLayout.setTag(null);
        this.cardCvvEdit.setTag(null);
        this.cardNumberEdit.setTag(null);
        this.cardValidDateEdit.setTag(null);
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.CheckBox) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks storeInfo as a child of this binding. hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindings also forward to it explicitly.
        setContainedBinding(this.storeInfo);
        // Associates the root view with this binding object so the binding can later be looked up
        // from the root.
        setRootTag(root);
        // listeners
        mCallback15 = new PositionClickListener(this, 6);
        mCallback11 = new PositionClickListener(this, 2);
        mCallback16 = new PositionClickListener(this, 7);
        mCallback12 = new PositionClickListener(this, 3);
        mCallback17 = new PositionClickListener(this, 8);
        mCallback13 = new PositionClickListener(this, 4);
        mCallback14 = new PositionClickListener(this, 5);
        mCallback10 = new PositionClickListener(this, 1);
        mCallback18 = new PositionClickListener(this, 9);
        // Setting the invalidate-all bit here makes the first executeBindings attach every click
        // and text listener and push every model value, even before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because bit 13 alone selects everything.
                // Each field block in executeBindings tests a mask that includes 0x2000, and so
                // does the listener block.
                mDirtyFlags = 0x2000L;
        }
        // The child keeps its own dirty bits, so it must be invalidated separately.
        storeInfo.invalidateAll();
        // Schedules a later executeBindings pass rather than running it now, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside this object's lock, because its bits are guarded by its own
        // instance.
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the generic variable ids to the typed setters. An unknown id returns false so the
        // caller can tell that nothing was set. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((CreditCardPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((viewmodel.PaymentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMPresenter(@Nullable CreditCardPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable viewmodel.PaymentDetailViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelCardDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelSelectCardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelIsBindingCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMModelFlexibleInstallmentSupportBankText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelCardCvv2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMModelSelectInstallmentNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMModelCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStoreInfo((tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) object, fieldId);
            case 9 :
                return onChangeMModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMModelPeriodicFixedAmountPurchasesText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change id (BR._all), which an ObservableField uses when its value is
     * set, marks the bit. Any other property id returns false and leaves the views alone. The same
     * rule holds for every onChange method below.
     */
    private boolean onChangeMModelCardDate(androidx.databinding.ObservableField<java.lang.String> MModelCardDate, int fieldId) {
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
    private boolean onChangeMModelSelectCardName(androidx.databinding.ObservableField<java.lang.String> MModelSelectCardName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit also feeds the checkbox at slot 16, so a toggle from click id 7 reaches the view
     * through here.
     */
    private boolean onChangeMModelIsBindingCard(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsBindingCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelFlexibleInstallmentSupportBankText(androidx.databinding.ObservableField<java.lang.String> MModelFlexibleInstallmentSupportBankText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCardCvv2(androidx.databinding.ObservableField<java.lang.String> MModelCardCvv2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSelectInstallmentNumberText(androidx.databinding.ObservableField<java.lang.String> MModelSelectInstallmentNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCardNumber(androidx.databinding.ObservableField<java.lang.String> MModelCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the included binding sets 0x100, which no mask in executeBindings
     * tests. It still makes hasPendingBindings return true until the next pass clears the bits.
     */
    private boolean onChangeStoreInfo(tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Store name has slot 9 and bit 0x200, even though its value is shown by the included binding
     * rather than by a view of this layout.
     */
    private boolean onChangeMModelStoreName(androidx.databinding.ObservableField<java.lang.String> MModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPeriodicFixedAmountPurchasesText(androidx.databinding.ObservableField<android.text.Spanned> MModelPeriodicFixedAmountPurchasesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and zeroed under the lock. A change arriving during this pass then
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. A block skipped for lack of a bit leaves its local
        // unused, and each view write further down tests the same mask as the block that read its
        // value, so no write ever uses an unread default.
        java.lang.String mModelCardDateGet = null;
        java.lang.String mModelTotalAmountGet = null;
        java.lang.String mModelSelectCardNameGet = null;
        java.lang.Boolean mModelIsBindingCardGet = null;
        boolean mModelIsBindingCardBoolean = false;
        java.lang.String mModelFlexibleInstallmentSupportBankTextGet = null;
        java.lang.String mModelCardCvv2Get = null;
        java.lang.String mModelSelectInstallmentNumberTextGet = null;
        java.lang.String mModelCardNumberGet = null;
        java.lang.String mModelStoreNameGet = null;
        android.text.Spanned mModelPeriodicFixedAmountPurchasesTextGet = null;
        // The model is read once into a local, so every block in this pass works against the same
        // model even if setMModel is called meanwhile.
        viewmodel.PaymentDetailViewModel mMModel = this.mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelCardDate = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSelectCardName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsBindingCard = null;
        androidx.databinding.ObservableField<java.lang.String> mModelFlexibleInstallmentSupportBankText = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCardCvv2 = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSelectInstallmentNumberText = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCardNumber = null;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;
        androidx.databinding.ObservableField<android.text.Spanned> mModelPeriodicFixedAmountPurchasesText = null;

        // 0x36ff covers bits 0 to 7, 9, 10, 12 and 13: every model field, the model itself and
        // invalidate-all. It omits bit 8 (storeInfo) and bit 11 (presenter), whose changes need no
        // model reads.
        if ((dirtyFlags & 0x36ffL) != 0) {


            // Each block tests its own bit plus 0x3000 (model replaced or invalidate-all). For
            // example, 0x3001 runs when only cardDate changed (0x1) or after setMModel (0x1000),
            // but not when only cardNumber (0x80) changed.
            if ((dirtyFlags & 0x3001L) != 0) {

                if (mMModel != null) {
                    mModelCardDate = mMModel.cardDate;
                }
                // Re-registering on every run ties slot 0 to whatever field the current model
                // holds. With a null model the slot is given null, which drops the observer from
                // the previous field.
                updateRegistration(0, mModelCardDate);


                if (mModelCardDate != null) {
                    // With no model or no field, the text stays null and the date field is written
                    // empty below.
                    mModelCardDateGet = mModelCardDate.get();
                }
            }
            // Total amount is read here but displayed by the included store-info binding, not by a
            // view of this layout.
            if ((dirtyFlags & 0x3002L) != 0) {

                if (mMModel != null) {
                    mModelTotalAmount = mMModel.totalAmount;
                }
                updateRegistration(1, mModelTotalAmount);


                if (mModelTotalAmount != null) {
                    mModelTotalAmountGet = mModelTotalAmount.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                if (mMModel != null) {
                    mModelSelectCardName = mMModel.selectCardName;
                }
                updateRegistration(2, mModelSelectCardName);


                if (mModelSelectCardName != null) {
                    mModelSelectCardNameGet = mModelSelectCardName.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                if (mMModel != null) {
                    mModelIsBindingCard = mMModel.isBindingCard;
                }
                // Slot 3 keeps the checkbox in step with the model, including changes made by
                // click id 7.
                updateRegistration(3, mModelIsBindingCard);


                if (mModelIsBindingCard != null) {
                    mModelIsBindingCardGet = mModelIsBindingCard.get();
                }


                // safeUnbox turns a null Boolean into false, so with no model or an unset value
                // the checkbox is written unchecked.
                mModelIsBindingCardBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsBindingCardGet);
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                if (mMModel != null) {
                    mModelFlexibleInstallmentSupportBankText = mMModel.flexibleInstallmentSupportBankText;
                }
                updateRegistration(4, mModelFlexibleInstallmentSupportBankText);


                if (mModelFlexibleInstallmentSupportBankText != null) {
                    mModelFlexibleInstallmentSupportBankTextGet = mModelFlexibleInstallmentSupportBankText.get();
                }
            }
            // CVV text is both shown and written back by the inverse listener on cardCvvEdit, so
            // this read and that write touch the same field.
            if ((dirtyFlags & 0x3020L) != 0) {

                if (mMModel != null) {
                    mModelCardCvv2 = mMModel.cardCvv2;
                }
                updateRegistration(5, mModelCardCvv2);


                if (mModelCardCvv2 != null) {
                    mModelCardCvv2Get = mModelCardCvv2.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                if (mMModel != null) {
                    mModelSelectInstallmentNumberText = mMModel.selectInstallmentNumberText;
                }
                // This is the display text for the installment selection. The submit path parses a
                // separate field, selectInstallmentNumber, which this binding never reads.
                updateRegistration(6, mModelSelectInstallmentNumberText);


                if (mModelSelectInstallmentNumberText != null) {
                    mModelSelectInstallmentNumberTextGet = mModelSelectInstallmentNumberText.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                if (mMModel != null) {
                    mModelCardNumber = mMModel.cardNumber;
                }
                updateRegistration(7, mModelCardNumber);


                if (mModelCardNumber != null) {
                    mModelCardNumberGet = mModelCardNumber.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                if (mMModel != null) {
                    mModelStoreName = mMModel.storeName;
                }
                updateRegistration(9, mModelStoreName);


                if (mModelStoreName != null) {
                    mModelStoreNameGet = mModelStoreName.get();
                }
            }
            // The field holds a Spanned rather than a String, so formatting set in the model
            // reaches mboundView8 intact.
            if ((dirtyFlags & 0x3400L) != 0) {

                if (mMModel != null) {
                    mModelPeriodicFixedAmountPurchasesText = mMModel.periodicFixedAmountPurchasesText;
                }
                updateRegistration(10, mModelPeriodicFixedAmountPurchasesText);


                if (mModelPeriodicFixedAmountPurchasesText != null) {
                    mModelPeriodicFixedAmountPurchasesTextGet = mModelPeriodicFixedAmountPurchasesText.get();
                }
            }
        }
        // Listeners are attached only on invalidate-all, from the constructor or invalidateAll.
        // They are fixed objects that do not depend on model values, so a model change does not
        // reattach them.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.bindingCardExclamationMarkLayout.setOnClickListener(mCallback17);
            this.bindingCardLayout.setOnClickListener(mCallback16);
            // The inverse listener is called on each text change in the CVV field and writes the
            // text into mModel.cardCvv2. The next two lines do the same for the card number and
            // valid date fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardCvvEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardCvvEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardValidDateEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardValidDateEditandroidTextAttrChanged);
            // Click id 9 here starts payment. Ids 1 to 5 go to the installment and bound-card rows
            // set just below.
            this.determineButton.setOnClickListener(mCallback18);
            // Edits in the card-name text view go back into mModel.selectCardName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView14.setOnClickListener(mCallback15);
            // The checkbox gets no plain listener, only the inverse one, so each checked-state
            // change lands in mModel.isBindingCard.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView16, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView16androidCheckedAttrChanged);
            this.mboundView2.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback13);
            this.mboundView9.setOnClickListener(mCallback14);
        }
        // The adapter leaves the EditText alone when the new text equals what it already shows. A
        // value that just came from typing through the inverse listener therefore does not reset
        // the cursor or loop back.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCvvEdit, mModelCardCvv2Get);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdit, mModelCardNumberGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardValidDateEdit, mModelCardDateGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mModelSelectCardNameGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The checkbox can also change from click id 7, which flips the model value and
            // arrives here through the slot 3 observer and bit 0x8.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, mModelIsBindingCardBoolean);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelSelectInstallmentNumberTextGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // mboundView5 and mboundView8 have no inverse listener, so their text only ever flows
            // from the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mModelFlexibleInstallmentSupportBankTextGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mModelPeriodicFixedAmountPurchasesTextGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Store name and total amount are handed to the child binding's variables rather than
            // set on views directly.
            this.storeInfo.setStoreName(mModelStoreNameGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountGet);
        }
        // Runs the child's pending work in this same pass, whether or not any bit here was set, so
        // the values handed over just above appear together with this layout's.
        executeBindingsOn(storeInfo);
    }
    /**
     * Dispatches a tap by the id stored in its PositionClickListener. Nothing happens while no
     * presenter is set. Ids 1 to 5 and 9 first require view.state.isReady() and then set busy; ids
     * 2, 3 and 4 clear busy again on paths that show nothing. Ids 6, 7 and 8 neither check nor set
     * busy.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter
        CreditCardPresenter mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {


            switch(sourceId) {
                // Opens the bound-card picker with code 1201, listing the presenter's saved-card
                // entries. The installment picker uses the distinct code 1202.
                case 5: {
                    if (mPresenter.view.state.isReady()) {
                        PaymentFragment fragment = mPresenter.view;
                        fragment.state.busy = true;
                        SpinnerActivity.start(fragment, 1201, mPresenter.getBoundCardEntries());
                    }
                    break;
                }
                // Picks the list by payment type ordinal. Ordinal 1 lists installment numbers,
                // ordinal 2 lists flexible-installment options, and any other ordinal opens no
                // picker.
                case 1: {
                    if (mPresenter.view.state.isReady()) {
                        mPresenter.view.state.busy = true;
                        int ordinal = mPresenter.model.paymentType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                break;
                            }
                            SpinnerActivity.start(mPresenter.view, 1202, mPresenter.getFlexibleInstallmentOptions());
                            break;
                        }
                        SpinnerActivity.start(mPresenter.view, 1202, mPresenter.getInstallmentNumberOptions());
                    }
                    break;
                }
                // Shows the flexible-installment example, with the group's bank names formatted
                // into the looked-up text. With no installment group, busy is cleared at once so
                // the next tap is accepted.
                case 4: {
                    if (mPresenter.view.state.isReady()) {
                        ActionGuard guard = mPresenter.view.state;
                        guard.busy = true;
                        InstallmentGroup group = mPresenter.model.installmentGroup;
                        if (group != null) {
                            String message = String.format(ResourceLookup.getText(mPresenter.activity, "TextFlexibleInstallmentExampleAlertBody"), mPresenter.joinBankNames(group));
                            AppCompatActivity activity = mPresenter.activity;
                            AlertDialogs.showWebAlert(activity, activity.getString(R.string.pg_sdk_credit_card_flexible_installment_example), message, new ExampleAlertListener(mPresenter), activity.getString(R.string.pg_sdk_default_alert_btn_determine), null);
                            break;
                        }
                        guard.busy = false;
                    }
                    break;
                }
                // Same shape as id 4 but for the service introduction, and it passes a cancel
                // listener as well as a confirm listener.
                case 3: {
                    if (mPresenter.view.state.isReady()) {
                        ActionGuard guard = mPresenter.view.state;
                        guard.busy = true;
                        InstallmentGroup group = mPresenter.model.installmentGroup;
                        if (group != null) {
                            String message = String.format(ResourceLookup.getText(mPresenter.activity, "TextFlexibleInstallmentServiceIntroductionAlertBody"), mPresenter.joinBankNames(group));
                            AppCompatActivity activity = mPresenter.activity;
                            AlertDialogs.showWebAlert(activity, activity.getString(R.string.pg_sdk_credit_card_flexible_installment_service_introduction), message, new IntroductionAlertListener(mPresenter), activity.getString(R.string.pg_sdk_default_alert_btn_determine), new IntroductionCancelListener(mPresenter));
                            break;
                        }
                        guard.busy = false;
                    }
                    break;
                }
                case 7: {
                    // toggles the checkbox value
                    boolean checked = mPresenter.model.isBindingCard.get();
                    // The checkbox is not touched here. The new value reaches it through the
                    // observer on slot 3 in the next binding pass.
                    mPresenter.model.isBindingCard.set(!checked);
                    break;
                }
                // When model.installment is false, busy is cleared and nothing is shown. Otherwise
                // a message alert lists the bank names of model.installmentGroup.
                case 2: {
                    if (mPresenter.view.state.isReady()) {
                        mPresenter.view.state.busy = true;
                        if (!mPresenter.model.installment.get()) {
                            mPresenter.view.state.busy = false;
                            break;
                        }
                        String message = String.format(ResourceLookup.getText(mPresenter.activity, "TextCreditCardInstallmentBankAlertBody"), mPresenter.joinBankNames(mPresenter.model.installmentGroup));
                        AppCompatActivity activity = mPresenter.activity;
                        AlertDialogs.showMessageAlert(activity, activity.getString(R.string.pg_sdk_credit_card_installment_bank_alert_title), message, new InstallmentBankAlertListener(mPresenter), activity.getString(R.string.pg_sdk_default_alert_btn_determine));
                    }
                    break;
                }
                case 9: {
                    // validates the entered card data and starts the payment
                    if (mPresenter.view.state.isReady()) {
                        mPresenter.view.state.busy = true;
                        int bindCard;
                        String cardId;
                        int installmentNumber;
                        String cvv;
                        // The labeled block lets every alert or direct submission leave with break
                        // payment. A plain break exits only the inner switch and falls through to
                        // the shared submitPaymentRequest at the end, with cardId,
                        // installmentNumber, cvv and bindCard already assigned.
                        payment: {
                            // Ordinals 0, 3 and 4 submit with 0 in both installment positions, and
                            // ordinals 1 and 2 require an installment choice. Any other ordinal
                            // submits nothing and shows nothing.
                            switch (mPresenter.model.paymentType.ordinal()) {
                                case 0:
                                case 3:
                                case 4:
                                    // Saved-card path. If the selection has no bank code and the
                                    // card types are not accepted, the foreign-card alert is shown
                                    // instead of paying. Otherwise the saved card id, CVV and bind
                                    // flag are submitted with installment number 0; isBindingCard
                                    // true gives bindCard 1.
                                    if (mPresenter.isBoundCardSelected()) {
                                        PaymentDetailViewModel model = mPresenter.model;
                                        BankSelection selection = model.boundCard;
                                        bindCard = model.isBindingCard.get().booleanValue() ? 1 : 0;
                                        if (selection.bankCode == null && !mPresenter.isCardTypeAvailable(mPresenter.model.cardInfo.cardTypes)) {
                                            AlertDialogs.showAlert(mPresenter.activity, mPresenter.view.getString(R.string.pg_sdk_credit_card_not_support_foreign_card), new ForeignCardAlertListener(mPresenter));
                                            break payment;
                                        }
                                        cardId = mPresenter.model.selectCardId.get();
                                        installmentNumber = 0;
                                        cvv = mPresenter.model.cardCvv2.get();
                                        break;
                                    }
                                    // Without a saved card, typed card data is submitted only when
                                    // model.saveCard is true. Otherwise the card option hint alert
                                    // is shown and nothing is sent.
                                    if (!mPresenter.model.saveCard.get()) {
                                        AlertDialogs.showAlert(mPresenter.activity, mPresenter.view.getString(R.string.pg_sdk_credit_card_option_input_hint), new CardOptionHintListener(mPresenter));
                                        break payment;
                                    }
                                    // Typed card number, date and CVV go to submitCardPayment with
                                    // 0 in both installment positions.
                                    mPresenter.submitCardPayment(mPresenter.model.cardNumber.get(), mPresenter.model.cardDate.get(), mPresenter.model.cardCvv2.get(), 0, 0);
                                    break payment;
                                case 1:
                                case 2:
                                    // An installment choice is required here. A null or empty
                                    // selectInstallmentNumber skips to the hint alert at the end
                                    // of this case.
                                    if (!TextUtils.isEmpty(mPresenter.model.selectInstallmentNumber.get())) {
                                        if (mPresenter.isBoundCardSelected()) {
                                            bindCard = mPresenter.model.isBindingCard.get().booleanValue() ? 1 : 0;
                                            // Ordinal 2 puts the parsed count in the last argument
                                            // and 0 in the second; ordinal 1 falls to the shared
                                            // call, which puts it in the second. Example: a
                                            // selection of "6" submits (cardId, 6, cvv, bindCard,
                                            // 0) for ordinal 1 and (cardId, 0, cvv, bindCard, 6)
                                            // for ordinal 2.
                                            int ordinal = mPresenter.model.paymentType.ordinal();
                                            if (ordinal != 1) {
                                                if (ordinal != 2) {
                                                    break payment;
                                                }
                                                // selectInstallmentNumber must hold decimal digits
                                                // here, since Integer.parseInt throws
                                                // NumberFormatException on any other text.
                                                mPresenter.submitPaymentRequest(mPresenter.model.selectCardId.get(), 0, mPresenter.model.cardCvv2.get(), bindCard, Integer.parseInt(mPresenter.model.selectInstallmentNumber.get()));
                                                break payment;
                                            }
                                            cardId = mPresenter.model.selectCardId.get();
                                            installmentNumber = Integer.parseInt(mPresenter.model.selectInstallmentNumber.get());
                                            cvv = mPresenter.model.cardCvv2.get();
                                            break;
                                        }
                                        // Same saveCard rule as the non-installment path, but the
                                        // hint alert gets its own listener.
                                        if (!mPresenter.model.saveCard.get()) {
                                            AlertDialogs.showAlert(mPresenter.activity, mPresenter.view.getString(R.string.pg_sdk_credit_card_option_input_hint), new InstallmentCardOptionHintListener(mPresenter));
                                            break payment;
                                        }
                                        String cardNumber = mPresenter.model.cardNumber.get();
                                        String cardDate = mPresenter.model.cardDate.get();
                                        String cardCvv = mPresenter.model.cardCvv2.get();
                                        // Typed-card installments follow the same split. Ordinal 1
                                        // puts the count in the fourth argument of
                                        // submitCardPayment and ordinal 2 in the fifth, so "3"
                                        // gives (…, 3, 0) or (…, 0, 3).
                                        int ordinal = mPresenter.model.paymentType.ordinal();
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                break payment;
                                            }
                                            mPresenter.submitCardPayment(cardNumber, cardDate, cardCvv, 0, Integer.parseInt(mPresenter.model.selectInstallmentNumber.get()));
                                            break payment;
                                        }
                                        mPresenter.submitCardPayment(cardNumber, cardDate, cardCvv, Integer.parseInt(mPresenter.model.selectInstallmentNumber.get()), 0);
                                        break payment;
                                    }
                                    AlertDialogs.showAlert(mPresenter.activity, mPresenter.view.getString(R.string.pg_sdk_credit_card_installment_number_option_input_hint), new InstallmentNumberHintListener(mPresenter));
                                    break payment;
                                default:
                                    break payment;
                            }
                            // Reached only through the plain breaks in the saved-card branches,
                            // for ordinals 0, 3, 4 and 1, using the values those branches
                            // assigned. The last argument is always 0 on this call.
                            mPresenter.submitPaymentRequest(cardId, installmentNumber, cvv, bindCard, 0);
                        }
                    }
                    break;
                }
                case 6: {
                    try {
                        // The null check keeps Uri.parse from receiving null. If no app can handle
                        // the ACTION_VIEW intent, the exception thrown by startActivity is caught
                        // below.
                        if (ResourceLookup.getEntry(mPresenter.view.getContext(), "Link001").link != null) {
                            Uri uri = Uri.parse(ResourceLookup.getEntry(mPresenter.view.getContext(), "Link001").link);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mPresenter.activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // failures while opening the link are ignored
                    }
                    break;
                }
                case 8: {
                    // Explains the card-binding option in a message alert, using the fragment's
                    // string resources for title, body and button.
                    AlertDialogs.showMessageAlert(mPresenter.activity, mPresenter.view.getString(R.string.pg_sdk_credit_card_binding_card_exclamation_mark_alert_title), mPresenter.view.getString(R.string.pg_sdk_credit_card_binding_card_exclamation_mark_alert_msg), new BindingCardAlertListener(mPresenter), mPresenter.view.getString(R.string.pg_sdk_default_alert_btn_determine));
                    break;
                }
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cardCvvEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the CVV field as a String and stores it in mModel.cardCvv2; with no model or
            // no field the edit is dropped. The set marks slot 5 dirty, and the resulting setText
            // finds identical text and leaves the field untouched.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardCvvEdit);
            boolean mModelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> mModelCardCvv2 = null;
            boolean mModelCardCvv2JavaLangObjectNull = false;
            viewmodel.PaymentDetailViewModel mModel = mMModel;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelCardCvv2 = mModel.cardCvv2;

                mModelCardCvv2JavaLangObjectNull = (mModelCardCvv2) != (null);
                if (mModelCardCvv2JavaLangObjectNull) {




                    mModelCardCvv2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the card number field: its text goes to mModel.cardNumber, whose slot 7
     * then schedules a pass that finds the text unchanged.
     */
    private androidx.databinding.InverseBindingListener cardNumberEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEdit);
            boolean mModelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> mModelCardNumber = null;
            boolean mModelCardNumberJavaLangObjectNull = false;
            viewmodel.PaymentDetailViewModel mModel = mMModel;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelCardNumber = mModel.cardNumber;

                mModelCardNumberJavaLangObjectNull = (mModelCardNumber) != (null);
                if (mModelCardNumberJavaLangObjectNull) {




                    mModelCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the valid date field and mModel.cardDate, observed on slot 0.
     */
    private androidx.databinding.InverseBindingListener cardValidDateEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardValidDateEdit);
            boolean mModelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> mModelCardDate = null;
            viewmodel.PaymentDetailViewModel mModel = mMModel;
            boolean mModelCardDateJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelCardDate = mModel.cardDate;

                mModelCardDateJavaLangObjectNull = (mModelCardDate) != (null);
                if (mModelCardDateJavaLangObjectNull) {




                    mModelCardDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the mboundView10 text into mModel.selectCardName, observed on slot 2.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            androidx.databinding.ObservableField<java.lang.String> mModelSelectCardName = null;
            viewmodel.PaymentDetailViewModel mModel = mMModel;
            boolean mModelJavaLangObjectNull = false;
            boolean mModelSelectCardNameJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelSelectCardName = mModel.selectCardName;

                mModelSelectCardNameJavaLangObjectNull = (mModelSelectCardName) != (null);
                if (mModelSelectCardNameJavaLangObjectNull) {




                    mModelSelectCardName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the checkbox state into mModel.isBindingCard, observed on slot 3, so taps on the box
     * and click id 7 both end in the same model field.
     */
    private androidx.databinding.InverseBindingListener mboundView16androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = mboundView16.isChecked();
            androidx.databinding.ObservableField<java.lang.Boolean> mModelIsBindingCard = null;
            boolean mModelIsBindingCardJavaLangObjectNull = false;
            boolean mModelJavaLangObjectNull = false;
            viewmodel.PaymentDetailViewModel mModel = mMModel;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelIsBindingCard = mModel.isBindingCard;

                mModelIsBindingCardJavaLangObjectNull = (mModelIsBindingCard) != (null);
                if (mModelIsBindingCardJavaLangObjectNull) {




                    // The primitive boolean is boxed to Boolean here, so the field never receives
                    // null from this path.
                    mModelIsBindingCard.set((java.lang.Boolean) ((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the mboundView3 text into mModel.selectInstallmentNumberText, observed on slot 6. It
     * updates the display text field, not selectInstallmentNumber, which the submit path parses.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            androidx.databinding.ObservableField<java.lang.String> mModelSelectInstallmentNumberText = null;
            viewmodel.PaymentDetailViewModel mModel = mMModel;
            boolean mModelSelectInstallmentNumberTextJavaLangObjectNull = false;
            boolean mModelJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelSelectInstallmentNumberText = mModel.selectInstallmentNumberText;

                mModelSelectInstallmentNumberTextJavaLangObjectNull = (mModelSelectInstallmentNumberText) != (null);
                if (mModelSelectInstallmentNumberTextJavaLangObjectNull) {




                    mModelSelectInstallmentNumberText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.cardDate
        flag 1 (0x2L): mModel.totalAmount
        flag 2 (0x4L): mModel.selectCardName
        flag 3 (0x8L): mModel.isBindingCard
        flag 4 (0x10L): mModel.flexibleInstallmentSupportBankText
        flag 5 (0x20L): mModel.cardCvv2
        flag 6 (0x40L): mModel.selectInstallmentNumberText
        flag 7 (0x80L): mModel.cardNumber
        flag 8 (0x100L): storeInfo
        flag 9 (0x200L): mModel.storeName
        flag 10 (0x400L): mModel.periodicFixedAmountPurchasesText
        flag 11 (0x800L): mPresenter
        flag 12 (0x1000L): mModel
        flag 13 (0x2000L): invalidate all
    flag mapping end*/
}
