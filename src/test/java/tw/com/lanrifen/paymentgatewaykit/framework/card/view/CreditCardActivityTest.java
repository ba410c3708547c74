/*
 * Starts CreditCardActivity for each card flow the way a payment list fragment does, against a
 * local gateway. The gateway holds trade TRADE-CARD for 1,200 and maps BIN 431195 to bank 812.
 * Most tests use openCard or openUnionPay: these call the activity's start method from the list
 * fragment and build the activity from the intent recorded on the host. A test then types into the
 * form, presses pay and waits for the fragment that replaces the form in R.id.frameLayout. The
 * payment runs off the main thread, so each wait idles the main looper until the expected fragment
 * or state is there. result then reads the CreatePaymentCallbackData that the activity hands back.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.flowFromList;
import static testsupport.TestSupport.idle;
import static testsupport.TestSupport.listFragment;
import static testsupport.TestSupport.mainFrame;
import static testsupport.TestSupport.request;
import static testsupport.TestSupport.result;
import static testsupport.TestSupport.startGateway;
import static testsupport.TestSupport.stopGateway;
import static testsupport.TestSupport.unusableGatewaySetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.AbstractMap;
import java.util.function.BooleanSupplier;

import app.payment.ErrorMapper;
import app.sdk.config.OrientationParcel;
import card.CardBrand;
import model.BankItem;
import model.CardFlowType;
import model.CardTypeOption;
import model.CreditCardData;
import model.InstallmentGroup;
import model.OrderData;
import model.PeriodicRule;
import model.UnionPayData;
import payment.ui.CreditCard3DSecureFragment;
import payment.ui.CreditCardPaymentFailFragment;
import payment.ui.CreditCardPaymentFragment;
import payment.ui.CreditCardPaymentSuccessFragment;
import payment.ui.UnionPayFragment;
import stubs.StandInGateway;
import testsupport.TestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKCreatePayment;

/** Every card flow as the payment list starts it, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardActivityTest {
    /**
     * The token under which the gateway holds TRADE; order() passes it to every flow.
     */
    private static final String TOKEN = "TRADE-CARD";
    /**
     * Starts with 4, the VISA range, and its first six digits are the BIN registered in setUp.
     */
    private static final String CARD = "4311952222222224";
    /**
     * 1,200 payable by card, installment and UnionPay; the UnionPay PayCode matches the code that
     * startUnionPay passes.
     */
    private static final String TRADE = "{\"TotalAmount\":1200,\"MerchantID\":\"3002607\",\"PlatformID\":\"1\",\"MerchantTradeNo\":\"M1200\","
            + "\"PaymentTypeList\":{\"CreditCard\":1,\"CreditInstallment\":1,\"UnionPay\":1},\"UnionPayInfo\":{\"PayCode\":\"UP-1\"}}";

    private StandInGateway gateway;
    /**
     * The host activity and list fragment that every flow is started from; the host's shadow
     * records each intent for result, which launch reads.
     */
    private FragmentActivity host;
    private Fragment list;

    @Before
    public void setUp() {
        gateway = startGateway();
        gateway.registerTrade(TOKEN, TRADE);
        // Maps CARD's first six digits to bank 812, which the installment groups below name.
        gateway.registerBank("431195", "812", "台新銀行");
        list = listFragment(FragmentActivity.class);
        host = list.requireActivity();
    }

    @After
    public void tearDown() {
        stopGateway(gateway);
    }

    @Test
    public void typedCardIsPaidToTheSuccessScreenAndItsResult() {
        // ONE flow: a typed card is paid, the success screen shows the amount, and its first
        // button returns the result.
        CreditCardActivity activity = openCard(CardFlowType.ONE, settings(CardFlowType.ONE));
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) screen(activity);
        typeCard(form, "4311952222222224", "1239", "123");

        form.binding.determineButton.performClick();
        CreditCardPaymentSuccessFragment success = (CreditCardPaymentSuccessFragment) await(activity, CreditCardPaymentSuccessFragment.class);
        // The success screen writes 1200 with a thousands separator.
        assertEquals("1,200", success.binding.amountText.getText().toString());
        success.binding.btnLayout.getChildAt(0).performClick();

        CreatePaymentCallbackData data = result(activity);
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals(1, data.getRtnCode());
        assertEquals(PaymentType.CreditCard, data.getPaymentType());
        // Only the last four digits of the card come back in the result.
        assertEquals("2224", data.getCardInfo().getCard4No());
        assertEquals(1200, data.getOrderInfo().getTradeAmt());
    }

    @Test
    public void cardThatNeedsThreeDReachesThePageAndBackCancels() {
        // When 3D is required for this card, the payment opens a page under the gateway's
        // pages/3d/ path instead of finishing.
        gateway.requireThreeD(CARD);
        CreditCardActivity activity = openCard(CardFlowType.ONE, settings(CardFlowType.ONE));
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) screen(activity);
        typeCard(form, CARD, "1239", "123");

        form.binding.determineButton.performClick();
        CreditCard3DSecureFragment page = (CreditCard3DSecureFragment) await(activity, CreditCard3DSecureFragment.class);
        assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().startsWith(gateway.getBaseUrl() + "pages/3d/"));

        // Back on the page does not finish at once: it opens a dialog, and clicking its
        // layout_right side ends with Cancel.
        activity.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();
        assertEquals(CallbackStatus.Cancel, result(activity).getCallbackStatus());
    }

    @Test
    public void declinedCardReachesTheFailScreen() {
        // The gateway refuses this card with the given code and message; the fail screen shows the
        // code, and the callback carries both.
        gateway.decline(CARD, 10100058, "授權失敗");
        CreditCardActivity activity = openCard(CardFlowType.ONE, settings(CardFlowType.ONE));
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) screen(activity);
        typeCard(form, CARD, "1239", "123");

        form.binding.determineButton.performClick();
        CreditCardPaymentFailFragment fail = (CreditCardPaymentFailFragment) await(activity, CreditCardPaymentFailFragment.class);
        // The fail text is the string resource formatted with the code.
        assertEquals(activity.getString(R.string.pg_sdk_credit_card_payment_result_code, 10100058), fail.model.displayText.get());
        fail.binding.btnLayout.getChildAt(0).performClick();

        CreatePaymentCallbackData data = result(activity);
        assertEquals(10100058, data.getRtnCode());
        assertEquals("授權失敗", data.getRtnMsg());
    }

    @Test
    public void chosenInstallmentIsPaid() {
        CreditCardData settings = settings(CardFlowType.INSTALLMENT);
        // Two groups, 3 and 6 installments, both for bank 812, the bank that the card's BIN maps
        // to.
        settings.installments.add(group(3, "812"));
        settings.installments.add(group(6, "812"));
        CreditCardActivity activity = openCard(CardFlowType.INSTALLMENT, settings);
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) screen(activity);

        // The installment count is picked before the card is typed, so the bank lookup runs with 6
        // already chosen.
        pickInstallment(activity, form, "6", "6 期");

        // the complete card number asks the gateway for its bank, which offers 6 installments
        typeCard(form, CARD, "1239", "123");
        // The pay button stays off until the bank answer for the full number arrives off the main
        // thread; waiting for it to turn on waits for that answer.
        await(activity, () -> form.binding.determineButton.isEnabled());
        // binCodeInfo holds the gateway's answer for the BIN.
        assertEquals("812", form.model.binCodeInfo.BankCode);
        form.binding.determineButton.performClick();
        ((CreditCardPaymentSuccessFragment) await(activity, CreditCardPaymentSuccessFragment.class)).dismissDialog();

        CreatePaymentCallbackData data = result(activity);
        assertEquals(PaymentType.CreditInstallment, data.getPaymentType());
        // getStage carries the installment count that was picked, 6.
        assertEquals(6, data.getCardInfo().getStage());
    }

    @Test
    public void chosenFlexibleInstallmentIsPaid() {
        CreditCardData settings = settings(CardFlowType.FLEXIBLE_INSTALLMENT);
        // The two groups name different bank codes, 700 and 812; group() gives both the name 台新銀行,
        // which the support-bank line shows once 6 is picked.
        settings.flexibleInstallments.add(group(3, "700"));
        settings.flexibleInstallments.add(group(6, "812"));
        CreditCardActivity activity = openCard(CardFlowType.FLEXIBLE_INSTALLMENT, settings);
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) screen(activity);

        pickInstallment(activity, form, "6", "6 期");
        assertEquals(activity.getString(R.string.pg_sdk_credit_card_flexible_installment_support_bank, "台新銀行"),
                ((TextView) form.binding.flexibleInstallmentSupportBankLayout.getChildAt(0)).getText().toString());
        typeCard(form, CARD, "1239", "123");
        await(activity, () -> form.binding.determineButton.isEnabled());
        form.binding.determineButton.performClick();
        ((CreditCardPaymentSuccessFragment) await(activity, CreditCardPaymentSuccessFragment.class)).dismissDialog();

        CreatePaymentCallbackData data = result(activity);
        assertEquals(1, data.getRtnCode());
        assertEquals(PaymentType.FlexibleInstallment, data.getPaymentType());
    }

    @Test
    public void periodicFixedAmountShowsItsScheduleAndBackCancelsOnlyWhenConfirmed() {
        CreditCardData settings = settings(CardFlowType.PERIODIC_FIXED_AMOUNT_PURCHASES);
        settings.periodicRule = new PeriodicRule();
        // Period M, every 1, 12 times; the form turns these into the schedule text checked below.
        settings.periodicRule.periodType = "M";
        settings.periodicRule.frequency = 1;
        settings.periodicRule.execTimes = 12;
        CreditCardActivity activity = openCard(CardFlowType.PERIODIC_FIXED_AMOUNT_PURCHASES, settings);
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) screen(activity);
        assertEquals(View.VISIBLE, form.binding.periodicFixedAmountPurchasesLayout.getVisibility());
        assertEquals("每 1 個月扣款一次，共 12 次",
                ((TextView) form.binding.periodicFixedAmountPurchasesLayout.getChildAt(0)).getText().toString());

        // Back does not finish the activity at once: it asks for confirmation, and only clicking
        // layout_right on that dialog ends with Cancel.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals("確定要取消付款嗎?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();
        assertEquals(CallbackStatus.Cancel, result(activity).getCallbackStatus());
    }

    @Test
    public void savedCardIsPaid() {
        // a domestic card of a bank in no installment or ATM list, in a shop that takes no foreign card: the gateway's
        // card list gives its bank code
        gateway.registerBank("400005", "700", "中華郵政");
        // A shop that takes VISA only and no foreign card; the saved card is bound to this trade.
        gateway.registerTrade("TRADE-SAVED", "{\"TotalAmount\":1200,\"MerchantID\":\"3002607\",\"PlatformID\":\"1\",\"MerchantTradeNo\":\"M1201\","
                + "\"PaymentTypeList\":{\"CreditCard\":1},\"MerchantCardType\":{\"CreditCard\":[\"VISA\"],\"ForeignCard\":0}}");
        // Binds the card to TRADE-SAVED, so the form opens with it already chosen.
        gateway.bindCard("TRADE-SAVED", "4000056655665556", "12", "39", "274");
        // flowFromList runs PaymentActivity with its real list, taps row 0 and returns the intent
        // of the card flow it starts; this test alone uses it instead of openCard.
        CreditCardActivity activity = Robolectric.buildActivity(CreditCardActivity.class, flowFromList("TRADE-SAVED", 0)).setup().get();
        idle();
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) screen(activity);
        // The bank name comes from the registered BIN 400005, followed by the last four digits.
        assertEquals("中華郵政 ****5556", form.model.selectCardName.get());

        // Only the CVV is typed; the number and expiry come from the saved card.
        type(form.binding.cardCvvEdit, "274");
        form.binding.determineButton.performClick();
        ((CreditCardPaymentSuccessFragment) await(activity, CreditCardPaymentSuccessFragment.class)).dismissDialog();

        CreatePaymentCallbackData data = result(activity);
        assertEquals(1, data.getRtnCode());
        assertEquals("5556", data.getCardInfo().getCard4No());
    }

    @Test
    public void unionPayReachesItsPage() {
        // false: not the only pay type, so the UnionPay confirm screen comes first.
        CreditCardActivity activity = openUnionPay(false);
        UnionPayFragment confirm = (UnionPayFragment) screen(activity);

        confirm.binding.determineButton.performClick();
        CreditCard3DSecureFragment page = (CreditCard3DSecureFragment) await(activity, CreditCard3DSecureFragment.class);
        // Confirming loads the gateway's UnionPay page in the same fragment type that is used for
        // 3D.
        assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().startsWith(gateway.getBaseUrl() + "pages/unionpay/"));
    }

    @Test
    public void unionPayAsTheOnlyPayTypeGoesStraightToItsPageWhereAWebErrorReturnsFail() {
        // true: the confirm screen is skipped, and the page is loaded at once.
        CreditCardActivity activity = openUnionPay(true);
        CreditCard3DSecureFragment page = (CreditCard3DSecureFragment) await(activity, CreditCard3DSecureFragment.class);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(UnionPayFragment.TAG));
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertTrue(url.startsWith(gateway.getBaseUrl() + "pages/unionpay/"));
        // The page's WebView refuses insecure content inside a secure page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webView.getSettings().getMixedContentMode());

        // a part of the page that fails (a missing icon, a script whose host is not found) leaves the payment going
        Dialog before = ShadowDialog.getLatestDialog();
        // The WebViewClient that the fragment installed, called directly with requests built by
        // TestSupport.
        WebViewClient client = shadowOf(page.binding.webView).getWebViewClient();
        client.onReceivedHttpError(page.binding.webView, request(url + "/favicon.ico", false),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        client.onReceivedError(page.binding.webView, request("http://cdn.invalid/a.js", false), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The same latest dialog and no finishing: neither error on a sub-resource opened
        // anything.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        // An HTTP error on the page itself opens a dialog, whose layout_right side returns Fail
        // with code 9897.
        client.onReceivedHttpError(page.binding.webView, mainFrame(url),
                new WebResourceResponse("text/html", "utf-8", 500, "Server Error", null, null));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();
        CreatePaymentCallbackData data = result(activity);
        assertEquals(CallbackStatus.Fail, data.getCallbackStatus());
        assertEquals(9897, data.getRtnCode());
        assertEquals(PaymentType.UnionPay, data.getPaymentType());
    }

    @Test
    public void unionPayAsTheOnlyPayTypeReturnsARequestThatCannotBeSentAsAnError() {
        // The URL is made unusable before the flow starts, so its first gateway call throws before
        // sending and the activity finishes with UNKNOWN_ERROR.
        unusableGatewaySetting(gateway);
        CreditCardActivity activity = openUnionPay(true);
        await(activity, activity::isFinishing);
        CreatePaymentCallbackData data = result(activity);
        assertEquals(ErrorMapper.UNKNOWN_ERROR, data.getRtnCode());
        assertEquals(PaymentType.UnionPay, data.getPaymentType());
    }

    @Test
    public void aUnionPayPageThatArrivesWhileStoppedIsShownOnReturnAndARecreatedScreenDoesNotPayAgain() throws Exception {
        // Only starts the flow, without launch, because the activity is built here with a
        // controller so its lifecycle can be driven.
        startUnionPay(true);
        ActivityController<CreditCardActivity> screen = Robolectric.buildActivity(CreditCardActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Waits on an empty task on the same executor, relying on the UnionPay request queued
        // before it being done, then delivers its answer while the screen is stopped.
        screen.get().controller.executor.submit(() -> { }).get();
        idle();
        screen.start().resume();
        // The URL is read from the fragment's model, because that model is what must survive the
        // recreation below.
        String url = ((CreditCard3DSecureFragment) await(screen.get(), CreditCard3DSecureFragment.class)).model.request.url;
        assertTrue(url.startsWith(gateway.getBaseUrl() + "pages/unionpay/"));

        // After recreate the same URL is expected, from saved state, instead of a second payment
        // call.
        screen.recreate();
        screen.get().controller.executor.submit(() -> { }).get();
        idle();
        assertEquals(url, ((CreditCard3DSecureFragment) await(screen.get(), CreditCard3DSecureFragment.class)).model.request.url);
    }

    @Test
    public void invalidNumberExpiryOrCvvKeepsThePayButtonOff() {
        CreditCardActivity activity = openCard(CardFlowType.ONE, settings(CardFlowType.ONE));
        CreditCardPaymentFragment form = (CreditCardPaymentFragment) screen(activity);
        Button pay = form.binding.determineButton;

        // Each case breaks one field of an otherwise valid set and checks that pay stays off; the
        // last case, all valid, shows that the button can turn on.
        typeCard(form, "431195222222", "1239", "123");
        assertFalse("a card number of 12 digits is not complete", pay.isEnabled());
        typeCard(form, CARD, "1339", "123");
        assertFalse("month 13 is no month", pay.isEnabled());
        typeCard(form, CARD, "0120", "123");
        assertFalse("01/20 has expired", pay.isEnabled());
        typeCard(form, CARD, "1239", "12");
        assertFalse("a VISA security code has 3 digits", pay.isEnabled());
        typeCard(form, CARD, "1239", "123");
        assertTrue("all three valid", pay.isEnabled());
    }

    // ---------------------------------------------------------------- helpers

    private CreditCardActivity openCard(CardFlowType type, CreditCardData settings) {
        // Starts the flow from the list fragment; launch builds the activity from what the host
        // recorded.
        CreditCardActivity.startForFragment(host, list, orientation(), order(), settings, type, new SDKCreatePayment(), false, 100);
        return launch();
    }

    private CreditCardActivity openUnionPay(boolean onlyOnePayType) {
        startUnionPay(onlyOnePayType);
        return launch();
    }

    private void startUnionPay(boolean onlyOnePayType) {
        UnionPayData unionPay = new UnionPayData();
        unionPay.code = "UP-1";
        CreditCardActivity.startUnionPayForFragment(host, list, orientation(), order(), unionPay, CardFlowType.UNION_PAY,
                new SDKCreatePayment(), onlyOnePayType, 101);
    }

    /**
     * Takes the next intent for result recorded on host, so each start must be followed by exactly
     * one launch; the idle lets the first screen settle.
     */
    private CreditCardActivity launch() {
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        CreditCardActivity activity = Robolectric.buildActivity(CreditCardActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static OrientationParcel orientation() {
        OrientationParcel parcel = new OrientationParcel();
        parcel.orientationType = OrientationType.Portrait;
        return parcel;
    }

    /**
     * The same token, amount and store for every flow; the amount matches TRADE's TotalAmount,
     * which the success screen and the callback check.
     */
    private static OrderData order() {
        OrderData order = new OrderData();
        order.orderToken = TOKEN;
        order.config = "zh-TW";
        order.showResult = true;
        order.merchantName = "測試商店";
        order.amount = 1200;
        return order;
    }

    /**
     * One enabled card type option for the flow, taking VISA, MasterCard and JCB.
     */
    private static CreditCardData settings(CardFlowType type) {
        CardTypeOption option = new CardTypeOption();
        option.paymentType = type;
        option.brands = new CardBrand[]{CardBrand.VISA, CardBrand.MASTERCARD, CardBrand.JCB};
        option.enabled = true;
        CreditCardData settings = new CreditCardData();
        settings.cardTypes = new CardTypeOption[]{option};
        return settings;
    }

    /**
     * A group of number installments offered by one bank; the bank name is 台新銀行 whatever code is
     * passed.
     */
    private static InstallmentGroup group(int number, String bankCode) {
        BankItem bank = new BankItem();
        bank.code = bankCode;
        bank.name = "台新銀行";
        InstallmentGroup group = new InstallmentGroup();
        group.number = number;
        group.banks.add(bank);
        return group;
    }

    // the installment row opens the picker (1202); the user picks one
    private static void pickInstallment(CreditCardActivity activity, CreditCardPaymentFragment form, String number, String label) {
        // The installment row's first child opens SpinnerActivity; the picker is not run, and its
        // pick is fed back as its result.
        form.binding.installmentLayout.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>(number, label)));
        idle();
        // The form shows the picked entry's label, not its key.
        assertEquals(label, form.model.selectInstallmentNumberText.get());
    }

    private static void typeCard(CreditCardPaymentFragment form, String number, String expiry, String cvv) {
        type(form.binding.cardNumberEdit, number);
        type(form.binding.cardValidDateEdit, expiry);
        type(form.binding.cardCvvEdit, cvv);
    }

    /**
     * Idles the main looper after each change, so what the form does on the change, such as the
     * pay button state, has run before the next step.
     */
    private static void type(EditText edit, String text) {
        edit.setText(text);
        idle();
    }

    /**
     * The fragment now in the activity's frame, whichever screen of the flow that is.
     */
    private static Fragment screen(CreditCardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Waits until the frame holds the given fragment type, then returns it.
     */
    private static Fragment await(CreditCardActivity activity, Class<? extends Fragment> screen) {
        await(activity, () -> screen.isInstance(screen(activity)));
        return screen(activity);
    }

    // the payment runs on the presenter's executor: idle the main looper until it has answered
    private static void await(CreditCardActivity activity, BooleanSupplier done) {
        // At most 400 tries, each idling 50 ms of looper time and pausing 25 ms, so about 10 s of
        // real time.
        TestSupport.await(done, "the screen did not get there in time");
    }
}
