/*
 * Exercises CreditCardListActivity and its hand-off to CreditCardAddActivity against the gateway
 * from startGateway. setUp seeds that gateway with a zero-amount trade and one bank keyed by a
 * card prefix. The static helpers here are shared with CreditCardAddActivityTest: waitFor polls
 * while idling the main looper, type enters text key by key, and alert, alertMessage and confirm
 * find, read and accept the latest button-row dialog. The tests bind cards at the gateway, open
 * the list and check its rows, the add and edit round trips through startActivityForResult,
 * deletion in edit mode, and how refusals and unreadable answers are shown.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.await;
import static testsupport.TestSupport.startGateway;
import static testsupport.TestSupport.stopGateway;
import static testsupport.TestSupport.unusableGatewaySetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.StandInGateway;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

@RunWith(RobolectricTestRunner.class)
public class CreditCardListActivityTest {
    /**
     * Package-private so CreditCardAddActivityTest can reuse the same member token.
     */
    static final String TOKEN = "MEMBER-1";

    private StandInGateway gateway;

    @Before
    public void setUp() {
        gateway = startGateway();
        gateway.registerTrade(TOKEN, "{\"TotalAmount\":0}");
        // Cards whose number begins with 431195 get this bank code and name; the first row's
        // bankname check depends on it.
        gateway.registerBank("431195", "812", "台新銀行");
    }

    @After
    public void tearDown() {
        stopGateway(gateway);
    }

    static void waitFor(BooleanSupplier condition) {
        // Passes ShadowLooper::idleMainLooper to TestSupport.await, so main-looper work keeps
        // running while the condition is awaited.
        await(condition, 600, ShadowLooper::idleMainLooper, 25, null);
    }

    /** Enters text one key at a time, as a keyboard does: each key passes the field's input filters and watchers */
    static void type(EditText field, String keys) {
        // append keeps the text already there, so a field must be cleared first when a fresh value
        // is wanted, as CreditCardAddActivityTest.submit does.
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    /** The last alert AlertDialogs shows (a loading dialog has no button row) */
    static Dialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog, or one lacking layout_right, yields null, so waitFor(() -> alert()
        // != null) ignores the loading dialog and alerts already confirmed.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.layout_right) != null ? dialog : null;
    }

    static String alertMessage() {
        // Throws NullPointerException when no alert is showing, so callers wait for one first.
        return ((TextView) alert().findViewById(R.id.message)).getText().toString();
    }

    /** Taps the alert's right button: determine / OK */
    static void confirm() {
        alert().findViewById(R.id.layout_right).performClick();
        // Idling after the tap lets the work the button starts run before the caller checks the
        // outcome.
        ShadowLooper.idleMainLooper();
    }

    private static CreditCardListActivity buildList(String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditCardListActivity.class)
                .putExtra("DATA_TOKEN", token)
                .putExtra("DATA_LANGUAGECODE", LanguageCode.zhTW)
                .putExtra("DATA_USERRESULTPAGE", false);
        // Returns right after setup without waiting for the gateway, which the refusal tests rely
        // on because their lists never fill.
        return Robolectric.buildActivity(CreditCardListActivity.class, intent).setup().get();
    }

    private CreditCardListActivity startList(int cards) {
        CreditCardListActivity activity = buildList(TOKEN);
        // With zero cards, the no-card layout marks a finished load; otherwise the adapter must
        // exist and hold exactly that many rows, e.g. startList(2) after two bindCard calls waits
        // for a count of 2.
        waitFor(() -> cards == 0 ? activity.noCardLayout.getVisibility() == View.VISIBLE
                : activity.listView.getAdapter() != null && activity.listView.getAdapter().getCount() == cards);
        // Rows may appear before the progress dialog closes, so this second wait keeps later
        // dialog checks from seeing it.
        waitFor(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    private static View row(CreditCardListActivity activity, int position) {
        // Asks the adapter for a fresh view with no recycled one, so the row reflects the
        // adapter's current data even if the list view has not laid it out.
        return activity.listView.getAdapter().getView(position, null, activity.listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheCardsTheGatewayHoldsForTheToken() {
        gateway.bindCard(TOKEN, "4311952222222224", "12", "39", "123");
        gateway.bindCard(TOKEN, "5555555555554444", "01", "20", "456");

        // Rows follow the order the cards were bound: index 0 is the 431195 card and index 1 is
        // the 5555 card.
        CreditCardListActivity activity = startList(2);

        View visa = row(activity, 0);
        assertEquals("台新銀行", text(visa, R.id.bankname));
        assertEquals("2224", text(visa, R.id.card4no));
        // The card bound with 12/39 shows an empty validity text, while the one bound with 01/20
        // gets the invalid note below.
        assertEquals("", text(visa, R.id.isvalid));
        assertEquals(R.drawable.pg_sdk_visa, shadowOf(((android.widget.ImageView) visa.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        View master = row(activity, 1);
        assertEquals("4444", text(master, R.id.card4no));
        assertEquals(activity.getString(R.string.pg_sdk_credit_card_option_note_invalid), text(master, R.id.isvalid));
        assertEquals(R.drawable.pg_sdk_masterx, shadowOf(((android.widget.ImageView) master.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.noCardLayout.getVisibility());

        // The toolbar's left layout closes the list.
        activity.toolbar.binding.toolbarLeftLayout.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addingACardMakesItAppearInTheList() {
        CreditCardListActivity list = startList(0);

        list.addButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // The add screen is requested with code 100, and its RESULT_OK later makes the list
        // reload.
        assertEquals(100, request.requestCode);
        CreditCardAddActivity add = Robolectric.buildActivity(CreditCardAddActivity.class, request.intent).setup().get();
        type(add.cardNumberInput, "4311952222222224");
        type(add.expiryInput, "1239");
        type(add.cvvInput, "123");
        // The digits come out grouped in fours with dashes and the expiry gets a slash, which
        // shows the fields' formatting ran on each key.
        assertEquals("4311-9522-2222-2224 12/39", add.cardNumberInput.getText() + " " + add.expiryInput.getText());
        assertTrue(add.addButton.isEnabled());
        add.addButton.performClick();
        waitFor(() -> alert() != null);
        assertEquals(add.getString(R.string.pg_sdk_credit_card_add_result_success), alertMessage());
        confirm();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Handing RESULT_OK back to the list triggers its reload, after which the new card is the
        // only row.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 1);
        assertEquals("2224", text(row(list, 0), R.id.card4no));
        assertEquals(View.VISIBLE, list.listView.getVisibility());
    }

    @Test
    public void editingSendsTheNewExpiryForThatCard() {
        String payToken = gateway.bindCard(TOKEN, "4311952222222224", "01", "20", "123");
        CreditCardListActivity list = startList(1);

        row(list, 0).findViewById(R.id.fl_edit).performClick();
        confirm();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // The edit request carries the pay token bindCard returned, tying the edit to that card.
        assertEquals(payToken, request.intent.getStringExtra("EDIT_CREDITCARD_TOKEN"));
        CreditCardAddActivity edit = Robolectric.buildActivity(CreditCardAddActivity.class, request.intent).setup().get();
        // In edit mode the number is prefilled and masked, keeping the first six and last four
        // digits.
        assertEquals("4311-95**-****-2224", edit.cardNumberInput.getText().toString());
        type(edit.expiryInput, "1239");
        type(edit.cvvInput, "321");
        assertEquals("12/39", edit.expiryInput.getText().toString());
        assertTrue(edit.addButton.isEnabled());
        edit.addButton.performClick();
        waitFor(() -> alert() != null);
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // After the new 12/39 expiry, the gateway's stored card counts as valid.
        assertTrue(gateway.boundCards(TOKEN).contains("\"IsValid\":1"));

        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Once the list reloads, the row's validity note clears.
        waitFor(() -> text(row(list, 0), R.id.isvalid).isEmpty());
    }

    @Test
    public void deletingRemovesTheCard() {
        gateway.bindCard(TOKEN, "4311952222222224", "12", "39", "123");
        CreditCardListActivity list = startList(1);
        // Outside edit mode the delete control is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.fl_delete).getVisibility());

        // the pen switches to edit mode: each row shows its delete button
        list.toolbar.binding.toolbarRightLayout.performClick();
        assertEquals(list.getString(R.string.pg_sdk_credit_card_admin_list_edit_title), list.toolbar.binding.toolbarTitle.getText().toString());
        View row = row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_delete).getVisibility());
        row.findViewById(R.id.fl_delete).performClick();
        assertEquals(list.getString(R.string.pg_sdk_credit_card_delete_alert), alertMessage());
        // Confirming the delete alert sends the delete, and the list then reloads empty.
        confirm();

        waitFor(() -> list.noCardLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.listView.getVisibility());
        assertEquals("[]", gateway.boundCards(TOKEN));
        // The test ends only after the reload's progress dialog has closed.
        waitFor(() -> !list.progressDialog.isShowing());
    }

    @Test
    public void refusalsShowTheirMessageAndTheListStaysUsable() {
        // a list the gateway cannot load: its message, and no edit pen over an empty list
        CreditCardListActivity unknown = buildList("NO-SUCH-MEMBER");
        waitFor(() -> alert() != null);
        assertEquals("查無此交易", alertMessage());
        assertEquals(View.GONE, unknown.toolbar.binding.toolbarRightLayout.getVisibility());
        confirm();

        // a list the gateway refuses (TransCode), and one whose answer's signature does not verify
        gateway.answerTransCode(10100050, "系統維護中", 1);
        buildList(TOKEN);
        waitFor(() -> alert() != null && alertMessage().equals("系統維護中"));
        confirm();
        // While signatures are broken, the list's answer fails verification; they are restored
        // right after so later loads pass.
        gateway.breakSignatures(true);
        CreditCardListActivity unsigned = buildList(TOKEN);
        waitFor(() -> alert() != null && alertMessage().equals(unsigned.getString(R.string.pg_sdk_error_response_sign_verify)));
        confirm();
        gateway.breakSignatures(false);

        // a refused delete
        gateway.bindCard(TOKEN, "4311952222222224", "12", "39", "123");
        // This load succeeds, so the refusal set above no longer applies to it.
        CreditCardListActivity list = startList(1);
        gateway.answerTransCode(10100050, "系統忙碌中", 1);

        // The delete control is clicked without entering edit mode; performClick fires its
        // listener even though the view is GONE.
        row(list, 0).findViewById(R.id.fl_delete).performClick();
        confirm();

        waitFor(() -> alert() != null && alertMessage().equals("系統忙碌中"));
        waitFor(() -> !list.progressDialog.isShowing());
        assertFalse(list.isFinishing());
        // The refused delete leaves the one row in place.
        assertEquals(1, list.listView.getAdapter().getCount());
        confirm();

        // a delete that cannot be sent
        unusableGatewaySetting(gateway);
        row(list, 0).findViewById(R.id.fl_delete).performClick();
        confirm();
        waitFor(() -> alert() != null && alertMessage().equals(list.getString(R.string.pg_sdk_error_unknown)));
        waitFor(() -> !list.progressDialog.isShowing());
    }

    @Test
    public void anAnswerWithoutACardListShowsNoCardsAndOneThatCannotBeReadAMessage() {
        gateway.bindCard(TOKEN, "4311952222222224", "12", "39", "123");
        CreditCardListActivity list = startList(1);

        // Calling the callback directly skips the gateway: an answer with RtnCode 1 and no card
        // list empties the list.
        new CardListCallback(list, list).onSuccess("{\"RtnCode\":1,\"RtnMsg\":\"成功\"}");
        waitFor(() -> list.noCardLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.listView.getVisibility());

        // Text that is not JSON gives the unknown-error alert instead.
        new CardListCallback(list, list).onSuccess("not json");
        waitFor(() -> alert() != null && alertMessage().equals(list.getString(R.string.pg_sdk_error_unknown)));
        confirm();
        // the answer to a delete
        list.callback.onSuccess("not json");
        waitFor(() -> alert() != null && alertMessage().equals(list.getString(R.string.pg_sdk_error_unknown)));
    }
}
