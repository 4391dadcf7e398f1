/*
 * Tests account screen rules under CAS authentication: how amount text is extracted, how the
 * logout menu item's title and flow follow the stored login preference, and how back is refused
 * while logging out. Each activity test first writes a preference and a LOGGED_IN status into the
 * shared holders, then builds AccountActivity with Robolectric. It then drives the toolbar menu or
 * back press and idles the main looper, so posted work and dialog fragments settle before the
 * assertions run.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import account.dialog.LogoutConfirmationDialog;
import account.dialog.LogoutDialogFragment;
import account.menu.amount.AmountExtractor;
import account.provider.LoginStatusHolder;
import androidx.appcompat.widget.Toolbar;
import app.account.factory.LoginSettings;
import com.tormebex.account.LoginStatus;
import com.tormebex.account.R;
import com.tormebex.account.activities.AccountActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(LoginHostRunner.class)
public class AccountRulesTest {

    /**
     * The property is set once for the whole class, before any activity is built, so every test
     * takes the CAS authentication path; back() clears it so later test classes get their default.
     */
    @BeforeClass public static void cas() { System.setProperty("settings_authentication_type", "CAS"); }
    @AfterClass public static void back() { System.clearProperty("settings_authentication_type"); }

    @Test
    public void balanceTextKeepsTheFirstAmountWithAtMostTwoDecimals() {
        AmountExtractor extractor = new AmountExtractor();
        // Cases: a trailing currency is dropped, a third decimal is removed (12.345 gives 12.34),
        // a leading symbol is dropped, text with no amount comes back unchanged, and null gives an
        // empty string.
        assertEquals("125.50", extractor.extractAmount("125.50 EUR"));
        assertEquals("12.34", extractor.extractAmount("£12.345 bet"));
        assertEquals("7", extractor.extractAmount("€7"));
        assertEquals("n/a", extractor.extractAmount("n/a"));
        assertEquals("", extractor.extractAmount(null));
    }

    /**
     * Both values must be stored before setup(), because the activity reads them while it is
     * created; idling the main looper lets work posted during creation run before the caller
     * asserts.
     */
    private static AccountActivity openWithPreference(int preference) {
        LoginSettings.loginPreference.store(preference);
        LoginStatusHolder.loginStatus.setValue(LoginStatus.LOGGED_IN);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Reads the logout item's title before tapping it, because the title shows which flow the
     * preference selected; performIdentifierAction fires the item as a tap would, and idling lets
     * any dialog fragment attach.
     */
    private static String chooseLogoutItem(AccountActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.account_toolbar);
        String title = toolbar.getMenu().findItem(R.id.account_logout).getTitle().toString();
        toolbar.getMenu().performIdentifierAction(R.id.account_logout, 0);
        ShadowLooper.idleMainLooper();
        return title;
    }

    @Test
    public void logoutSaysGoodbyeAndFinishesOnceLoggedOut() throws Exception {
        // With preference 1 the item is a plain Logout: no confirmation, straight to the goodbye
        // dialog, and the activity finishes once the status reaches LOGGED_OUT while the
        // preference stays 1.
        AccountActivity activity = openWithPreference(1);
        assertEquals("Logout", chooseLogoutItem(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LogoutConfirmationDialog.TAG));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LogoutDialogFragment.TAG));
        LoginHostRunner.await(activity::isFinishing);
        assertEquals(LoginStatus.LOGGED_OUT, LoginStatusHolder.loginStatus.get());
        assertEquals(Integer.valueOf(1), LoginSettings.loginPreference.retrieveOrDefault());
    }

    @Test
    public void forgetMeAsksFirstAndCancelKeepsTheUser() {
        // With preference 0 the item reads Forget me and asks first; cancelling removes the
        // confirmation without a goodbye, leaving preference 0 and LOGGED_IN untouched.
        AccountActivity activity = openWithPreference(0);
        assertEquals("Forget me", chooseLogoutItem(activity));
        LogoutConfirmationDialog confirmation = (LogoutConfirmationDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(LogoutConfirmationDialog.TAG);
        confirmation.getView().findViewById(R.id.forget_me_button_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LogoutConfirmationDialog.TAG));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LogoutDialogFragment.TAG));
        assertFalse(activity.isFinishing());
        assertEquals(Integer.valueOf(0), LoginSettings.loginPreference.retrieveOrDefault());
        assertEquals(LoginStatus.LOGGED_IN, LoginStatusHolder.loginStatus.get());
    }

    @Test
    public void backIsRefusedWhileLoggingOut() {
        AccountActivity activity = openWithPreference(1);
        // The status is changed after creation, so the refusal reflects the status at the moment
        // back is pressed; the second press after restoring LOGGED_IN shows the refusal depended
        // only on that status.
        LoginStatusHolder.loginStatus.setValue(LoginStatus.LOGGING_OUT);
        activity.onBackPressed();
        assertEquals("Please wait until you are fully logged out", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        LoginStatusHolder.loginStatus.setValue(LoginStatus.LOGGED_IN);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
