/*
 * Lets the user enter a card number, expiry and security code, either to bind a new card or, when
 * the extra "EDIT_CREDITCARD" equals its own key, to update a stored card whose number is shown
 * read-only. onCreate wires a text watcher to each field, and each watcher re-runs isFormValid to
 * enable or disable the add button. A tap goes through SubmitClickListener, which rechecks the
 * fields and queues a SubmitRunnable on the single-thread executor. That runnable calls the static
 * addCard or updateCard, which read the fields and extras and pass a CardInfo to PaymentClient.
 * The intentExtras Bundle is read by onCreate, isFormValid, the runnable and both static calls, so
 * all of them make the same add-or-edit choice.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.cardbind.CreditCardAddCallback;
import app.cardbind.CreditCardBindCallback;
import card.CardBrand;
import app.model.EntryHolder;
import app.payment.PaymentClient;
import app.sdk.base.ToolbarActivity;
import app.sdk.support.CertificateInstallSupport;
import util.FieldType;
import util.FieldValidator;
import app.sdk.config.OrientationParcel;
import app.sdk.locale.LocaleProvider;
import app.sdk.util.LoadingDialogFactory;
import app.sdk.util.ScreenOrientation;
import app.sdk.widget.CardNumberTextWatcher;
import app.sdk.widget.CvvTextWatcher;
import app.sdk.widget.ExpiryDateTextWatcher;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import card.check.CardValidator;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class CreditCardAddActivity extends ToolbarActivity {

    public Button addButton;
    /**
     * Runs submitted requests one at a time, in order, off the main thread; onDestroy shuts it
     * down.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public EditText cardNumberInput;
    public EditText expiryInput;
    public EditText cvvInput;
    public PaymentClient cardApi;
    public CreditCardAddActivity activity;
    public ProgressDialog progressDialog;
    /**
     * Its value is set only when the "ViewConfigData" extra is an OrientationParcel; otherwise it
     * stays null and no orientation is applied.
     */
    public EntryHolder viewConfig;

    /**
     * Null when the launching intent has no extras; then no title is set, and addCard and
     * updateCard send nothing.
     */
    public Bundle intentExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg_sdk_activity_credit_card_add);

        viewConfig = new EntryHolder();

        progressDialog = LoadingDialogFactory.createLoadingDialog(this);

        activity = this;
        cardApi = new PaymentClient(this);

        CertificateInstallSupport.setup(activity);

        intentExtras = getIntent().getExtras();
        String addCreditCardTitle;
        cardNumberInput = findViewById(R.id.edt_number);
        expiryInput = findViewById(R.id.edt_date);
        cvvInput = findViewById(R.id.edt_cvv2);

        initToolbar();

        if (intentExtras != null) {
            if(intentExtras.getParcelable("ViewConfigData") instanceof OrientationParcel) {
                viewConfig.value = intentExtras.getParcelable("ViewConfigData");
            }

            // getString with a default of "" gives "" for a missing key, so equals is never called
            // on null.
            if (intentExtras.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
                String cardNumber = intentExtras.getString("EDIT_CREDITCARD_NUMBER", "");

                cardNumberInput.setText(cardNumber);
                // In edit mode the prefilled number cannot be focused, so the user can't change
                // it.
                cardNumberInput.setFocusable(false);
                addCreditCardTitle = getString(R.string.pg_sdk_credit_card_edit_title);
            } else {
                addCreditCardTitle = getString(R.string.pg_sdk_credit_card_add_title);
            }
            super.toolbar.setTitleText(addCreditCardTitle);
        }

        // Each watcher rechecks all three fields, because the fields can be completed in any
        // order; this one then moves focus to the expiry field.
        cardNumberInput.addTextChangedListener(new CardNumberTextWatcher(cardNumberInput, getCardBrands()) {
            @Override
            public void onInputComplete() {
                if (isFormValid(cardNumberInput.getText().toString(), expiryInput.getText().toString(), cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }

                expiryInput.requestFocus();
            }
        });

        expiryInput.addTextChangedListener(new ExpiryDateTextWatcher(expiryInput, 5) {
            @Override
            public void onInputComplete() {
                if (isFormValid(cardNumberInput.getText().toString(), expiryInput.getText().toString(), cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }

                cvvInput.requestFocus();
            }
        });

        ObservableField cardInfo = new ObservableField();
        ObservableField rawInput = new ObservableField();
        // This captures the number text as it stands here: the prefilled number in edit mode,
        // otherwise empty.
        rawInput.set(cardNumberInput.getText().toString());

        // The CVV is the last field, so its watcher only toggles the button and moves focus
        // nowhere.
        cvvInput.addTextChangedListener(new CvvTextWatcher(cvvInput, getCardBrands(), cardInfo, rawInput, null) {
            @Override
            public void onInputComplete() {
                if (isFormValid(cardNumberInput.getText().toString(), expiryInput.getText().toString(), cvvInput.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });

        int titleColor = ContextCompat.getColor(this, R.color.pg_sdk_white_ffffff);
        super.toolbar.setTitleTextColor(titleColor);

        Drawable leftImage = ContextCompat.getDrawable(this, R.drawable.pg_sdk_back_white);
        super.toolbar.setLeftImage(leftImage);
        super.toolbar.setLeftImageVisibility(View.VISIBLE);

        String toolbarColor = LocaleProvider.getThemeColor(activity);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a recognised
        // color.
        setToolbarColor(Color.parseColor(toolbarColor));

        super.toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addButton = findViewById(R.id.btn_add);
        // The listener keeps this activity so it can read the fields and reach the executor and
        // dialog.
        addButton.setOnClickListener(new SubmitClickListener(this));

        // Disable Autofill services
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final View content = getWindow().getDecorView();
            // The flag on the decor view covers every descendant, including the card fields;
            // setImportantForAutofill exists only from API 26, hence the version check.
            content.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        if(viewConfig.value != null) {
            // Orientation is applied last and only when a config parcel was supplied.
            ScreenOrientation.applyOrientation(this, viewConfig.value.orientationType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a request that is already queued finish but accepts no new ones.
        executor.shutdown();
    }

    /**
     * The number watcher, the CVV watcher and isFormValid all take this list, so a brand added
     * here widens all three; as written, only VISA numbers can pass.
     */
    public CardBrand[] getCardBrands() {
        List<CardBrand> brands = new ArrayList<>();
        brands.add(CardBrand.VISA);
        return brands.toArray(new CardBrand[brands.size()]);
    }

    public void disableSubmit() {
        addButton.setEnabled(false);
    }

    public void enableSubmit() {
        addButton.setEnabled(true);
    }

    /**
     * Returns true only when every check passes, in this order: card number (skipped in edit
     * mode), expiry present and well formed, CVV present and valid. In edit mode cardInfo stays
     * null when it reaches the CVV check.
     */
    public final boolean isFormValid(String cardNumber, String expiration, String cvc) {
        CardValidator.CardInfo cardInfo = null;

        // In edit mode the card number is not entered, so it is not checked
        if (intentExtras == null || !intentExtras.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
            if (TextUtils.isEmpty(cardNumber)) {
                return false;
            }

            // A null result means the number fits none of the listed brands.
            cardInfo = CardValidator.findCardNumber(getCardBrands(), cardNumber);
            if (cardInfo == null) {
                return false;
            }
        }

        if (TextUtils.isEmpty(expiration)) {
            return false;
        }

        if (!FieldValidator.validate(FieldType.cardExpirationDate, expiration)) {
            return false;
        }

        if (TextUtils.isEmpty(cvc)) {
            return false;
        }

        // The CVV is checked against the brand info found above, so its rule depends on the
        // detected card.
        if (!CardValidator.isValidSecurityCode(cardInfo, cvc)) {
            return false;
        }
        return true;
    }

    /**
     * Runs on the executor thread and sends a new-card bind request; it does nothing when there
     * are no extras. After the slash is removed, the expiry must have at least four characters:
     * "12/34" becomes "1234", giving month "12" and year "34", and shorter text makes substring
     * throw. A missing "DATA_LANGUAGECODE" or "DATA_USERRESULTPAGE" extra throws at the cast or
     * unboxing; SubmitRunnable catches both.
     */
    public static void addCard(CreditCardAddActivity activity) {
        CreditCardBindCallback callback = new CreditCardBindCallback(activity);

        if (activity.intentExtras != null) {
            // Dashes are stripped from the number before it goes into the request.
            CardInfo info = new CardInfo(activity.cardNumberInput.getText().toString().replace("-", ""),
                    activity.expiryInput.getText().toString().replace("/", "").substring(0, 2),
                    activity.expiryInput.getText().toString().replace("/", "").substring(2, 4),
                    activity.cvvInput.getText().toString(), 1);
            activity.cardApi.getPayToken(0,
                    callback,
                    activity.getIntent().getExtras().getString("DATA_TOKEN"),
                    info,
                    1,
                    0,
                    ((LanguageCode)activity.intentExtras.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                    (boolean)activity.intentExtras.getSerializable("DATA_USERRESULTPAGE"));
        }
    }

    /**
     * Sends an edit request for a stored card. It identifies the card by the
     * "EDIT_CREDITCARD_TOKEN" extra instead of the number, and takes only the new expiry and CVV
     * from the fields, split the same way as in addCard.
     */
    public static void updateCard(CreditCardAddActivity activity) {
        CreditCardAddCallback callback = new CreditCardAddCallback(activity);

        if (activity.intentExtras != null) {
            CardInfo info = new CardInfo(activity.intentExtras.getString("EDIT_CREDITCARD_TOKEN"),
                    activity.expiryInput.getText().toString().replace("/", "").substring(0, 2),
                    activity.expiryInput.getText().toString().replace("/", "").substring(2, 4),
                    activity.cvvInput.getText().toString());
            activity.cardApi.editBindCard(0,
                    callback,
                    info,
                    ((LanguageCode)activity.intentExtras.getSerializable("DATA_LANGUAGECODE")).getLanguage(),
                    (boolean)activity.intentExtras.getSerializable("DATA_USERRESULTPAGE"));
        }
    }

    public static int counter = 0;
}
