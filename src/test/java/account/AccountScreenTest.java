/*
 * An end-to-end test of the account screen against the login server: it logs player1 in through
 * the test login strategy, opens AccountActivity by its intent action, and walks the balance,
 * greeting, refresh alarm, menu and forget-me logout. The static helpers are package-visible.
 * logIn must run before deposit, because deposit reads the ticket the login stored, and before
 * open, because the screen expects a logged-in user. The steps inside the single test depend on
 * each other: each expected balance adds up all deposits made so far.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.dialog.LogoutConfirmationDialog;
import account.dialog.LogoutDialogFragment;
import account.menu.LoginPreferenceView;
import account.model.RequestConfig;
import account.provider.LoginStatusHolder;
import account.provider.LoginStrategiesKt;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlarmManager;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.account.factory.LoginSettings;
import app.crypto.injection.CryptographerCheckers;
import com.tormebex.account.LoginStatus;
import com.tormebex.account.R;
import com.tormebex.account.activities.AccountActivity;
import com.tormebex.account.widget.tickerview.WhTickerView;
import com.tormebex.web.view.WebActivity;
import account.provider.AccountConfigurator;
import account.provider.LoginCredentialsKt;
import java.math.BigDecimal;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import who.whsportsbook.Launch;

/** My account, as a user of the started app who logged in with auto-login reaches it through its action. */
@RunWith(LoginHostRunner.class)
public class AccountScreenTest {

    /**
     * Class-wide CAS setting, cleared afterwards so later classes are unaffected.
     */
    @BeforeClass public static void cas() { System.setProperty("settings_authentication_type", "CAS"); }
    @AfterClass public static void back() { System.clearProperty("settings_authentication_type"); }

    /** Logs player1 in on the login server with the given login preference. */
    static void logIn(int preference) throws Exception {
        // The cryptographer check may not pass right away, so the helper waits for it before
        // logging in.
        LoginHostRunner.await(() -> CryptographerCheckers.cryptographerChecker().isAvailable());
        RequestConfig.Builder request = new RequestConfig.Builder();
        request.sessionId = "player1";
        request.userId = "secret11";
        // The username goes in sessionId, the password in userId and the login preference in
        // attempts; these fields carry the login data to the test strategy.
        request.attempts = preference;
        LoginRoutesTest.Result result = new LoginRoutesTest.Result();
        // The login completes asynchronously: the Result collects the outcome, and the wait ends
        // when it marks itself done.
        LoginStrategiesKt.loginStrategy("test").login(request.build(), result);
        LoginHostRunner.await(() -> result.done);
        // The result's error is the assertion message, so a failed login reports why the status is
        // not LOGGED_IN.
        assertEquals(String.valueOf(result.error), LoginStatus.LOGGED_IN, LoginStatusHolder.loginStatus.get());
    }

    /** Credits player1's account on the login server, as a deposit made elsewhere would. */
    static void deposit(String amount) throws Exception {
        // The deposit is posted straight to the server's accounts API with the stored ticket, so
        // the app learns of it only on its next balance fetch; the response is closed unread.
        String host = AccountConfigurator.accountConfiguration().getWhapiConfiguration().getBaseUrl();
        new OkHttpClient().newCall(new Request.Builder().url(host + "whapi/accounts/deposits")
                .header("apiTicket", LoginCredentialsKt.loginCredentialsRepository().getTicket())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"amount\":\"" + amount + "\"}")).build()).execute().close();
    }

    static ActivityController<AccountActivity> open() {
        // The screen is opened by its intent action; the assertion checks that the app's manifest
        // resolves that action to AccountActivity before the activity is built.
        Intent intent = new Intent("who.whsportsbookspain.account.MY_ACCOUNT");
        assertEquals(AccountActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(AccountActivity.class, intent).setup();
    }

    @Test
    public void showsTheAccountRefreshesTheBalanceAndForgetsTheUser() throws Exception {
        // Starts the app, then logs in with preference 0, the auto-login choice.
        Launch.launcher(null);
        logIn(0);
        ActivityController<AccountActivity> controller = open();
        AccountActivity activity = controller.get();
        WhTickerView balance = activity.findViewById(R.id.balanceText);
        LoginHostRunner.await(() -> balance.getText().endsWith(" EUR"));
        // The opening balance is read once the ticker shows a value ending in EUR and is kept as a
        // BigDecimal, so expected values add exactly: an opening of 100.00 plus 4.50 prints as
        // 104.50 EUR.
        BigDecimal opening = new BigDecimal(balance.getText().replace(" EUR", ""));

        // The balance answer names the account; the screen greets with it when shown again.
        controller.pause().stop().start().resume();
        // The greeting and account id are checked only after a full pause, stop, start and resume
        // cycle.
        assertEquals("Hello, Player1", activity.getSupportActionBar().getTitle().toString());
        assertEquals("1000001", ((TextView) activity.findViewById(R.id.account_accountId)).getText().toString());

        // The alarm set for the configured interval refreshes the balance; a rise animates.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The next alarm must fire 30 minutes after now in elapsed-realtime terms; the 5-second
        // delta absorbs the time that has passed since it was set.
        assertEquals(30 * 60_000L, alarm.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime(), 5_000);
        // A one-element array lets the anonymous listener set a flag the test can read, since
        // captured locals must be effectively final.
        boolean[] animated = new boolean[1];
        balance.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) { animated[0] = true; }
        });
        deposit("4.50");
        // Sending the alarm's PendingIntent triggers the refresh at once instead of after 30
        // minutes; the wait then expects the opening balance plus 4.50.
        alarm.operation.send();
        LoginHostRunner.await(() -> (opening.add(new BigDecimal("4.50")) + " EUR").equals(balance.getText()));
        assertTrue(animated[0]);
        deposit("0.50");
        // A tap on the balance area also refreshes; 4.50 and 0.50 have now been deposited, so the
        // expected balance is the opening plus 5.00.
        activity.findViewById(R.id.account_balanceContainer).performClick();
        LoginHostRunner.await(() -> (opening.add(new BigDecimal("5.00")) + " EUR").equals(balance.getText()));

        // The configured menu: simple rows open their action, the login preference row expands.
        RecyclerView list = activity.findViewById(R.id.account_recyclerView);
        // RecyclerView binds view holders only after measure and layout, so the 1000 by 3000
        // layout lets the lookups below find holders for rows 0 and 3.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView instanceof LoginPreferenceView);
        // Row 0 opens the deposit page in WebActivity at the configured URL.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.bookmaker.es.example/account/deposit", started.getDataString());

        // Auto-login: the menu offers Forget me, whose confirmation stores preference 2 and logs out.
        Toolbar toolbar = activity.findViewById(R.id.account_toolbar);
        // Idles the looper so pending menu work is done before the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Forget me", toolbar.getMenu().findItem(R.id.account_logout).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(R.id.account_logout, 0);
        ShadowLooper.idleMainLooper();
        LogoutConfirmationDialog confirmation = (LogoutConfirmationDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(LogoutConfirmationDialog.TAG);
        // Confirming Forget me moves the stored preference from 0 to 2, then shows a goodbye
        // dialog that names the account.
        confirmation.getView().findViewById(R.id.forget_me_button_logout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(2), LoginSettings.loginPreference.retrieveOrDefault());
        LogoutDialogFragment goodbye = (LogoutDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(LogoutDialogFragment.TAG);
        assertEquals("Goodbye, Player1", ((TextView) goodbye.getView().findViewById(R.id.logout_title)).getText().toString());
        LoginHostRunner.await(activity::isFinishing);
        assertEquals(LoginStatus.LOGGED_OUT, LoginStatusHolder.loginStatus.get());
    }
}
