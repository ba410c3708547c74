package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import api.ApiEnvironment;
import app.payment.PaymentCallback;
import app.payment.PaymentClient;
import gateway.GatewayFragment;
import payment.PaymentGatewayData;
import stubs.AndroidKeyStoreStandIn;
import stubs.StandInGateway;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackData;
import util.JsonUtil;

/** What the tests share: the stand-in gateway, the main looper, waiting for the executors, the results screens hand back. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Installs the key-store stand-in, starts a stand-in gateway and points the SDK at it. */
    public static StandInGateway startGateway() {
        // The property is set from what start() returns, so it holds this gateway's address before
        // the SDK makes any call.
        AndroidKeyStoreStandIn.install();
        StandInGateway gateway = new StandInGateway();
        System.setProperty(ApiEnvironment.GATEWAY_URL_PROPERTY, gateway.start());
        return gateway;
    }

    /** Points the SDK at the gateway's address without its scheme, a setting it cannot use: its calls throw before they are sent. */
    public static void unusableGatewaySetting(StandInGateway gateway) {
        System.setProperty(ApiEnvironment.GATEWAY_URL_PROPERTY, gateway.getBaseUrl().substring("http://".length()));
    }

    /**
     * Clearing the property after stop() keeps the next test from reaching a stopped gateway, or
     * the scheme-less setting left by unusableGatewaySetting.
     */
    public static void stopGateway(StandInGateway gateway) {
        gateway.stop();
        System.clearProperty(ApiEnvironment.GATEWAY_URL_PROPERTY);
    }

    /** Runs what is due on the main looper, its clock moved on by 50 ms. */
    public static void idle() {
        idle(Duration.ofMillis(50));
    }

    public static void idle(Duration step) {
        // idleFor moves the looper's clock on by step and runs every task due by then, so work
        // posted with a delay of up to step runs too.
        shadowOf(Looper.getMainLooper()).idleFor(step);
    }

    /** {@link #await(BooleanSupplier, int, Runnable, long, String)} at most 400 times idle() and 25 ms. */
    public static void await(BooleanSupplier done, String message) {
        // A wait that never ends sleeps about 10 s (400 × 25 ms) and moves the looper clock 20 s
        // (400 × 50 ms) before it fails.
        await(done, 400, TestSupport::idle, 25, message);
    }

    public static void await(BooleanSupplier done, int tries, Runnable idle, long pauseMillis, String message) {
        // TRUE or null fits awaitValue's rule that null means not yet.
        awaitValue(() -> done.getAsBoolean() ? Boolean.TRUE : null, tries, idle, pauseMillis, message);
    }

    /**
     * The SDK answers on its executors' threads: runs idle and pauses, at most tries times, until what gives a value;
     * then runs idle once more and returns the value, or fails with message.
     */
    public static <T> T awaitValue(Supplier<T> what, int tries, Runnable idle, long pauseMillis, String message) {
        // what is read before each round, so a value already there skips the loop. With tries of 0
        // or less there is no waiting at all.
        for (int i = 0; i < tries && what.get() == null; i++) {
            idle.run();
            try {
                Thread.sleep(pauseMillis);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs what the SDK posted along with its answer. The value is then read
        // afresh, and assertNotNull fails with message if it is still null.
        idle.run();
        T value = what.get();
        assertNotNull(message, value);
        return value;
    }

    /** idle(), then {@link #callBackData(Activity)}. */
    public static <T extends CallbackData> T result(Activity activity) {
        // Idles first, so a finish the screen posted to the main looper has happened before the
        // checks.
        idle();
        return callBackData(activity);
    }

    /** The activity has finished with RESULT_OK: the "CallBackData" it hands back. */
    public static <T extends CallbackData> T callBackData(Activity activity) {
        return resultExtra(activity, "CallBackData");
    }

    /** The activity has finished with RESULT_OK: the extra name of its result. */
    @SuppressWarnings("unchecked")
    public static <T> T resultExtra(Activity activity, String name) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The cast is unchecked: a T that does not match the extra fails with ClassCastException
        // where the caller uses it.
        return (T) shadowOf(activity).getResultIntent().getSerializableExtra(name);
    }

    /** A fragment on a started host activity, as the payment list from which the flows are started. */
    public static Fragment listFragment(Class<? extends FragmentActivity> hostType) {
        FragmentActivity host = Robolectric.buildActivity(hostType).setup().get();
        Fragment list = new Fragment();
        // commitNow attaches the fragment before returning, so requireActivity() works at once.
        // The fragment is added without a container.
        host.getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();
        return list;
    }

    /**
     * PaymentActivity started as a host app starts it for the token (store 測試商店, with the result page); once its
     * list has loaded, the user taps the row at position: the intent of the flow it starts.
     */
    public static Intent flowFromList(String token, int position) {
        PaymentGatewayData data = new PaymentGatewayData();
        data.token = token;
        data.storeName = "測試商店";
        data.useResultPage = true;
        Intent intent = PaymentActivity.newIntent(RuntimeEnvironment.getApplication()).putExtra("PaymentGatewayData", data);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        GatewayFragment list = (GatewayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The list loads on the SDK's executors. position then counts among the rows already laid
        // out.
        await(() -> list.presenter.uiInfo != null, "the list did not load");
        list.binding.itemList.getChildAt(position).findViewById(R.id.itemList).performClick();
        // Only the intent is taken; the caller builds the flow activity from it.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** GetUIInfo as the payment list calls it first: the trade the gateway holds for the token. */
    public static ResGetUIInfo uiInfo(Context context, String token, boolean showResult) {
        // An array, because the anonymous callback can only write to an effectively final local.
        // The answer is read right after the call, so this relies on onSuccess having run before
        // getUIInfo returns.
        final String[] answer = new String[1];
        new PaymentClient(context).getUIInfo(0, new PaymentCallback() {
            @Override
            public void onSuccess(String json) {
                answer[0] = json;
            }
        }, token, "zh-TW", showResult);
        return JsonUtil.fromJson(answer[0], ResGetUIInfo.class);
    }

    /** The view and all views under it, each before its children. */
    public static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /** A GET of url for the page itself (not one of its parts), as a WebView hands it to its client. */
    public static WebResourceRequest mainFrame(String url) {
        return request(url, true);
    }

    /** A GET of url for the page itself or, when mainFrame is false, one of its parts (an image, a script). */
    public static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
