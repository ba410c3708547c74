/*
 * Runs PaymentActivity as a host starts it, with a PaymentUIType extra and a PaymentGatewayData
 * naming the trade token, store name and pay proxy, against a gateway that setUp seeds with TRADE.
 * The activity loads the trade's UI info, shows a GatewayFragment list of pay rows, and opens each
 * row's flow with startActivityForResult. A flow's OK result becomes the activity's result for the
 * host, while back or a gateway error gives a Cancel or Fail result. Trades whose card type fixes
 * the flow skip the list and open the card form at once. The helpers at the end build the data,
 * start the activity, wait for the list and read its laid-out rows.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.idle;
import static testsupport.TestSupport.result;
import static testsupport.TestSupport.startGateway;
import static testsupport.TestSupport.stopGateway;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.sdk.config.OrientationParcel;
import card.CardBrand;
import gateway.GatewayFragment;
import model.ATMData;
import model.CardFlowType;
import model.CreditCardData;
import model.OrderData;
import model.UnionPayData;
import payment.AvailabilityCallback;
import payment.PaymentGatewayData;
import payment.PaymentUIType;
import payment.ui.CreditCardPaymentFragment;
import paymentdata.CvsData;
import paymentdata.CvsType;
import stubs.StandInGateway;
import testsupport.TestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.InternationalPayProxy;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKCreatePayment;

/** PaymentActivity started as a host app starts it, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * The trade token that most tests register and start with.
     */
    private static final String TOKEN = "TRADE-LIST";
    /**
     * Enables eight pay types, including the GooglePay key, with the data each flow needs: a
     * UnionPayInfo code, one ATM bank, a CVS code with ExpireTime 4320, a barcode code, two
     * allowed card brands, RememberCard 1 and a three-installment bank list; TotalAmount 1200 is
     * what the list shows.
     */
    private static final String TRADE = "{\"TotalAmount\":1200,\"PaymentTypeList\":{\"CreditCard\":1,\"CreditInstallment\":1,\"FlexibleInstallment\":1,\"UnionPay\":1,"
            + "\"ATM\":1,\"CVS\":1,\"Barcode\":1,\"GooglePay\":1},\"UnionPayInfo\":{\"PayCode\":\"UP-1\"},"
            + "\"ATMInfo\":{\"BankList\":[{\"BankCode\":\"004\",\"BankName\":\"臺灣銀行\"}]},"
            + "\"CVSInfo\":{\"PayCode\":\"CVS-1\",\"ExpireTime\":4320},\"BarcodeInfo\":{\"PayCode\":\"BAR-1\"},"
            + "\"MerchantCardType\":{\"CreditCard\":[\"VISA\",\"JCB\"],\"ForeignCard\":1},\"RememberCard\":1,"
            + "\"CreditInstallmentInfoList\":[{\"Installment\":3,\"BankList\":[{\"BankCode\":\"812\",\"BankName\":\"台新銀行\"}]}]}";

    private StandInGateway gateway;

    @Before
    public void setUp() {
        gateway = startGateway();
        gateway.registerTrade(TOKEN, TRADE);
        // chosen is static, so it is reset before each test to keep an earlier click from leaking
        // in.
        GooglePayProxy.chosen = -1;
    }

    @After
    public void tearDown() {
        stopGateway(gateway);
    }

    @Test
    public void listShowsTheRowsAndAmountThatGetUIInfoGave() {
        PaymentActivity activity = start(data(TOKEN, new InternationalPayProxy()));
        GatewayFragment list = awaitList(activity);

        // Seven rows, not eight: the GooglePay entry in TRADE is shown only with GooglePayProxy,
        // which reports it available.
        assertEquals(List.of("信用卡(一次付清)", "信用卡分期付款", "信用卡圓夢彈性分期", "銀聯卡", "ATM櫃員機", "超商代碼", "超商條碼"), rows(list));
        // The 1200 amount gets a currency prefix and a thousands separator; the store name comes
        // from the PaymentGatewayData, not the trade.
        assertEquals("NT$ 1,200", list.binding.storeInfo.totalAmountText.getText().toString());
        assertEquals("測試商店", list.binding.storeInfo.storeNameText.getText().toString());
    }

    @Test
    public void googlePayRowOnlyWhenTheHostSaysAvailableAndItsClickGoesToTheHost() {
        PaymentActivity activity = start(data(TOKEN, new GooglePayProxy()));
        GatewayFragment list = awaitList(activity);

        assertEquals(List.of("信用卡(一次付清)", "信用卡分期付款", "信用卡圓夢彈性分期", "銀聯卡", "ATM櫃員機", "超商代碼", "超商條碼", "Google Pay"), rows(list));
        // The eighth row's click goes to the proxy's onGooglePay with its index, 7, and starts no
        // activity.
        row(list, 7).findViewById(R.id.itemList).performClick();
        assertEquals(7, GooglePayProxy.chosen);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // ATM and Google Pay, a host without Google Pay: the one row shown opens as the only pay type
        gateway.registerTrade("TRADE-ATM", "{\"TotalAmount\":100,\"PaymentTypeList\":{\"ATM\":1,\"GooglePay\":1}}");
        PaymentActivity atmOnly = start(data("TRADE-ATM", new InternationalPayProxy()));
        GatewayFragment lone = awaitList(atmOnly);
        assertEquals(List.of("ATM櫃員機"), rows(lone));
        row(lone, 0).findViewById(R.id.itemList).performClick();
        // With only one row left, the flow intent's isOnlyOnePayType extra is true.
        assertEquals(true, shadowOf(atmOnly).getNextStartedActivityForResult().intent.getSerializableExtra("isOnlyOnePayType"));
    }

    @Test
    public void periodicAndTravelCardTradesOpenTheirCardFormAtOnce() {
        gateway.registerTrade("TRADE-PERIODIC", "{\"PaymentUIType\":0,\"TotalAmount\":1200,\"MerchantID\":\"3002607\",\"PlatformID\":\"1\","
                + "\"MerchantTradeNo\":\"M1202\",\"MerchantCardType\":{\"PeriodicFixedAmount\":[\"VISA\"],\"ForeignCard\":1},"
                + "\"CardPeriodInfo\":{\"PeriodType\":\"M\",\"Frequency\":1,\"ExecTimes\":12}}");
        PaymentActivity activity = start(data("TRADE-PERIODIC", new InternationalPayProxy()));
        // No list is shown here: the activity starts the card flow by itself once the trade loads,
        // so the test waits for that started activity.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent periodic = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CardFlowType.PERIODIC_FIXED_AMOUNT_PURCHASES, periodic.getSerializableExtra("CreditCardPaymentType"));
        assertEquals(true, periodic.getSerializableExtra("isOnlyOnePayType"));

        CreditCardActivity card = Robolectric.buildActivity(CreditCardActivity.class, periodic).setup().get();
        idle();
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) card.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The form's first periodic line is built from CardPeriodInfo: PeriodType M, Frequency 1,
        // ExecTimes 12.
        assertEquals("每 1 個月扣款一次，共 12 次", ((TextView) form.binding.periodicFixedAmountPurchasesLayout.getChildAt(0)).getText().toString());
        form.binding.cardNumberEdit.setText("4311952222222224");
        form.binding.cardValidDateEdit.setText("1239");
        form.binding.cardCvvEdit.setText("123");
        // Idling before the tap lets any queued reaction to the input run before determine is
        // pressed.
        idle();
        form.binding.determineButton.performClick();
        await(card::isFinishing);
        // The card activity's own result intent is handed back, as the system would do, and must
        // map to a Success result with RtnCode 1.
        shadowOf(activity).receiveResult(periodic, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        CreatePaymentCallbackData data = result(activity);
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals(1, data.getRtnCode());

        gateway.registerTrade("TRADE-TRAVEL", "{\"PaymentUIType\":1,\"TotalAmount\":800,\"MerchantCardType\":{\"NationalTravelCard\":[\"VISA\"]}}");
        PaymentActivity travel = start(data("TRADE-TRAVEL", new InternationalPayProxy()));
        await(() -> shadowOf(travel).peekNextStartedActivityForResult() != null);
        // PaymentUIType 1 with a NationalTravelCard type opens the card flow as BONUS.
        assertEquals(CardFlowType.BONUS, shadowOf(travel).getNextStartedActivityForResult().intent.getSerializableExtra("CreditCardPaymentType"));
    }

    @Test
    public void rowOpensItsFlowWithItsDataAndTheFlowResultGoesToTheHost() {
        gateway.registerBank("431195", "812", "台新銀行");
        // Binding a card that starts with the registered 431195 prefix gives the card flow a
        // saved-card choice.
        String payToken = gateway.bindCard(TOKEN, "4311952222222224", "12", "39", "123");
        PaymentActivity activity = start(data(TOKEN, new InternationalPayProxy()));
        GatewayFragment list = awaitList(activity);

        row(list, 0).findViewById(R.id.itemList).performClick();
        ShadowActivity.IntentForResult card = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CreditCardActivity.class.getName(), card.intent.getComponent().getClassName());
        assertEquals(CardFlowType.ONE, card.intent.getSerializableExtra("CreditCardPaymentType"));
        CreditCardData settings = (CreditCardData) card.intent.getSerializableExtra("CreditCardData");
        // The allowed brands come from MerchantCardType.CreditCard in TRADE, in the same order.
        assertArrayEquals(new CardBrand[]{CardBrand.VISA, CardBrand.JCB}, settings.cardTypes[0].brands);
        assertTrue(settings.bindingEnabled);
        // The first bank selection carries the bound card's pay token as its key and the bank code
        // registered for its prefix.
        assertEquals(payToken, settings.bankSelections.get(0).key);
        assertEquals("812", settings.bankSelections.get(0).bankCode);
        OrderData order = (OrderData) card.intent.getSerializableExtra("OrderData");
        assertEquals(1200, order.amount);
        assertEquals(TOKEN, order.orderToken);
        // back inside the flow: no result, the list stays and takes the next tap
        shadowOf(activity).receiveResult(card.intent, Activity.RESULT_CANCELED, null);
        // A cancelled flow must not end the list; the loop below depends on it still taking taps.
        assertFalse(activity.isFinishing());

        // the installment, flexible installment and UnionPay rows open the card flow in their own form
        CardFlowType[] cardFlows = {CardFlowType.INSTALLMENT, CardFlowType.FLEXIBLE_INSTALLMENT, CardFlowType.UNION_PAY};
        // Rows 1 to 3 follow the order checked by the first test, so row i + 1 pairs with
        // cardFlows[i].
        for (int i = 0; i < cardFlows.length; i++) {
            row(list, i + 1).findViewById(R.id.itemList).performClick();
            Intent flow = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(CreditCardActivity.class.getName(), flow.getComponent().getClassName());
            assertEquals(cardFlows[i], flow.getSerializableExtra("CreditCardPaymentType"));
            if (cardFlows[i] == CardFlowType.UNION_PAY) {
                assertEquals("UP-1", ((UnionPayData) flow.getSerializableExtra("UnionPayData")).code);
            }
            shadowOf(activity).receiveResult(flow, Activity.RESULT_CANCELED, null);
        }

        // Row 6 opens the CVS screen in CvsBarcode mode, carrying the barcode code from TRADE.
        row(list, 6).findViewById(R.id.itemList).performClick();
        Intent barcode = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CVSPaymentActivity.class.getName(), barcode.getComponent().getClassName());
        assertEquals(CvsType.CvsBarcode, barcode.getSerializableExtra("CVSType"));
        assertEquals("BAR-1", ((CvsData) barcode.getSerializableExtra("CVSData")).barcode);
        shadowOf(activity).receiveResult(barcode, Activity.RESULT_CANCELED, null);

        row(list, 4).findViewById(R.id.itemList).performClick();
        Intent atm = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ATMPaymentActivity.class.getName(), atm.getComponent().getClassName());
        // The ATM data carries the bank list from ATMInfo, whose first code is 004.
        assertEquals("004", ((ATMData) atm.getSerializableExtra("ATMData")).bankList.get(0).code);
        shadowOf(activity).receiveResult(atm, Activity.RESULT_CANCELED, null);

        row(list, 5).findViewById(R.id.itemList).performClick();
        Intent cvs = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CVSPaymentActivity.class.getName(), cvs.getComponent().getClassName());
        assertEquals(CvsType.CvsCode, cvs.getSerializableExtra("CVSType"));
        CvsData cvsData = (CvsData) cvs.getSerializableExtra("CVSData");
        assertEquals("CVS-1", cvsData.code);
        assertEquals(4320, cvsData.time);
        // With seven rows shown, the CVS flow is told it is not the only pay type.
        assertEquals(false, cvs.getSerializableExtra("isOnlyOnePayType"));

        String paid = "{\"RtnCode\":1,\"RtnMsg\":\"成功\",\"OrderInfo\":{\"TradeNo\":\"T1\",\"TradeAmt\":1200},"
                + "\"CVSInfo\":{\"PaymentNo\":\"LLL1234\",\"ExpireDate\":\"2026/12/17\"}}";
        // The flow's result is built with the SDK's own parser and put under CallBackData, the
        // extra whose content must reach the host.
        Intent flowResult = new Intent().putExtra("CallBackData", new SDKCreatePayment().jsonToSerializable(paid, 3));
        shadowOf(activity).receiveResult(cvs, Activity.RESULT_OK, flowResult);
        CreatePaymentCallbackData data = result(activity);
        // The host's result keeps the payment type and the CVS payment number from that answer.
        assertEquals(PaymentType.CVS, data.getPaymentType());
        assertEquals("LLL1234", data.getCvsInfo().getPaymentNo());
    }

    @Test
    public void viewConfigWithoutAnOrientationStillShowsTheList() {
        Intent intent = PaymentActivity.newIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("PaymentUIType", PaymentUIType.TradeInfo);
        intent.putExtra("PaymentGatewayData", data(TOKEN, new InternationalPayProxy()));
        // This OrientationParcel has no orientation set.
        intent.putExtra("ViewConfigData", new OrientationParcel());
        // the host's startActivity parcels the intent, its ViewConfigData with it
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel checks that the ViewConfigData can be parcelled as it
        // stands; the parcel is then released.
        intent.writeToParcel(parcel, 0);
        parcel.recycle();

        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertEquals(7, awaitList(activity).binding.itemList.getAdapter().getCount());
        // With no orientation in the view config, the activity still asks for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void backOnTheListGivesTheCancelResult() {
        PaymentActivity activity = start(data(TOKEN, new InternationalPayProxy()));
        awaitList(activity);

        activity.onBackPressed();
        // Back on the list ends with a Cancel status for the host.
        assertEquals(CallbackStatus.Cancel, result(activity).getCallbackStatus());
    }

    @Test
    public void gatewayErrorIsShownAndReachesTheHostAsAFailure() {
        // the gateway does not know the token: its RtnCode and RtnMsg
        PaymentActivity unknown = start(data("NO-SUCH-TRADE", new InternationalPayProxy()));
        CreatePaymentCallbackData data = confirmError(unknown, "查無此交易");
        assertEquals(CallbackStatus.Fail, data.getCallbackStatus());
        // The alert text and the Fail result carry the same message, with 10100001 as the
        // gateway's code for the unknown token.
        assertEquals(10100001, data.getRtnCode());
        assertEquals("查無此交易", data.getRtnMsg());

        // the gateway refuses the call: its TransCode and TransMsg
        gateway.answerTransCode(10100050, "Parameter error", 1);
        PaymentActivity refused = start(data(TOKEN, new InternationalPayProxy()));
        data = confirmError(refused, "Parameter error");
        assertEquals(CallbackStatus.Fail, data.getCallbackStatus());
        // The TransCode of a refused call reaches the host as its RtnCode.
        assertEquals(10100050, data.getRtnCode());
    }

    /** A host whose Google Pay is available; remembers the row it was chosen from. */
    public static class GooglePayProxy extends InternationalPayProxy {
        /**
         * Static so the test can read the index after the list calls the proxy; setUp resets it to
         * -1.
         */
        static int chosen;

        @Override
        public void isGooglePayAvailable(Activity activity, AvailabilityCallback availabilityCallback) {
            // Always reports available, which is what adds the GooglePay row to the list.
            availabilityCallback.isAvailable(true);
        }

        @Override
        public void onGooglePay(Activity activity, int chooseDataIndex) {
            chosen = chooseDataIndex;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static PaymentGatewayData data(String token, InternationalPayProxy proxy) {
        // The token is both the trade lookup key and, as the card test shows, the
        // OrderData.orderToken.
        PaymentGatewayData data = new PaymentGatewayData();
        data.token = token;
        data.storeName = "測試商店";
        data.internationalPayProxy = proxy;
        return data;
    }

    private static PaymentActivity start(PaymentGatewayData data) {
        Intent intent = PaymentActivity.newIntent(RuntimeEnvironment.getApplication());
        // Unlike the orientation test, no ViewConfigData is added here.
        intent.putExtra("PaymentUIType", PaymentUIType.TradeInfo);
        intent.putExtra("PaymentGatewayData", data);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static GatewayFragment list(PaymentActivity activity) {
        // The list fragment lives in R.id.frameLayout; the cast fails if another fragment is
        // there.
        return (GatewayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static GatewayFragment awaitList(PaymentActivity activity) {
        // The list is ready once the presenter holds the gateway's UI info; the fragment is looked
        // up again after the wait.
        await(() -> list(activity).presenter.uiInfo != null);
        return list(activity);
    }

    private static List<String> rows(GatewayFragment list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.binding.itemList.getAdapter().getCount(); i++) {
            View row = row(list, i);
            TextView name = row.findViewById(R.id.payment_name_text);
            // A row without payment_name_text contributes its icon's content description instead,
            // which is how the GooglePay row gets its title.
            titles.add(name != null ? name.getText().toString() : row.findViewById(R.id.icon).getContentDescription().toString());
        }
        return titles;
    }

    // the rows the list view has laid out
    private static View row(GatewayFragment list, int position) {
        // getChildAt gives null for a position the list view has not laid out, so idle() runs
        // first to finish pending work.
        idle();
        return list.binding.itemList.getChildAt(position);
    }

    private static CreatePaymentCallbackData confirmError(PaymentActivity activity, String message) {
        // Waits for any showing dialog, checks its message and taps its right button, then reads
        // the activity's result.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.layout_right).performClick();
        return result(activity);
    }

    // GetUIInfo runs on the presenter's executor: idle the main looper until it has answered
    private static void await(BooleanSupplier done) {
        TestSupport.await(done, "the gateway did not answer in time");
    }
}
