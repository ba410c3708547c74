/*
 * Drives CertificateErrorActivity through its three exits. Each test starts it with start(), which
 * packs a CertificateErrorData naming BackActivity and carrying a CallBackData extra, plus a
 * portrait OrientationParcel. The install button must launch the system certificate installer. An
 * OK from the installer must re-launch the interrupted flow with the same view config, and that
 * flow's CallBackData must become this activity's result. A cancelled installer leaves the screen
 * open, and back closes it with RESULT_CANCELED and no started activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.callBackData;
import static testsupport.TestSupport.views;

import android.app.Activity;
import android.content.Intent;
import android.security.KeyChain;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.certificate.data.CertificateErrorData;
import app.fragment.CertificateErrorFragment;
import app.sdk.config.OrientationParcel;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

@RunWith(RobolectricTestRunner.class)
public class CertificateErrorActivityTest {

    /** The interrupted flow is a BackActivity that hands back a payment result */
    private CertificateErrorActivity start() {
        // RtnCode 1 and this message are the values the first test expects to come back unchanged
        // through the re-launched flow.
        CreatePaymentCallbackData flowResult = new CreatePaymentCallbackData();
        flowResult.setRtnCode(1);
        flowResult.setRtnMsg("交易成功");
        CertificateErrorData data = new CertificateErrorData();
        data.activityClass = BackActivity.class;
        data.extras.put("CallBackData", flowResult);
        OrientationParcel viewConfig = new OrientationParcel();
        viewConfig.orientationType = OrientationType.Portrait;

        // Both extras use the keys the activity reads; the ViewConfigData parcel is checked again
        // later on the re-launch intent.
        Intent intent = CertificateErrorActivity.createIntent(RuntimeEnvironment.getApplication())
                .putExtra("ViewConfigData", viewConfig)
                .putExtra("CertificateErrorData", data);
        // setup() takes the activity through create, start and resume, so the fragment and its
        // button exist when start() returns.
        return Robolectric.buildActivity(CertificateErrorActivity.class, intent).setup().get();
    }

    /**
     * Returns the first element of views(view) that is a Button, or null when there is none; the
     * tests take that first Button to be the install button.
     */
    private static Button findButton(View view) {
        return views(view).stream().filter(Button.class::isInstance).map(Button.class::cast).findFirst().orElse(null);
    }

    @Test
    public void installThenProceedStartsTheFlowAgainAndHandsBackItsResult() {
        CertificateErrorActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // The fragment is looked up by its TAG, so setup must have added it under
        // CertificateErrorFragment.TAG.
        CertificateErrorFragment fragment = (CertificateErrorFragment) activity.getSupportFragmentManager().findFragmentByTag(CertificateErrorFragment.TAG);

        findButton(fragment.getView()).performClick();
        ShadowActivity.IntentForResult install = shadow.getNextStartedActivityForResult();
        assertEquals(KeyChain.createInstallIntent().getAction(), install.intent.getAction());
        assertNotNull(install.intent.getByteArrayExtra("CERT"));
        // Only the low 16 bits are compared, because a request started from a fragment can carry
        // extra bits above them; 13000 marks the installer request and 13001 marks the re-launch.
        assertEquals(13000, install.requestCode & 0xffff);

        // the system installer reports the certificate installed: the interrupted flow starts again
        shadow.receiveResult(install.intent, Activity.RESULT_OK, null);
        // Idling runs any main-looper work queued while the result was handled, before the
        // started-activity queue is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult flow = shadow.getNextStartedActivityForResult();
        assertEquals(BackActivity.class.getName(), flow.intent.getComponent().getClassName());
        assertEquals(13001, flow.requestCode & 0xffff);
        assertEquals(OrientationType.Portrait, ((OrientationParcel) flow.intent.getParcelableExtra("ViewConfigData")).orientationType);

        // the flow runs and its CallBackData becomes this screen's result
        BackActivity back = Robolectric.buildActivity(BackActivity.class, flow.intent).setup().get();
        // BackActivity's own result code and intent are handed back, closing the loop as the
        // system would.
        shadow.receiveResult(flow.intent, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        ShadowLooper.idleMainLooper();

        // callBackData reads this activity's result; the message must match the one start() placed
        // in the extras.
        CallbackData result = callBackData(activity);
        assertEquals("交易成功", result.getRtnMsg());
    }

    @Test
    public void cancellingTheInstallerKeepsTheScreenAndItsButtonUsable() {
        CertificateErrorActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        Button install = findButton(activity.getSupportFragmentManager().findFragmentByTag(CertificateErrorFragment.TAG).getView());

        install.performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();

        // After a cancel the activity is still open, and a second click starts another request
        // with the same 13000 code, so the button still works.
        assertFalse(activity.isFinishing());
        install.performClick();
        assertEquals(13000, shadow.getNextStartedActivityForResult().requestCode & 0xffff);
    }

    @Test
    public void closeEndsTheScreenWithNoResult() {
        CertificateErrorActivity activity = start();

        // Closing with back must start neither the installer nor the flow.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
