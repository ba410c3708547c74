/*
 * Drives CVSPaymentActivity under Robolectric against a gateway started for each test, covering
 * the code and barcode flows from the confirm screen through the result page to the data handed
 * back to the host. setUp registers a trade and copies its pay codes and expire time into the
 * shared cvsData. The intent helper and the transparent test pass that cvsData to the activity.
 * Each test builds the activity from an intent captured when a list fragment's host calls the
 * start method, then polls with waitFor, idling the main looper, because payment answers come back
 * from the presenter's executor. result waits until the activity is finishing and then reads the
 * callback data it set.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.awaitValue;
import static testsupport.TestSupport.callBackData;
import static testsupport.TestSupport.flowFromList;
import static testsupport.TestSupport.idle;
import static testsupport.TestSupport.listFragment;
import static testsupport.TestSupport.mainFrame;
import static testsupport.TestSupport.startGateway;
import static testsupport.TestSupport.stopGateway;
import static testsupport.TestSupport.uiInfo;
import static testsupport.TestSupport.unusableGatewaySetting;
import static testsupport.TestSupport.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.function.Supplier;

import app.sdk.config.OrientationParcel;
import cvs.view.CvsBarcodeConfirmFragment;
import cvs.view.CvsBarcodeResultFragment;
import cvs.view.CvsCodeConfirmFragment;
import cvs.view.CvsCodeResultFragment;
import cvs.view.WebviewCvsBarcodeFragment;
import model.OrderData;
import paymentdata.CvsData;
import paymentdata.CvsType;
import stubs.StandInGateway;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKCreatePayment;

@RunWith(RobolectricTestRunner.class)
public class CVSPaymentActivityTest {
    /**
     * TOKEN keys the trade registered with the gateway. TRADE is that trade's JSON, with both CVS
     * and Barcode enabled, a CVS pay code with ExpireTime 90 and a barcode pay code.
     */
    private static final String TOKEN = "TRADE-CVS";
    private static final String TRADE = "{\"TotalAmount\":120,\"MerchantID\":\"3002607\",\"PlatformID\":\"1\",\"MerchantTradeNo\":\"M120\","
            + "\"PaymentTypeList\":{\"CVS\":1,\"Barcode\":1},\"CVSInfo\":{\"PayCode\":\"CVS-1\",\"ExpireTime\":90},"
            + "\"BarcodeInfo\":{\"PayCode\":\"BAR-1\"}}";

    private StandInGateway gateway;
    /**
     * Filled once in setUp and passed to every start in a test; barCount 3 matches the three
     * barcode images the barcode result page checks.
     */
    private final CvsData cvsData = new CvsData();

    @Before
    public void setUp() {
        gateway = startGateway();
        gateway.registerTrade(TOKEN, TRADE);
        // the payment list reads the trade first and hands its pay codes on
        ResGetUIInfo info = uiInfo(RuntimeEnvironment.getApplication(), TOKEN, false);
        // Values come from the UI info answer rather than the TRADE literal, so time receives
        // ExpireTime 90, which the code test reads back as 90 minutes.
        cvsData.code = info.CVSInfo.PayCode;
        cvsData.barcode = info.BarcodeInfo.PayCode;
        cvsData.time = info.CVSInfo.ExpireTime;
        cvsData.barCount = 3;
    }

    @After
    public void tearDown() {
        // Shuts the gateway started in setUp, so each test gets its own from startGateway.
        stopGateway(gateway);
    }

    @Test
    public void cvsCodePaymentShowsTheGatewaysPaymentNumberAndReturnsIt() throws Exception {
        // onlyOnePayType false puts the confirm fragment first; clicking the first child of its
        // button layout requests the payment number.
        CVSPaymentActivity activity = start(CvsType.CvsCode, false, true);
        waitFor(() -> shown(activity, CvsCodeConfirmFragment.class)).binding.btnLayout.getChildAt(0).performClick();

        CvsCodeResultFragment page = waitFor(() -> shown(activity, CvsCodeResultFragment.class));
        String paymentNo = page.model.paymentNo.get();
        // The number must start with "GW", so the number shown came from the gateway answer and
        // not from the pay code CVS-1 handed in.
        assertTrue(paymentNo.startsWith("GW"));
        assertTrue(shows(page.getView(), paymentNo));
        // the note gives the time left, and the code expires the trade's ExpireTime (90 minutes) from now
        assertTrue(shadowOf(page.binding.wvNote).getLastLoadDataWithBaseURL().data.contains("請於 1小時30分鐘 內"));
        // expireDate is parsed with this pattern; with ExpireTime 90 the time left must lie in
        // (85, 90] minutes, and the five minutes of slack cover the time between the answer and
        // this check.
        long left = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(page.model.expireDate.get()).getTime() - System.currentTimeMillis();
        assertTrue(left > 85 * 60_000L && left <= 90 * 60_000L);
        // Closing the result page opens a dialog, and its right button (layout_right) confirms and
        // finishes the activity with the callback data.
        page.binding.btnLayout.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();

        CreatePaymentCallbackData data = result(activity);
        assertEquals(PaymentType.CVS, data.getPaymentType());
        assertEquals(1, data.getRtnCode());
        assertEquals(paymentNo, data.getCvsInfo().getPaymentNo());
    }

    @Test
    public void barcodePaymentShowsThreeBarcodeImagesAndReturnsTheBarcodes() {
        // the payment list's barcode row (its second) opens the flow
        CVSPaymentActivity activity = Robolectric.buildActivity(CVSPaymentActivity.class, flowFromList(TOKEN, 1)).setup().get();
        waitFor(() -> shown(activity, CvsBarcodeConfirmFragment.class)).binding.btnLayout.getChildAt(0).performClick();

        CvsBarcodeResultFragment page = waitFor(() -> shown(activity, CvsBarcodeResultFragment.class));
        // The summary line must show the amount 120 taken from TRADE's TotalAmount.
        assertTrue(shows(page.getView(), "商店名稱：測試商店\n訂單金額：NT$ 120"));
        String[] barcodes = {page.model.barcode1Text.get(), page.model.barcode2Text.get(), page.model.barcode3Text.get()};
        ImageView[] images = {page.binding.barcodeImg1, page.binding.barcodeImg2, page.binding.barcodeImg3};
        // For each of the three barcodes, the image must hold a bitmap with positive width and the
        // text must appear in a TextView.
        for (int i = 0; i < 3; i++) {
            assertTrue(((BitmapDrawable) images[i].getDrawable()).getBitmap().getWidth() > 0);
            assertTrue(shows(page.getView(), barcodes[i]));
        }
        page.binding.btnLayout.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();

        CreatePaymentCallbackData data = result(activity);
        assertEquals(PaymentType.Barcode, data.getPaymentType());
        // The callback barcodes must equal the ones shown, in the same order.
        assertEquals(barcodes[0], data.getBarcodeInfo().getBarcode1());
        assertEquals(barcodes[1], data.getBarcodeInfo().getBarcode2());
        assertEquals(barcodes[2], data.getBarcodeInfo().getBarcode3());
    }

    @Test
    public void paymentPageOpensFromTheCodeResultAndAWebErrorReturnsFail() {
        // onlyOnePayType true skips the confirm screen, so the payment is made and the result
        // fragment appears directly.
        CVSPaymentActivity activity = start(CvsType.CvsCode, true, true);
        CvsCodeResultFragment page = waitFor(() -> shown(activity, CvsCodeResultFragment.class));
        // The expected page URL is the gateway base URL plus pages/cvs/ plus the payment number.
        String url = gateway.getBaseUrl() + "pages/cvs/" + page.model.paymentNo.get();
        page.getView().findViewById(R.id.paymentPageLayout).performClick();

        WebviewCvsBarcodeFragment web = waitFor(() -> shown(activity, WebviewCvsBarcodeFragment.class));
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());

        // Feeds a 500 answer for the main frame request to the web view's client. The page then
        // shows a dialog whose right button ends the flow with Fail and rtn code 9897.
        shadowOf(web.binding.webView).getWebViewClient().onReceivedHttpError(web.binding.webView, mainFrame(url),
                new WebResourceResponse("text/html", "utf-8", 500, "Server Error", null, null));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();
        CreatePaymentCallbackData data = result(activity);
        assertEquals(CallbackStatus.Fail, data.getCallbackStatus());
        assertEquals(9897, data.getRtnCode());
    }

    @Test
    public void withOnlyOnePayTypeThePaymentIsMadeWithoutTheConfirmScreen() {
        CVSPaymentActivity activity = start(CvsType.CvsBarcode, true, true);

        CvsBarcodeResultFragment page = waitFor(() -> shown(activity, CvsBarcodeResultFragment.class));
        assertNotNull(page.model.barcode1Text.get());
        // The confirm fragment must never have been added, checked by its TAG.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CvsBarcodeConfirmFragment.TAG));
    }

    @Test
    public void aResultThatArrivesWhileStoppedIsShownOnReturnAndARecreatedScreenDoesNotPayAgain() throws Exception {
        // setup and then pause, saveInstanceState and stop leave the screen stopped while the
        // payment answer arrives.
        ActivityController<CVSPaymentActivity> screen = Robolectric.buildActivity(CVSPaymentActivity.class, intent(CvsType.CvsCode, true, true)).setup();
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Blocking on an empty task's future waits until the executor reaches it; idle then runs
        // what was posted to the main looper.
        screen.get().presenter.executor.submit(() -> { }).get();
        idle();
        // The answer that came while stopped must be shown once the screen starts and resumes
        // again.
        screen.start().resume();
        String paymentNo = waitFor(() -> shown(screen.get(), CvsCodeResultFragment.class)).model.paymentNo.get();
        assertTrue(paymentNo.startsWith("GW"));

        // recreate rebuilds the activity from saved state. After draining again the payment number
        // must be the same, so no new payment replaced it.
        screen.recreate();
        screen.get().presenter.executor.submit(() -> { }).get();
        idle();
        assertEquals(paymentNo, waitFor(() -> shown(screen.get(), CvsCodeResultFragment.class)).model.paymentNo.get());
    }

    @Test
    public void failureAnswerAndUnreachableGatewayReachTheHostWithCodeAndMessage() {
        // The gateway answers with code 10100050 and its message, and both must reach the callback
        // unchanged.
        gateway.answerTransCode(10100050, "參數錯誤", 1);
        CreatePaymentCallbackData failure = result(start(CvsType.CvsCode, true, true));
        assertEquals(PaymentType.CVS, failure.getPaymentType());
        assertEquals(10100050, failure.getRtnCode());
        assertEquals("參數錯誤", failure.getRtnMsg());

        // With the gateway stopped the request cannot connect and the rtn code must be
        // ErrorMapper.NETWORK_ERROR.
        gateway.stop();
        CreatePaymentCallbackData error = result(start(CvsType.CvsBarcode, true, true));
        assertEquals(PaymentType.Barcode, error.getPaymentType());
        assertEquals(app.payment.ErrorMapper.NETWORK_ERROR, error.getRtnCode());

        // a barcode request that cannot be sent
        unusableGatewaySetting(gateway);
        CVSPaymentActivity barcode = start(CvsType.CvsBarcode, false, true);
        waitFor(() -> shown(barcode, CvsBarcodeConfirmFragment.class)).binding.btnLayout.getChildAt(0).performClick();
        // A request that cannot be sent yields ErrorMapper.UNKNOWN_ERROR, not the network error.
        assertEquals(app.payment.ErrorMapper.UNKNOWN_ERROR, result(barcode).getRtnCode());
    }

    @Test
    public void backOnConfirmScreenReturnsNoPaymentAndWithoutResultPageTheAnswerReturnsAtOnce() {
        CVSPaymentActivity back = start(CvsType.CvsBarcode, false, true);
        waitFor(() -> shown(back, CvsBarcodeConfirmFragment.class));
        // Back on the confirm screen must finish the activity with RESULT_CANCELED before any
        // payment.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());

        // showResult false returns the answer at once, so the result fragment is never added.
        CVSPaymentActivity direct = start(CvsType.CvsCode, true, false);
        CreatePaymentCallbackData data = result(direct);
        assertEquals(1, data.getRtnCode());
        assertTrue(data.getCvsInfo().getPaymentNo().startsWith("GW"));
        assertNull(direct.getSupportFragmentManager().findFragmentByTag(CvsCodeResultFragment.TAG));
    }

    @Test
    public void transparentStartPaysAtOnceAndReturnsThePaymentNumber() {
        Fragment list = listFragment(FragmentActivity.class);
        FragmentActivity host = list.requireActivity();
        OrderData orderData = new OrderData();
        orderData.config = "zh-TW";
        // startTransparent takes no orientation config. The captured intent opens the transparent
        // activity, which pays at once with no screen to click.
        CVSPaymentTransparentActivity.startTransparent(host, list, orderData, cvsData, CvsType.CvsCode, new SDKCreatePayment(), true, 3000);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        CreatePaymentCallbackData data = result(Robolectric.buildActivity(CVSPaymentTransparentActivity.class, intent).setup().get());
        assertEquals(PaymentType.CVS, data.getPaymentType());
        assertTrue(data.getCvsInfo().getPaymentNo().startsWith("GW"));
    }

    // as the payment list starts it: CVSPaymentActivity.start from its fragment
    private CVSPaymentActivity start(CvsType type, boolean onlyOnePayType, boolean showResult) {
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(CVSPaymentActivity.class, intent(type, onlyOnePayType, showResult)).setup().get();
    }

    /**
     * A list fragment inside a FragmentActivity acts as the caller. Its host records the
     * startActivityForResult call, and the recorded intent is returned for building the activity.
     */
    private Intent intent(CvsType type, boolean onlyOnePayType, boolean showResult) {
        Fragment list = listFragment(FragmentActivity.class);
        FragmentActivity host = list.requireActivity();
        OrderData orderData = new OrderData();
        orderData.config = "zh-TW";
        orderData.showResult = showResult;
        OrientationParcel viewConfig = new OrientationParcel();
        viewConfig.orientationType = OrientationType.Portrait;
        CVSPaymentActivity.start(host, list, viewConfig, orderData, cvsData, type, new SDKCreatePayment(), onlyOnePayType, 3000);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    /**
     * Returns the fragment in R.id.frameLayout only when it is of the given type and its view
     * exists; otherwise it returns null, so waitFor keeps polling.
     */
    private static <T> T shown(CVSPaymentActivity activity, Class<T> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
    }

    private static CreatePaymentCallbackData result(CVSPaymentActivity activity) {
        // Waiting on isFinishing ensures the activity has set its result before callBackData reads
        // it.
        waitFor(() -> activity.isFinishing() ? activity : null);
        return callBackData(activity);
    }

    // the payment runs on the screen's executor: idle the main looper until it has answered
    private static <T> T waitFor(Supplier<T> what) {
        // Polls what, idling the main looper for 20 ms between tries, until it yields a value or
        // awaitValue fails with "timed out".
        return awaitValue(what, 500, () -> idle(Duration.ofMillis(20)), 20, "timed out");
    }

    private static boolean shows(View view, String text) {
        // Only a TextView whose whole text equals text counts; a substring does not match.
        return views(view).stream().anyMatch(shown -> shown instanceof TextView && text.equals(((TextView) shown).getText().toString()));
    }
}
