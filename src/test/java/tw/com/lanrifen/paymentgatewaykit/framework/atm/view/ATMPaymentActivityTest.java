package tw.com.lanrifen.paymentgatewaykit.framework.atm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import api.ApiEnvironment;
import app.payment.ErrorMapper;
import app.payment.PaymentCallback;
import app.payment.PaymentClient;
import app.sdk.config.OrientationParcel;
import atmui.ATMPaymentFragment;
import atmui.ATMResultFragment;
import model.ATMData;
import model.BankItem;
import model.OrderData;
import stubs.AndroidKeyStoreStandIn;
import stubs.StandInGateway;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BankInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKCreatePayment;
import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class ATMPaymentActivityTest {
    private static final String TWO_BANKS = "{\"TotalAmount\":500,\"MerchantID\":\"3002607\",\"PlatformID\":\"1\",\"PaymentTypeList\":{\"ATM\":1,\"CVS\":1},"
            + "\"ATMInfo\":{\"BankList\":[{\"BankCode\":\"004\",\"BankName\":\"臺灣銀行\"},{\"BankCode\":\"812\",\"BankName\":\"台新銀行\"}]}}";
    private static final String ONE_BANK = "{\"TotalAmount\":300,\"MerchantID\":\"3002607\",\"PaymentTypeList\":{\"ATM\":1},"
            + "\"ATMInfo\":{\"BankList\":[{\"BankCode\":\"004\",\"BankName\":\"臺灣銀行\"}]}}";

    private StandInGateway gateway;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        gateway = new StandInGateway();
        System.setProperty(ApiEnvironment.GATEWAY_URL_PROPERTY, gateway.start());
        gateway.registerTrade("TWO", TWO_BANKS);
        gateway.registerTrade("ONE", ONE_BANK);
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty(ApiEnvironment.GATEWAY_URL_PROPERTY);
    }

    @Test
    public void chosenBankIsPaidAndItsVirtualAccountShownThenReturned() {
        ATMPaymentActivity activity = startFromPaymentList("TWO", true, false);
        ATMPaymentFragment select = (ATMPaymentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        select.binding.executePendingBindings();
        String note = shadowOf(select.binding.wvNote).getLastLoadDataWithBaseURL().data;
        assertTrue(note.contains("測試商店") && note.contains("NT$ 500"));
        ViewGroup bankRow = (ViewGroup) select.binding.imageView.getParent();

        bankRow.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<Map.Entry<String, String>> banks = (ArrayList<Map.Entry<String, String>>) picker.intent.getSerializableExtra("SpinnerActivity.Items_Data");
        assertEquals("台新銀行", banks.get(1).getValue());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>("812", "台新銀行")));
        select.binding.executePendingBindings();
        assertEquals("台新銀行", ((TextView) bankRow.getChildAt(0)).getText().toString());

        select.binding.determineButton.performClick();
        waitFor(activity, true);

        ATMResultFragment result = (ATMResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        result.binding.executePendingBindings();
        String shownAccount = result.model.vAccount.get();
        assertEquals(14, shownAccount.length());
        assertTrue(texts(result.binding.getRoot()).contains(shownAccount));
        assertTrue(texts(result.binding.getRoot()).contains("812"));

        result.binding.btnLayout.getChildAt(0).performClick();
        CreatePaymentCallbackData data = callbackData(activity);
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals(PaymentType.ATM, data.getPaymentType());
        assertEquals("812", data.getAtmInfo().getBankCode());
        assertEquals(shownAccount, data.getAtmInfo().getvAccount());
        assertEquals(500, data.getOrderInfo().getTradeAmt());
    }

    @Test
    public void oneBankOfTheOnlyPayTypeIsPaidWithoutTheSelectScreen() {
        ATMPaymentActivity activity = startFromPaymentList("ONE", false, true);
        waitFor(activity, false);

        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        CreatePaymentCallbackData data = callbackData(activity);
        assertEquals(1, data.getRtnCode());
        assertEquals("004", data.getAtmInfo().getBankCode());
        assertEquals(300, data.getOrderInfo().getTradeAmt());
    }

    @Test
    public void failureAnswerAndLostGatewayReachHostWithCodeAndMessage() {
        Intent intent = paymentListStarts("ONE", true, true);
        gateway.answerTransCode(10100050, "參數錯誤", 1);
        ATMPaymentActivity activity = Robolectric.buildActivity(ATMPaymentActivity.class, intent).setup().get();
        waitFor(activity, false);

        CreatePaymentCallbackData data = callbackData(activity);
        assertEquals(10100050, data.getRtnCode());
        assertEquals("參數錯誤", data.getRtnMsg());
        assertEquals(PaymentType.ATM, data.getPaymentType());

        intent = paymentListStarts("ONE", true, true);
        gateway.breakSignatures(true);
        activity = Robolectric.buildActivity(ATMPaymentActivity.class, intent).setup().get();
        waitFor(activity, false);
        assertEquals(ErrorMapper.RESPONSE_SIGN_ERROR, callbackData(activity).getRtnCode());
    }

    @Test
    public void backOnTheSelectScreenCancels() {
        ATMPaymentActivity activity = startFromPaymentList("TWO", false, false);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertEquals(CallbackStatus.Cancel, callbackData(activity).getCallbackStatus());
    }

    private ATMPaymentActivity startFromPaymentList(String token, boolean showResult, boolean onlyOnePayType) {
        return Robolectric.buildActivity(ATMPaymentActivity.class, paymentListStarts(token, showResult, onlyOnePayType)).setup().get();
    }

    // as the payment list does: GetUIInfo, then ATMPaymentActivity.start from its fragment
    private Intent paymentListStarts(String token, boolean showResult, boolean onlyOnePayType) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment list = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();

        final String[] answer = new String[1];
        new PaymentClient(host).getUIInfo(0, new PaymentCallback() {
            @Override
            public void onSuccess(String json) {
                answer[0] = json;
            }
        }, token, "zh-TW", showResult);
        ResGetUIInfo info = JsonUtil.fromJson(answer[0], ResGetUIInfo.class);
        OrderData orderData = new OrderData();
        orderData.orderToken = token;
        orderData.config = "zh-TW";
        orderData.showResult = showResult;
        orderData.merchantName = "測試商店";
        orderData.amount = info.TotalAmount;
        ATMData atmData = new ATMData();
        for (BankInfo bank : info.ATMInfo.BankList) {
            BankItem item = new BankItem();
            item.code = bank.BankCode;
            item.name = bank.BankName;
            atmData.bankList.add(item);
        }
        OrientationParcel orientation = new OrientationParcel();
        orientation.orientationType = OrientationType.Unknown;

        ATMPaymentActivity.start(host, list, orientation, orderData, atmData, new SDKCreatePayment(), onlyOnePayType, 2);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    // the payment runs on the controller's executor: idle the main looper until it finished or shows the result
    private static void waitFor(ATMPaymentActivity activity, boolean resultScreen) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (resultScreen ? activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ATMResultFragment
                    : activity.isFinishing()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the payment did not end");
    }

    private static CreatePaymentCallbackData callbackData(Activity activity) {
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (CreatePaymentCallbackData) shadowOf(activity).getResultIntent().getSerializableExtra("CallBackData");
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
