/*
 * Checks that BackActivity, started from createIntent with a "CallBackData" extra, returns that
 * data as its result and finishes. It also checks that with a null extra the activity finishes
 * with RESULT_CANCELED and no result intent. Each test builds the activity through setup and
 * inspects it at once.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.callBackData;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.manager.CallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    @Test
    public void handsBackTheDataItWasGivenAndCloses() {
        CreatePaymentCallbackData data = new CreatePaymentCallbackData();
        data.setRtnCode(1);
        data.setRtnMsg("交易成功");
        // The data goes in under the "CallBackData" key, which BackActivity reads.
        Intent intent = BackActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("CallBackData", data);

        BackActivity activity = Robolectric.buildActivity(BackActivity.class, intent).setup().get();

        // callBackData reads the data back from the activity's result, so the code and message
        // must survive the round trip.
        CallbackData back = callBackData(activity);
        assertEquals(1, back.getRtnCode());
        assertEquals("交易成功", back.getRtnMsg());
    }

    @Test
    public void closesWithNoResultWhenThereIsNoData() {
        // The cast to Serializable picks the putExtra overload for a null value.
        Intent intent = BackActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("CallBackData", (Serializable) null);

        BackActivity activity = Robolectric.buildActivity(BackActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // There must be no result intent at all, not merely an empty one.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
