/*
 * Shows the user's saved credit cards and lets them open an add screen or act on a row through its
 * edit and delete areas. onCreate reads the token, language, result-page flag and orientation from
 * the intent extras. It then fetches the cards on a single-thread executor through PaymentClient,
 * and the results go to a CardListCallback. The add and edit screens are started with request code
 * 100, and a successful return runs the same fetch again. Tapping the toolbar's right image swaps
 * between a plain and an editable CardListAdapter. The public fields are state that the listener
 * and runnable classes read back through the adapter.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import app.payment.PaymentClient;
import app.payment.PaymentCallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model.ResultHolder;
import app.sdk.base.ToolbarActivity;
import card.CardBrand;
import brand.CardBrandUtil;
import app.sdk.config.OrientationParcel;
import app.sdk.locale.LocaleProvider;
import app.sdk.util.LoadingDialogFactory;
import app.sdk.util.ScreenOrientation;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditListBinding;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

/**
 * Credit Card Options
 */
public class CreditCardListActivity extends ToolbarActivity {

    /**
     * Row list; its adapter is replaced on every edit-mode toggle.
     */
    public ListView listView;

    /**
     * Created once in the constructor as a ResponseCallback that points back to this activity;
     * delete requests report their results to it.
     */
    public PaymentCallback callback;

    public LanguageCode languageCode;

    /**
     * Read from the DATA_USERRESULTPAGE extra and forwarded to each card fetch and to the add and
     * edit screens.
     */
    public boolean userResultPage;

	public Button addButton;

	public FrameLayout noCardLayout;

    /**
     * Read by the edit toggle and both adapter constructors; getCount reads its length, so it must
     * be set before an adapter over it is shown.
     */
    public CreditCard[] cards; //錢包卡片選項內容

    /**
     * Session token from the DATA_TOKEN extra, passed to every card fetch and to the add and edit
     * screens.
     */
    public String token;

    /**
     * True means the next tap on the toolbar's right image enters edit mode; the tap handler flips
     * it after switching adapters.
     */
    public boolean editMode = true;

    /**
     * Shown before each background fetch or delete; fetch tasks dismiss it when they finish.
     */
    public ProgressDialog progressDialog;

    public static int cardIndex;

    /**
     * Holds the OrientationParcel from the ViewConfigData extra; value stays null when that extra
     * is absent or of another type.
     */
    public ResultHolder config;

    /**
     * A single worker thread, so fetches, reloads and deletes run one at a time in submission
     * order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public CreditCardListActivity() {
        callback = new ResponseCallback(this);
    }

    /**
     * Sets the flag on the given activity and returns the value passed in.
     */
    public static boolean setEditMode(CreditCardListActivity activity, boolean editMode) {
        activity.editMode = editMode;
        return editMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Created before any fetch is submitted, because the background tasks dismiss it.
        progressDialog = LoadingDialogFactory.createLoadingDialog(this);

        PgSdkActivityCreditListBinding creditListBinding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_credit_list);

        config = new ResultHolder();

        initToolbar();

        String creditOptTitle = getString(R.string.pg_sdk_credit_card_admin_list_title);

        toolbar.setTitleText(creditOptTitle);

        int textColor = ContextCompat.getColor(this, R.color.pg_sdk_white_ffffff);

        toolbar.setTitleTextColor(textColor);

        Drawable editImage = ContextCompat.getDrawable(this, R.drawable.pg_sdk_editpen);

        toolbar.setRightImage(editImage);

        // The edit image starts hidden, and nothing in this method shows it.
        toolbar.setRightImageVisibility(View.GONE);

        Drawable backImage = ContextCompat.getDrawable(this, R.drawable.pg_sdk_back_white);

        toolbar.setLeftImage(backImage);

        toolbar.setLeftImageVisibility(View.VISIBLE);

		// The theme color arrives as a string; Color.parseColor throws IllegalArgumentException on
		// a value it can't parse.
		setToolbarColor(Color.parseColor(LocaleProvider.getThemeColor(this)));

		toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

        toolbar.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked trace: editMode starts true, so the first tap takes the else branch,
                // which shows an editable adapter with the edit title and cancel icon and then
                // flips editMode to false. The second tap takes this branch, restores the plain
                // adapter, title and pen icon, and flips editMode back to true.
                if (editMode == false) {
                    CardListAdapter cardListAdapter = new CardListAdapter(CreditCardListActivity.this, cards);
                    listView.setAdapter(cardListAdapter);
                    String creditOptTitle = getString(R.string.pg_sdk_credit_card_admin_list_title);
                    toolbar.setTitleText(creditOptTitle);
                    Drawable editImage = ContextCompat.getDrawable(CreditCardListActivity.this, R.drawable.pg_sdk_editpen);
                    toolbar.setRightImage(editImage);
                    toolbar.setRightText(getString(R.string.pg_sdk_button_edit));
                } else {
                    // Passing editMode, which is true in this branch, makes the adapter show each
                    // row's delete area.
                    CardListAdapter cardListAdapter = new CardListAdapter(CreditCardListActivity.this, cards, editMode);
                    listView.setAdapter(cardListAdapter);
                    String creditOptTitle = getString(R.string.pg_sdk_credit_card_admin_list_edit_title);
                    toolbar.setTitleText(creditOptTitle);
                    Drawable cancelEditImage = ContextCompat.getDrawable(CreditCardListActivity.this, R.drawable.pg_sdk_apnaviconcxl3x);
                    toolbar.setRightImage(cancelEditImage);
                    toolbar.setRightText(getString(R.string.pg_sdk_button_cancel));
                }
                // Flipped after the branch so the branch sees the state from before this tap.
                editMode = !editMode;
            }
        });

        //找到ListView元件
        listView = findViewById(R.id.listview);

        addButton = findViewById(R.id.btn_add);

        noCardLayout = findViewById(R.id.no_have_card);

        // Without extras, nothing is fetched and the add button gets no listener.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // The instanceof check leaves config.value null when the extra is missing or of
            // another type.
            if (bundle.getParcelable("ViewConfigData") instanceof OrientationParcel) {
                config.value = bundle.getParcelable("ViewConfigData");
            }

            token = getIntent().getExtras().getString("DATA_TOKEN");

            languageCode = (LanguageCode)bundle.getSerializable("DATA_LANGUAGECODE");

            // The cast unboxes the extra, so it must be present; a missing value throws
            // NullPointerException here.
            userResultPage = (boolean)bundle.getSerializable("DATA_USERRESULTPAGE");

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Falls back to an Unknown orientation so the add screen always receives a
                    // ViewConfigData parcel.
                    OrientationParcel orientationParcel = config.value;

                    if (orientationParcel == null) {
                        orientationParcel = new OrientationParcel();
                        orientationParcel.orientationType = OrientationType.Unknown;
                    }

                    Intent i = new Intent(CreditCardListActivity.this, CreditCardAddActivity.class);
                    i.putExtra("ViewConfigData", orientationParcel);
                    i.putExtra("DATA_TOKEN", token);
                    i.putExtra("DATA_LANGUAGECODE", languageCode);
                    i.putExtra("DATA_USERRESULTPAGE", userResultPage);
                    // onActivityResult checks for request code 100 before it reloads the list.
                    startActivityForResult(i, 100);
                    overridePendingTransition(0, 0);
                }
            });

            // Shown on the UI thread before the task runs; the task dismisses it once the fetch
            // returns.
            progressDialog.show();

            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {

                        PaymentClient client = new PaymentClient(CreditCardListActivity.this);

                        String token = getIntent().getExtras().getString("DATA_TOKEN");

                        // Uses the token field read above; getCards hands the card results to a
                        // CardListCallback.
                        getCards(CreditCardListActivity.this, CreditCardListActivity.this, client, CreditCardListActivity.this.token, languageCode, userResultPage, 1);

                    } catch (Exception e) {
                        // The exception is caught so that the dismiss below still runs.
                        Log.getStackTraceString(e);
                    }

                    //dismiss loading dialog
                    progressDialog.dismiss();

                }
            });
        }

        // Orientation is applied only when a parcel came with the intent.
        if (config.value != null) {
            ScreenOrientation.applyOrientation(this, config.value.orientationType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After shutdown, queued tasks still finish, but any later submit throws
        // RejectedExecutionException.
        executor.shutdown();
    }

    //取得信開卡列表
    public static void getCards(CreditCardListActivity activity, Activity context, PaymentClient client, String token, LanguageCode languageCode, boolean userResultPage, int validStatus) {

        // languageCode must be non-null, because getLanguage is called on it; results go to the
        // CardListCallback built here with this activity.
        int apiCount = 0;

        CardListCallback uiInfoCallback = new CardListCallback(activity, context);

        client.getUIInfo(apiCount, uiInfoCallback, token, languageCode.getLanguage(), userResultPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the add or edit screen, both started with request code 100, reloads
        // the list; cancelling leaves the list as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            progressDialog.show();

            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {

                        PaymentClient client = new PaymentClient(CreditCardListActivity.this);

                        String token = getIntent().getExtras().getString("DATA_TOKEN");

                        getCards(CreditCardListActivity.this, CreditCardListActivity.this, client, CreditCardListActivity.this.token, languageCode, userResultPage, 1);

                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }

                    //dismiss loading dialog
                    progressDialog.dismiss();

                }
            });
        }
    }

    /**
     * Caches a row's views in the row's tag so findViewById runs only when a row is inflated.
     */
    public class ViewHolder {
        public TextView bankName;
        public TextView cardNumber;
        public TextView validity;
        public ImageView cardImage;
        public FrameLayout editLayout;
        public FrameLayout deleteLayout;
    }

    /**
     * Adapter over the cards array; the editable flag decides whether each row's delete area is
     * shown. The activity field is always the enclosing activity, and the dialog and delete
     * classes reach it through this field.
     */
    public class CardListAdapter extends BaseAdapter {
        public Context context;
        public CreditCard[] cards;
        public boolean editable = false;
        public final CreditCardListActivity activity;

        public CardListAdapter(Context context, CreditCard[] cards) {
            this.activity = CreditCardListActivity.this;
            this.context = context;
            this.cards = cards;
        }

        public CardListAdapter(Context context, CreditCard[] cards, boolean editable) {
            this.activity = CreditCardListActivity.this;
            this.context = context;
            this.cards = cards;
            this.editable = editable;
        }

        /**
         * The row count is the array length, so a null cards array throws here.
         */
        @Override
        public int getCount() {
            //取得 items 的數量
            return this.cards.length;
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A null convertView means a new row: inflate it, look up its views once and store the
            // holder as the tag. Otherwise the holder is reused from the recycled row.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context)
                        .inflate(R.layout.pg_sdk_creditcard_adapter, null);
                holder = new ViewHolder();

                holder.bankName = convertView.findViewById(R.id.bankname);
                holder.cardNumber = convertView.findViewById(R.id.card4no);
                holder.validity = convertView.findViewById(R.id.isvalid);
                holder.editLayout = convertView.findViewById(R.id.fl_edit);
                holder.deleteLayout = convertView.findViewById(R.id.fl_delete);
                holder.cardImage = convertView.findViewById(R.id.img);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The brand comes from the first six digits and the card type; any brand not in the
            // cases below gets the unknown image.
            CardBrand cardBrand = CardBrandUtil.getCardBrand(cards[position].Card6No, cards[position].CardType);

            switch (cardBrand) {
                case VISA:
                    holder.cardImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_visa));
                    break;
                case MASTERCARD:
                    holder.cardImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_masterx));
                    break;
                case JCB:
                    holder.cardImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_jcb));
                    break;
                case AMEX:
                    holder.cardImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_americanexpress));
                    break;
                case UNIONPAY:
                    holder.cardImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_unionpay));
                    break;
                default:
                    holder.cardImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_dsk_unknown));
                    break;
            }

            // The delete area is made visible only in edit mode, and its tag records the row's
            // position.
            if (editable && holder.deleteLayout != null) {
                holder.deleteLayout.setVisibility(View.VISIBLE);
                holder.deleteLayout.setTag(position);
            }

            // Listeners are set again on every bind, so a recycled row acts on its current
            // position and not the one it was first built for.
            holder.editLayout.setOnClickListener(new EditClickListener(this, position));
            holder.deleteLayout.setOnClickListener(new CardClickListener(this, position));

            // Bind the data efficiently with the holder.
            holder.bankName.setText(cards[position].BankName);
            holder.cardNumber.setText(this.cards[position].Card4No);
            // IsValid 1 shows no note; any other value, such as 0, shows the invalid-card note.
            if(cards[position].IsValid==1){
                holder.validity.setText("");
            }else{
                holder.validity.setText(context.getString(R.string.pg_sdk_credit_card_option_note_invalid));
            }

            return convertView;
        }
    }
}
