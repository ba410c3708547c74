/*
 * Checks CreditCardAddActivity's form against the gateway from startGateway, which setUp starts
 * fresh for each test with a zero-amount trade under the token the list test shares. Input is
 * entered key by key through the list test's type helper. A form the screen refuses must raise
 * only a toast, with no progress dialog, alert or bound card. A gateway refusal must raise an
 * alert and keep the screen open.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.startGateway;
import static testsupport.TestSupport.stopGateway;
import static tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view.CreditCardListActivityTest.alert;
import static tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view.CreditCardListActivityTest.alertMessage;
import static tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view.CreditCardListActivityTest.type;
import static tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view.CreditCardListActivityTest.waitFor;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInGateway;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

@RunWith(RobolectricTestRunner.class)
public class CreditCardAddActivityTest {
    /**
     * Shares the list test's token so both test classes address the same registered trade.
     */
    private static final String TOKEN = CreditCardListActivityTest.TOKEN;

    private StandInGateway gateway;
    private CreditCardAddActivity activity;

    @Before
    public void setUp() {
        gateway = startGateway();
        gateway.registerTrade(TOKEN, "{\"TotalAmount\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditCardAddActivity.class)
                .putExtra("DATA_TOKEN", TOKEN)
                .putExtra("DATA_LANGUAGECODE", LanguageCode.zhTW)
                .putExtra("DATA_USERRESULTPAGE", false);
        activity = Robolectric.buildActivity(CreditCardAddActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping the gateway after each test keeps one test's bound cards out of the next.
        stopGateway(gateway);
    }

    private void submit(String number, String expiry, String cvv) {
        // Clearing first matters because type appends; without it, the second submit in a test
        // would add to the first one's text.
        activity.cardNumberInput.setText("");
        activity.expiryInput.setText("");
        activity.cvvInput.setText("");
        type(activity.cardNumberInput, number);
        type(activity.expiryInput, expiry);
        type(activity.cvvInput, cvv);
        activity.addButton.performClick();
    }

    @Test
    public void anInvalidCardNumberOrCvvIsRefusedBeforeAnythingIsSent() {
        // Twelve digits are refused by the screen itself, giving the first toast.
        submit("4311-9522-2222", "12/39", "123");
        assertEquals("輸入資料有誤", ShadowToast.getTextOfLatestToast());

        // A full-length number with a two-digit CVV is refused too, giving the second toast.
        submit("4311-9522-2222-2224", "12/39", "12");
        assertEquals(2, ShadowToast.shownToastCount());

        assertFalse(activity.progressDialog.isShowing());
        assertNull(alert());
        // An empty card list at the gateway shows that neither submit reached it.
        assertEquals("[]", gateway.boundCards(TOKEN));
    }

    @Test
    public void startedWithoutExtrasTheFormIsCheckedAsAnAddForm() {
        // Built with no intent at all, so the activity sees no token, language or edit extras.
        CreditCardAddActivity bare = Robolectric.buildActivity(CreditCardAddActivity.class).setup().get();
        type(bare.cardNumberInput, "4311952222222224");
        type(bare.expiryInput, "1239");
        type(bare.cvvInput, "123");
        // The enabled add button shows the form accepted these inputs in its default mode.
        assertTrue(bare.addButton.isEnabled());
    }

    @Test
    public void aGatewayRefusalShowsItsMessageAndTheScreenStaysOpen() {
        // sixteen digits pass the screen's check; the gateway finds the number wrong
        submit("4311-9522-2222-2225", "12/39", "123");

        waitFor(() -> alert() != null);
        assertEquals("卡號錯誤", alertMessage());
        assertFalse(activity.isFinishing());
        assertEquals("[]", gateway.boundCards(TOKEN));
    }
}
