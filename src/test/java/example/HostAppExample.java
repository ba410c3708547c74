package example;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.await;
import static testsupport.TestSupport.idle;
import static testsupport.TestSupport.startGateway;
import static testsupport.TestSupport.stopGateway;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.payment.model.PaymentItem;
import gateway.GatewayFragment;
import payment.PaymentGatewayData;
import payment.PaymentUIType;
import stubs.StandInGateway;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import util.JsonUtil;

/**
 * A host app paying a trade with a convenience-store code, against the stand-in gateway:
 *   mvn -q -B test -pl build/sdk -am -Dtest=HostAppExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

    @Test
    public void run() throws Exception {
        // the gateway: a trade of NT$ 1,200 that may be paid by card, ATM or convenience-store code
        StandInGateway gateway = startGateway();
        // TotalAmount 1200 is what storeInfo's total text shows below. The row order printed below
        // follows this answer.
        gateway.registerTrade("TOKEN-1", "{\"TotalAmount\":1200,\"PaymentTypeList\":{\"CreditCard\":1,\"ATM\":1,\"CVS\":1},"
                + "\"ATMInfo\":{\"BankList\":[{\"BankCode\":\"004\",\"BankName\":\"臺灣銀行\"}]},\"CVSInfo\":{\"PayCode\":\"CVS-1\",\"ExpireTime\":4320}}");

        // the host: starts PaymentActivity for a result with the token its server got
        PaymentGatewayData data = new PaymentGatewayData();
        data.token = "TOKEN-1";
        data.storeName = "範例商店";
        Intent intent = PaymentActivity.newIntent(RuntimeEnvironment.getApplication())
                .putExtra("PaymentUIType", PaymentUIType.TradeInfo)
                .putExtra("PaymentGatewayData", data);
        // setup() runs create, start and resume, so the list fragment exists and its first gateway
        // call has started.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();

        // the list as the gateway answered it
        GatewayFragment list = (GatewayFragment) payment.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // the SDK calls the gateway on its own threads: let the main looper run until it is done (at most 10 s)
        await(() -> list.presenter.uiInfo != null, "the list did not get the gateway's answer");
        System.out.println(list.binding.storeInfo.storeNameText.getText() + "  " + list.binding.storeInfo.totalAmountText.getText());
        for (PaymentItem item : list.model.items) {
            System.out.println("  row: " + item.title);
        }

        // the user picks the convenience-store code and confirms it on the screen that opens
        idle();
        // Index 2 relies on the row order printed above. The click goes to the view with id
        // itemList inside that row.
        list.binding.itemList.getChildAt(2).findViewById(R.id.itemList).performClick();
        // Robolectric records the started activity instead of launching it. Its intent is used to
        // build CVSPaymentActivity by hand.
        Intent started = shadowOf(payment).getNextStartedActivityForResult().intent;
        CVSPaymentActivity cvs = Robolectric.buildActivity(CVSPaymentActivity.class, started).setup().get();
        idle();
        ((ViewGroup) cvs.findViewById(R.id.btnLayout)).getChildAt(0).performClick();
        await(cvs::isFinishing, "the convenience-store screen did not finish");
        // Robolectric does not pass results between activities. receiveResult delivers the CVS
        // screen's code and intent to PaymentActivity.
        shadowOf(payment).receiveResult(started, shadowOf(cvs).getResultCode(), shadowOf(cvs).getResultIntent());
        idle();

        // the host: what it gets back
        System.out.println("result " + (shadowOf(payment).getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "other")
                + " CallBackData " + JsonUtil.toJson(shadowOf(payment).getResultIntent().getSerializableExtra("CallBackData")));
        stopGateway(gateway);
    }
}
