/*
 * Drives the payment-method list. getData reads the view config and gateway data from the
 * arguments and applies the language, and loadPaymentInfo shows a progress overlay and submits a
 * UIInfoTask to a single-thread executor. showPaymentInfo then either opens a card screen directly
 * or appends one row per allowed method to model.items; wallet rows arrive later through host
 * callbacks. Each row carries a PaymentRowClickListener for its type, and startPayment builds that
 * method's data from the stored uiInfo and starts its screen for REQUEST_PAYMENT. A flow result, a
 * cancel and a confirmed error each exit through finishWithResult.
 */
package listpresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.payment.PaymentClient;
import app.payment.model.PaymentItem;
import app.sdk.config.OrientationParcel;
import app.sdk.locale.LocaleProvider;
import app.sdk.support.AmountFormatter;
import app.sdk.util.AlertDialogs;
import app.sdk.util.PaymentItemAdapter;

import gateway.GatewayFragment;
import listmodel.PaymentListModel;
import payment.PaymentGatewayData;

import card.CardBrand;
import model.ATMData;
import model.BankItem;
import model.BankSelection;
import model.CardFlowType;
import model.CardTypeOption;
import model.CreditCardData;
import model.InstallmentGroup;
import model.OrderData;
import model.PeriodicRule;
import model.UnionPayData;
import paymentdata.CvsData;
import paymentdata.CvsType;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BankInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.FlexibleInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.MerchantCardType;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.PaymentTypeList;
import tw.com.lanrifen.paymentgatewaykit.core.ui.PaymentDetailType;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;

/**
 * 付款方式清單: 向閘道取得可用的付款方式 (GetUIInfo), 每種一列, 點選後開啟該付款流程, 把流程的結果交回宿主 App
 */
public class PaymentListPresenter {
    /**
     * Request code passed to every payment screen started here; onActivityResult acts only on
     * results carrying it.
     */
    public static final int REQUEST_PAYMENT = 1100;

    public PaymentActivity activity;
    public GatewayFragment fragment;
    public PaymentListModel model;
    public PaymentClient client;
    /**
     * A single background thread, so GetUIInfo requests run one at a time and off the UI thread.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public OrientationParcel viewConfig;
    public PaymentGatewayData gatewayData;
    /**
     * Null until showPaymentInfo stores the response; rows only exist after it is set, so
     * startPayment and createCreditCardData can read it.
     */
    public ResGetUIInfo uiInfo;
    /**
     * Built by showPaymentInfo and passed to every payment screen; orderInfo reads its merchant
     * name and amount.
     */
    public OrderData orderData;
    public PaymentItemAdapter adapter;
    // 閘道允許的付款方式數
    public int payTypeCount;

    /**
     * PaymentClient is created from the activity. gatewayData and viewConfig come from getData,
     * uiInfo and orderData from showPaymentInfo, and adapter from GatewayFragment.
     */
    public PaymentListPresenter(PaymentActivity activity, GatewayFragment fragment, PaymentListModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
        this.client = new PaymentClient(activity);
    }

    public void getData(Bundle bundle) {
        // A missing bundle or a missing PaymentGatewayData entry falls back to a default
        // PaymentGatewayData, so later code reads gatewayData without a null check; viewConfig
        // stays null when the bundle is absent.
        if (bundle != null) {
            viewConfig = bundle.getParcelable("ViewConfigData");
            gatewayData = (PaymentGatewayData) bundle.getSerializable("PaymentGatewayData");
        }
        if (gatewayData == null) {
            gatewayData = new PaymentGatewayData();
        }
        // 之後開啟的付款畫面都以宿主 App 指定的語系顯示
        LocaleProvider.setLanguage(activity, gatewayData.language.getLanguage());
    }

    /**
     * 向閘道取得付款資訊
     */
    public void loadPaymentInfo() {
        // The overlay covers the list until showPaymentInfo or showError hides it; the request
        // itself runs on the executor thread.
        fragment.binding.progressBarLayout.setVisibility(View.VISIBLE);
        executor.submit(new UIInfoTask(this));
    }

    /**
     * 顯示商店名稱、金額與閘道允許的付款方式
     */
    public void showPaymentInfo(ResGetUIInfo info) {
        // Kept for the later click, since startPayment and createCreditCardData read per-method
        // info from it.
        uiInfo = info;
        orderData = new OrderData();
        orderData.orderToken = gatewayData.token;
        orderData.config = gatewayData.language.getLanguage();
        orderData.showResult = gatewayData.useResultPage;
        orderData.merchantName = gatewayData.storeName;
        // The amount kept here is what orderInfo later formats for the CVS and barcode screens.
        orderData.amount = info.TotalAmount;

        model.storeName.set(gatewayData.storeName);
        model.totalAmount.set(AmountFormatter.format(info.TotalAmount, null, null));

        // PaymentUIType 0 定期定額, 1 國旅卡: 直接開啟該信用卡付款畫面; 2 付款方式清單
        if (info.PaymentUIType == 0 || info.PaymentUIType == 1) {
            // Types 0 and 1 skip the list: the overlay is hidden, no rows are built, and the card
            // screen opens. 0 maps to PERIODIC_FIXED_AMOUNT_PURCHASES and 1 to BONUS, with true in
            // the slot where startPayment passes onlyOnePayType. Any other value, such as 2, goes
            // on to build the list.
            fragment.binding.progressBarLayout.setVisibility(View.GONE);
            CreditCardActivity.startForFragment(activity, fragment, viewConfig, orderData, createCreditCardData(),
                    info.PaymentUIType == 0 ? CardFlowType.PERIODIC_FIXED_AMOUNT_PURCHASES : CardFlowType.BONUS,
                    gatewayData.callback, true, REQUEST_PAYMENT);
            return;
        }
        // A missing PaymentTypeList becomes a new empty one, so the flag reads below do not
        // dereference null.
        PaymentTypeList types = info.PaymentTypeList != null ? info.PaymentTypeList : new PaymentTypeList();
        // Recounted from zero; addRow and addIconRow each add one for every row they create.
        payTypeCount = 0;
        // Rows are added in this fixed order. Example: CreditCard 1, ATM 1 and every other flag 0
        // give two rows, credit card then ATM, and payTypeCount 2.
        addRow(types.CreditCard, PaymentType.CreditCard, R.string.pg_sdk_payment_item_credit_card);
        addRow(types.CreditInstallment, PaymentType.CreditInstallment, R.string.pg_sdk_payment_item_credit_installment);
        addRow(types.FlexibleInstallment, PaymentType.FlexibleInstallment, R.string.pg_sdk_payment_item_flexible_installment);
        addRow(types.UnionPay, PaymentType.UnionPay, R.string.pg_sdk_payment_item_union_pay);
        addRow(types.ATM, PaymentType.ATM, R.string.pg_sdk_payment_item_atm);
        addRow(types.CVS, PaymentType.CVS, R.string.pg_sdk_payment_item_cvs);
        addRow(types.Barcode, PaymentType.Barcode, R.string.pg_sdk_payment_item_barcode);
        // Google Pay / Samsung Pay: 閘道允許且宿主 App 回報可用時才顯示
        if (types.GooglePay == 1) {
            // The host may answer after this method returns; InternationalPayAvailability then
            // adds the row on the UI thread, so payTypeCount can still grow and rows can land
            // after the synchronous ones.
            gatewayData.internationalPayProxy.isGooglePayAvailable(activity, new InternationalPayAvailability(this, PaymentType.GooglePay));
        }
        if (types.SamsungPay == 1) {
            gatewayData.internationalPayProxy.isSamsungPayAvailable(activity, new InternationalPayAvailability(this, PaymentType.SamsungPay));
        }
        // Refreshes the list once for all rows added synchronously above.
        adapter.notifyDataSetChanged();
        fragment.binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Adds a text row only when the flag is exactly 1; 0 or any other value adds nothing and
     * leaves the count unchanged.
     */
    public void addRow(int allowed, PaymentType type, int titleRes) {
        if (allowed == 1) {
            payTypeCount++;
            model.items.add(new PaymentItem(PaymentDetailType.paymentDescription, activity.getString(titleRes), 0,
                    new PaymentRowClickListener(this, type)));
        }
    }

    /**
     * Any type other than GooglePay gets the Samsung Pay title and icon. Unlike addRow, it
     * notifies the adapter itself, because it runs from an availability callback after
     * showPaymentInfo has already refreshed.
     */
    public void addIconRow(PaymentType type) {
        String title;
        int iconRes;
        if (type == PaymentType.GooglePay) {
            title = activity.getString(R.string.pg_sdk_payment_item_google_pay);
            iconRes = R.drawable.pg_sdk_google_pay;
        } else {
            title = activity.getString(R.string.pg_sdk_payment_item_samsung_pay);
            iconRes = R.drawable.pg_sdk_samsung_pay;
        }
        payTypeCount++;
        model.items.add(new PaymentItem(PaymentDetailType.paymentIcon, title, iconRes, new PaymentRowClickListener(this, type)));
        adapter.notifyDataSetChanged();
    }

    /**
     * 開啟這一列的付款流程
     */
    public void startPayment(PaymentType type, int position) {
        // Read at click time, so wallet rows added late are counted. Example: if the gateway
        // allows only ATM and the host reports no wallet, payTypeCount is 1 and the ATM screen
        // gets true.
        boolean onlyOnePayType = payTypeCount == 1;
        switch (type) {
            case CreditCard:
                CreditCardActivity.startForFragment(activity, fragment, viewConfig, orderData, createCreditCardData(),
                        CardFlowType.ONE, gatewayData.callback, onlyOnePayType, REQUEST_PAYMENT);
                break;
            case CreditInstallment:
                CreditCardActivity.startForFragment(activity, fragment, viewConfig, orderData, createCreditCardData(),
                        CardFlowType.INSTALLMENT, gatewayData.callback, onlyOnePayType, REQUEST_PAYMENT);
                break;
            case FlexibleInstallment:
                CreditCardActivity.startForFragment(activity, fragment, viewConfig, orderData, createCreditCardData(),
                        CardFlowType.FLEXIBLE_INSTALLMENT, gatewayData.callback, onlyOnePayType, REQUEST_PAYMENT);
                break;
            case UnionPay:
                UnionPayData unionPayData = new UnionPayData();
                // When uiInfo lacks this method's info block, the data object keeps its initial
                // values and the screen still opens; the ATM, CVS and barcode cases work the same
                // way.
                if (uiInfo.UnionPayInfo != null) {
                    unionPayData.code = uiInfo.UnionPayInfo.PayCode;
                }
                CreditCardActivity.startUnionPayForFragment(activity, fragment, viewConfig, orderData, unionPayData,
                        CardFlowType.UNION_PAY, gatewayData.callback, onlyOnePayType, REQUEST_PAYMENT);
                break;
            case ATM:
                ATMData atmData = new ATMData();
                // Each gateway BankInfo becomes a BankItem in the same order.
                if (uiInfo.ATMInfo != null && uiInfo.ATMInfo.BankList != null) {
                    for (BankInfo bankInfo : uiInfo.ATMInfo.BankList) {
                        atmData.bankList.add(createBankItem(bankInfo));
                    }
                }
                ATMPaymentActivity.start(activity, fragment, viewConfig, orderData, atmData, gatewayData.callback,
                        onlyOnePayType, REQUEST_PAYMENT);
                break;
            case CVS:
                CvsData cvsData = new CvsData();
                if (uiInfo.CVSInfo != null) {
                    cvsData.code = uiInfo.CVSInfo.PayCode;
                    cvsData.time = uiInfo.CVSInfo.ExpireTime;
                }
                // The CVS and barcode screens both get the same merchant-and-amount line from
                // orderInfo.
                cvsData.cvsDetail = orderInfo();
                CVSPaymentActivity.start(activity, fragment, viewConfig, orderData, cvsData, CvsType.CvsCode,
                        gatewayData.callback, onlyOnePayType, REQUEST_PAYMENT);
                break;
            case Barcode:
                CvsData barcodeData = new CvsData();
                if (uiInfo.BarcodeInfo != null) {
                    barcodeData.barcode = uiInfo.BarcodeInfo.PayCode;
                }
                barcodeData.barcodeDetail = orderInfo();
                // 超商條碼繳費單有三段條碼
                barcodeData.barCount = 3;
                CVSPaymentActivity.start(activity, fragment, viewConfig, orderData, barcodeData, CvsType.CvsBarcode,
                        gatewayData.callback, onlyOnePayType, REQUEST_PAYMENT);
                break;
            case GooglePay:
                // Wallet types start no activity, so no REQUEST_PAYMENT result will clear
                // fragment.state.locked; it is cleared here and the row position goes to the
                // host's proxy.
                fragment.state.locked = false;
                gatewayData.internationalPayProxy.onGooglePay(activity, position);
                break;
            case SamsungPay:
                fragment.state.locked = false;
                gatewayData.internationalPayProxy.onSamsungPay(activity, position);
                break;
            default:
                // Unhandled types also clear the lock so the list stays usable.
                fragment.state.locked = false;
                break;
        }
    }

    /**
     * 信用卡付款畫面的設定: 接受的卡別、已綁定的卡片、分期期數、定期定額規則
     */
    public CreditCardData createCreditCardData() {
        // Reads uiInfo only; each block or list that is null leaves the matching CreditCardData
        // field as constructed.
        CreditCardData creditCardData = new CreditCardData();
        MerchantCardType merchantCardType = uiInfo.MerchantCardType;
        if (merchantCardType != null) {
            // ForeignCard equal to 1 becomes the enabled flag of all five options below.
            boolean foreignCard = merchantCardType.ForeignCard == 1;
            // One option per card flow in this fixed order: one-time, installment, flexible
            // installment, periodic fixed amount, bonus.
            creditCardData.cardTypes = new CardTypeOption[]{
                    createCardTypeOption(CardFlowType.ONE, merchantCardType.CreditCard, foreignCard),
                    createCardTypeOption(CardFlowType.INSTALLMENT, merchantCardType.CreditInstallment, foreignCard),
                    createCardTypeOption(CardFlowType.FLEXIBLE_INSTALLMENT, merchantCardType.FlexibleInstallment, foreignCard),
                    createCardTypeOption(CardFlowType.PERIODIC_FIXED_AMOUNT_PURCHASES, merchantCardType.PeriodicFixedAmount, foreignCard),
                    createCardTypeOption(CardFlowType.BONUS, merchantCardType.NationalTravelCard, foreignCard)};
        }
        if (uiInfo.CreditInstallmentInfoList != null) {
            for (CreditInstallmentInfoList info : uiInfo.CreditInstallmentInfoList) {
                // Each entry becomes one group with its installment number and the banks that
                // offer it; flexible installments follow the same shape.
                creditCardData.installments.add(createInstallmentGroup(info.Installment, info.BankList));
            }
        }
        if (uiInfo.FlexibleInstallmentInfoList != null) {
            for (FlexibleInstallmentInfoList info : uiInfo.FlexibleInstallmentInfoList) {
                creditCardData.flexibleInstallments.add(createInstallmentGroup(info.Installment, info.BankList));
            }
        }
        if (uiInfo.CardList != null) {
            for (CreditCard card : uiInfo.CardList) {
                BankSelection selection = new BankSelection();
                selection.key = card.PayToken;
                // Example: Card4No 7890 gives the bank name followed by " ****7890".
                selection.name = card.BankName + " ****" + card.Card4No;
                // Card6No must have at least four characters. Example: Card6No 123456 and Card4No
                // 7890 give 1234-56**-****-7890, or 1234-56****-*7890 when CardType is exactly
                // "AMEX", matching that brand's shorter number.
                selection.cardNumber = card.Card6No.substring(0, 4) + "-" + card.Card6No.substring(4) + ("AMEX".equals(card.CardType) ? "****-*" : "**-****-") + card.Card4No;
                // 發卡銀行代碼; 沒有為 null (國外卡)
                selection.bankCode = card.BankCode;
                selection.status = card.IsValid;
                creditCardData.bankSelections.add(selection);
            }
        }
        if (uiInfo.CardPeriodInfo != null) {
            PeriodicRule periodicRule = new PeriodicRule();
            periodicRule.periodType = uiInfo.CardPeriodInfo.PeriodType;
            periodicRule.frequency = uiInfo.CardPeriodInfo.Frequency;
            periodicRule.execTimes = uiInfo.CardPeriodInfo.ExecTimes;
            creditCardData.periodicRule = periodicRule;
        }
        // Only RememberCard equal to 1 enables binding, and only the string "1" for Redeem enables
        // the bonus; null, "0" or anything else disables it.
        creditCardData.bindingEnabled = uiInfo.RememberCard == 1;
        creditCardData.bonusEnabled = "1".equals(uiInfo.Redeem);
        return creditCardData;
    }

    /**
     * Matches each name to a CardBrand ignoring case and keeps input order; unknown names are
     * dropped and repeats kept. Example: {"visa", "foo", "JCB", "VISA"} gives [VISA, JCB, VISA],
     * and a null array gives an empty one.
     */
    public static CardTypeOption createCardTypeOption(CardFlowType type, String[] brandNames, boolean foreignCard) {
        ArrayList<CardBrand> brands = new ArrayList<>();
        if (brandNames != null) {
            for (String name : brandNames) {
                for (CardBrand brand : CardBrand.values()) {
                    if (brand.name().equalsIgnoreCase(name)) {
                        brands.add(brand);
                    }
                }
            }
        }
        CardTypeOption option = new CardTypeOption();
        option.paymentType = type;
        option.brands = brands.toArray(new CardBrand[0]);
        option.enabled = foreignCard;
        return option;
    }

    /**
     * A null bank list gives a group that holds only its number.
     */
    public static InstallmentGroup createInstallmentGroup(int number, BankInfo[] bankList) {
        InstallmentGroup group = new InstallmentGroup();
        group.number = number;
        if (bankList != null) {
            for (BankInfo bankInfo : bankList) {
                group.banks.add(createBankItem(bankInfo));
            }
        }
        return group;
    }

    /**
     * Copies code and name; bankInfo must not be null.
     */
    public static BankItem createBankItem(BankInfo bankInfo) {
        BankItem bank = new BankItem();
        bank.code = bankInfo.BankCode;
        bank.name = bankInfo.BankName;
        return bank;
    }

    /**
     * 商店名稱與金額, 如 ATM 畫面所示
     */
    public String orderInfo() {
        // Needs orderData, so it is only valid after showPaymentInfo; the formatted resource
        // string is parsed as HTML and reduced to plain text.
        return Html.fromHtml(activity.getString(R.string.pg_sdk_atm_order_info, orderData.merchantName,
                AmountFormatter.format(orderData.amount, null, null))).toString();
    }

    /**
     * 付款流程結束: 它的 "CallBackData" 就是付款畫面的結果; 沒有結果 (在流程中返回) 則留在清單
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left alone.
        if (requestCode != REQUEST_PAYMENT) {
            return;
        }
        // Cleared on every REQUEST_PAYMENT return, including when the user backs out of the flow.
        fragment.state.locked = false;
        // Only RESULT_OK with a non-null CallBackData closes the list. Example: a screen that
        // finishes without calling setResult returns RESULT_CANCELED, so the user stays here to
        // pick again.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Serializable result = data.getSerializableExtra("CallBackData");
            if (result != null) {
                finishWithResult(result);
            }
        }
    }

    /**
     * 閘道回應錯誤: 顯示訊息, 按下確定後以失敗結果結束
     */
    public void showError(int code, String message) {
        // Hides the overlay from loadPaymentInfo before showing the alert; the list closes only
        // when the alert is confirmed.
        fragment.binding.progressBarLayout.setVisibility(View.GONE);
        AlertDialogs.showAlert(activity, message, new ErrorConfirmListener(this, code, message));
    }

    /**
     * 在清單返回: 取消付款
     */
    public void cancel() {
        // The cancel result is built by the host's callback and, like every outcome, returned with
        // RESULT_OK.
        finishWithResult(gatewayData.callback.cancelToSerializable());
    }

    /**
     * Common exit: puts the result under "CallBackData", the same key that payment screens such as
     * UnionPayTask use toward this presenter, sets RESULT_OK and finishes the activity.
     */
    public void finishWithResult(Serializable result) {
        Intent data = new Intent();
        data.putExtra("CallBackData", result);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
