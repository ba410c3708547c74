/*
 * Opens SpinnerActivity the way a payment screen does: from a fragment on a started host, with
 * request code 1200 and two banks. It then checks both ways the picker ends. Picking an entry
 * finishes it with RESULT_OK and that entry under "SpinnerActivity.Result_Data". Opening the list
 * and closing it without a pick finishes it with RESULT_CANCELED and no intent.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.listFragment;
import static testsupport.TestSupport.resultExtra;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

/** The picker the ATM bank (1200), saved card (1201) and installment (1202) rows open. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerActivityTest {

    @Test
    public void pickedEntryIsReturnedAndClosingOnTheHintReturnsNothing() {
        SpinnerActivity picker = open();
        // Two banks but three rows, because the adapter has one extra row at position 0; position
        // 2 is therefore the second bank, 812.
        assertEquals(3, picker.spinner.getAdapter().getCount());
        picker.spinner.setSelection(2);
        // Idles the main looper so the selection reaches the picker and it finishes before its
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        Map.Entry<?, ?> picked = resultExtra(picker, "SpinnerActivity.Result_Data");
        assertEquals("812", picked.getKey());
        assertEquals("台新銀行", picked.getValue());

        SpinnerActivity closed = open();
        // performClick opens the dropdown, and regaining window focus with no new selection is
        // what the picker takes as closing on the hint row.
        closed.spinner.performClick();
        closed.spinner.onWindowFocusChanged(true);
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        assertNull(shadowOf(closed).getResultIntent());
    }

    /**
     * Each call starts a fresh picker from a fresh host, so the two cases in the test share no
     * activity.
     */
    private static SpinnerActivity open() {
        Fragment fragment = listFragment(FragmentActivity.class);
        ArrayList<Map.Entry<String, String>> banks = new ArrayList<>();
        banks.add(new AbstractMap.SimpleEntry<>("004", "臺灣銀行"));
        banks.add(new AbstractMap.SimpleEntry<>("812", "台新銀行"));
        SpinnerActivity.start(fragment, 1200, banks);
        // start only asks the fragment's activity to start the picker; Robolectric records that
        // request, and the picker is built from the recorded intent.
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        SpinnerActivity picker = Robolectric.buildActivity(SpinnerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }
}
