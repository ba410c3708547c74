/*
 * Runs ATMPaymentActivity against a local gateway that holds two trades: one whose ATM list has
 * two banks, and one with a single bank and ATM as its only pay type. Each test first asks the
 * gateway for the trade with GetUIInfo and starts the activity from a fragment, as the payment
 * list does. It then drives the select screen, the result screen or the back key. The payment runs
 * on the activity controller's executor, so waitFor idles the main looper until the activity
 * finishes or shows ATMResultFragment. result then reads the CreatePaymentCallbackData that the
 * activity hands back.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.await;
import static testsupport.TestSupport.callBackData;
import static testsupport.TestSupport.listFragment;
import static testsupport.TestSupport.startGateway;
import static testsupport.TestSupport.stopGateway;
import static testsupport.TestSupport.uiInfo;
import static testsupport.TestSupport.unusableGatewaySetting;
import static testsupport.TestSupport.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.stream.Collectors;

import app.payment.ErrorMapper;
import app.sdk.config.OrientationParcel;
import atmui.ATMPaymentFragment;
import atmui.ATMResultFragment;
import model.ATMData;
import model.BankItem;
import model.OrderData;
import stubs.StandInGateway;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BankInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKCreatePayment;

@RunWith(RobolectricTestRunner.class)
public class ATMPaymentActivityTest {
    /**
     * Trade TWO: 500, pay types ATM and CVS, banks 004 and 812, so the select screen has a bank to
     * change.
     */
    private static final String TWO_BANKS = "{\"TotalAmount\":500,\"MerchantID\":\"3002607\",\"PlatformID\":\"1\",\"PaymentTypeList\":{\"ATM\":1,\"CVS\":1},"
            + "\"ATMInfo\":{\"BankList\":[{\"BankCode\":\"004\",\"BankName\":\"臺灣銀行\"},{\"BankCode\":\"812\",\"BankName\":\"台新銀行\"}]}}";
    /**
     * Trade ONE: 300, ATM only, one bank; the tests start it with onlyOnePayType true.
     */
    private static final String ONE_BANK = "{\"TotalAmount\":300,\"MerchantID\":\"3002607\",\"PaymentTypeList\":{\"ATM\":1},"
            + "\"ATMInfo\":{\"BankList\":[{\"BankCode\":\"004\",\"BankName\":\"臺灣銀行\"}]}}";

    /**
     * Started before each test and stopped after it; stopping also clears the gateway URL property
     * that the SDK reads.
     */
    private StandInGateway gateway;

    @Before
    public void setUp() {
        gateway = startGateway();
        gateway.registerTrade("TWO", TWO_BANKS);
        gateway.registerTrade("ONE", ONE_BANK);
    }

    @After
    public void tearDown() {
        stopGateway(gateway);
    }

    @Test
    public void chosenBankIsPaidAndItsVirtualAccountShownThenReturned() {
        ATMPaymentActivity activity = startFromPaymentList("TWO", true, false);
        ATMPaymentFragment select = (ATMPaymentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Applies pending data-binding changes now, so the note's HTML and the bank row's text can
        // be read at once.
        select.binding.executePendingBindings();
        // The note is loaded into a WebView as data, and the shadow keeps the last string, in
        // which the store name and the amount 500 must appear.
        String note = shadowOf(select.binding.wvNote).getLastLoadDataWithBaseURL().data;
        assertTrue(note.contains("測試商店") && note.contains("NT$ 500"));
        // The bank row is the parent of the binding's image view; its first child is the text that
        // shows the chosen bank.
        ViewGroup bankRow = (ViewGroup) select.binding.imageView.getParent();

        // The row opens SpinnerActivity with the banks in the gateway's order, so index 1 is 812;
        // the picker is not run, and its answer is fed back below.
        bankRow.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<Map.Entry<String, String>> banks = (ArrayList<Map.Entry<String, String>>) picker.intent.getSerializableExtra("SpinnerActivity.Items_Data");
        assertEquals("台新銀行", banks.get(1).getValue());
        // Hands back what SpinnerActivity returns on a pick, choosing 812 as if the user picked
        // the second bank.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>("812", "台新銀行")));
        select.binding.executePendingBindings();
        assertEquals("台新銀行", ((TextView) bankRow.getChildAt(0)).getText().toString());

        select.binding.determineButton.performClick();
        // true waits for the result screen, because TWO is started here with showResult.
        waitFor(activity, true);

        ATMResultFragment result = (ATMResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        result.binding.executePendingBindings();
        String shownAccount = result.model.vAccount.get();
        // The virtual account comes from the gateway; only its length of 14 is fixed, and the same
        // value must appear on screen and in the callback.
        assertEquals(14, shownAccount.length());
        assertTrue(texts(result.binding.getRoot()).contains(shownAccount));
        assertTrue(texts(result.binding.getRoot()).contains("812"));

        // The first button of the result screen closes the activity with its result.
        result.binding.btnLayout.getChildAt(0).performClick();
        CreatePaymentCallbackData data = result(activity);
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals(PaymentType.ATM, data.getPaymentType());
        assertEquals("812", data.getAtmInfo().getBankCode());
        assertEquals(shownAccount, data.getAtmInfo().getvAccount());
        assertEquals(500, data.getOrderInfo().getTradeAmt());
    }

    @Test
    public void oneBankOfTheOnlyPayTypeIsPaidWithoutTheSelectScreen() {
        // ONE without the result page and as the only pay type: the activity pays at once and
        // finishes.
        ATMPaymentActivity activity = startFromPaymentList("ONE", false, true);
        waitFor(activity, false);

        // No fragment was ever put in the frame, so null shows that the select screen was skipped.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        CreatePaymentCallbackData data = result(activity);
        assertEquals(1, data.getRtnCode());
        assertEquals("004", data.getAtmInfo().getBankCode());
        assertEquals(300, data.getOrderInfo().getTradeAmt());
    }

    @Test
    public void failureAnswerAndLostGatewayReachHostWithCodeAndMessage() {
        // The intent is built before the gateway is told to fail, because paymentListStarts itself
        // calls GetUIInfo and needs a normal answer.
        Intent intent = paymentListStarts("ONE", true, true);
        gateway.answerTransCode(10100050, "參數錯誤", 1);
        ATMPaymentActivity activity = Robolectric.buildActivity(ATMPaymentActivity.class, intent).setup().get();
        waitFor(activity, false);

        CreatePaymentCallbackData data = result(activity);
        assertEquals(10100050, data.getRtnCode());
        assertEquals("參數錯誤", data.getRtnMsg());
        assertEquals(PaymentType.ATM, data.getPaymentType());

        intent = paymentListStarts("ONE", true, true);
        // With broken signatures the gateway's answer is rejected, and the host gets
        // ErrorMapper.RESPONSE_SIGN_ERROR instead of the gateway's code.
        gateway.breakSignatures(true);
        activity = Robolectric.buildActivity(ATMPaymentActivity.class, intent).setup().get();
        waitFor(activity, false);
        assertEquals(ErrorMapper.RESPONSE_SIGN_ERROR, result(activity).getRtnCode());

        // a request that cannot be sent
        gateway.breakSignatures(false);
        // Signatures are good again, so only the URL is at fault; the URL is changed after
        // paymentListStarts, whose GetUIInfo still needs the working address.
        intent = paymentListStarts("ONE", true, true);
        unusableGatewaySetting(gateway);
        activity = Robolectric.buildActivity(ATMPaymentActivity.class, intent).setup().get();
        waitFor(activity, false);
        assertEquals(ErrorMapper.UNKNOWN_ERROR, result(activity).getRtnCode());
    }

    @Test
    public void aResultThatArrivesWhileStoppedIsShownOnReturnAndARecreatedScreenDoesNotPayAgain() throws Exception {
        // The screen is built with a controller so its lifecycle can be driven: paused, saved and
        // stopped before the payment's answer reaches the main thread.
        ActivityController<ATMPaymentActivity> screen = Robolectric.buildActivity(ATMPaymentActivity.class, paymentListStarts("ONE", true, true)).setup();
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Waits on an empty task on the same executor; the test relies on the payment queued
        // before it being done by then, so idling the looper delivers the answer while the
        // activity is stopped.
        screen.get().controller.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        // Only after start and resume is the result screen expected, showing the answer that came
        // in while stopped.
        screen.start().resume();
        waitFor(screen.get(), true);
        String account = ((ATMResultFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout)).model.vAccount.get();

        // recreate goes through the saved state; finding the same account afterwards is what shows
        // the kept result was shown instead of a second payment.
        screen.recreate();
        screen.get().controller.executor.submit(() -> { }).get();
        waitFor(screen.get(), true);
        assertEquals(account, ((ATMResultFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout)).model.vAccount.get());
    }

    @Test
    public void backOnTheSelectScreenCancels() {
        // TWO with no result page, and not the only pay type, stops on the select screen, where
        // back gives a Cancel callback.
        ATMPaymentActivity activity = startFromPaymentList("TWO", false, false);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertEquals(CallbackStatus.Cancel, result(activity).getCallbackStatus());
    }

    private ATMPaymentActivity startFromPaymentList(String token, boolean showResult, boolean onlyOnePayType) {
        return Robolectric.buildActivity(ATMPaymentActivity.class, paymentListStarts(token, showResult, onlyOnePayType)).setup().get();
    }

    // as the payment list does: GetUIInfo, then ATMPaymentActivity.start from its fragment
    private Intent paymentListStarts(String token, boolean showResult, boolean onlyOnePayType) {
        // A plain fragment on a started AppCompatActivity acts as the payment list; its host
        // records the intent that start asks for.
        Fragment list = listFragment(AppCompatActivity.class);
        Activity host = list.requireActivity();

        // The amount and the banks are taken from the gateway's own answer for the token, as the
        // list would pass them on.
        ResGetUIInfo info = uiInfo(host, token, showResult);
        OrderData orderData = new OrderData();
        orderData.orderToken = token;
        orderData.config = "zh-TW";
        orderData.showResult = showResult;
        orderData.merchantName = "測試商店";
        orderData.amount = info.TotalAmount;
        ATMData atmData = new ATMData();
        // Each BankInfo becomes a BankItem in the gateway's order.
        for (BankInfo bank : info.ATMInfo.BankList) {
            BankItem item = new BankItem();
            item.code = bank.BankCode;
            item.name = bank.BankName;
            atmData.bankList.add(item);
        }
        OrientationParcel orientation = new OrientationParcel();
        orientation.orientationType = OrientationType.Unknown;

        // start only records an intent for result on the host; the activity itself is built later
        // by the caller from that intent.
        ATMPaymentActivity.start(host, list, orientation, orderData, atmData, new SDKCreatePayment(), onlyOnePayType, 2);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    // the payment runs on the controller's executor: idle the main looper until it finished or shows the result
    private static void waitFor(ATMPaymentActivity activity, boolean resultScreen) {
        // Up to 1000 tries, each idling the main looper and then pausing 10 ms; true waits for
        // ATMResultFragment in the frame, false waits for the activity to finish.
        await(() -> resultScreen ? activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ATMResultFragment
                : activity.isFinishing(), 1000, ShadowLooper::idleMainLooper, 10, "the payment did not end");
    }

    /**
     * Idles once more, so the result set on finishing is in place before callBackData asserts that
     * the activity is finishing with RESULT_OK.
     */
    private static CreatePaymentCallbackData result(Activity activity) {
        ShadowLooper.idleMainLooper();
        return callBackData(activity);
    }

    /**
     * Text of every TextView under the view, one per line, so contains can check that a value
     * shows anywhere on the screen.
     */
    private static String texts(View view) {
        return views(view).stream().filter(TextView.class::isInstance).map(shown -> ((TextView) shown).getText() + "\n").collect(Collectors.joining());
    }
}
