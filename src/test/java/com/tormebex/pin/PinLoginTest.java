/*
 * Drives PIN login end to end under CAS. Each test starts PinLoginActivity with the NEXT intent,
 * taps digits on its on-screen keyboard, and checks the login status, the attempt counter, the
 * lock, the forgot-details flow or the login error dialog. setUp gives every test the same state:
 * cleared preferences, an available cryptographer, LOGGED_OUT, stored credentials for player2, the
 * PIN 1357 and login preference 3. pump runs the main looper in steps until a condition holds,
 * because login results and animations arrive as posted work rather than at once. Preferences
 * outlive each activity, which the lock test relies on when it starts a second screen.
 */
package com.tormebex.pin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tormebex.account.LoginStatus;
import com.tormebex.account.activities.LoginActivity;
import com.tormebex.account.mvp.model.LoginCredentials;
import com.tormebex.account.pinlogin.activities.PinLoginActivity;
import com.tormebex.pin.data.injectors.PinLoginRepositoryInjector;
import com.tormebex.pin.presentation.widgets.AnimatedPinInput;
import com.tormebex.util.model.ExposedAction;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import account.LoginHostRunner;
import account.provider.LoginStatusHolder;
import app.account.factory.LoginSettings;
import app.crypto.injection.CryptographerCheckers;
import app.device.Preferences;
import app.device.Providers;
import navigation.target.NavigationTarget;
import who.whsportsbookspain.R;

import static account.provider.AuthorizationActionsKt.authorizationWrappedActionFactory;
import static account.provider.LoginCredentialsKt.loginCredentialsRepository;
import static app.device.ActionFactoriesKt.openInHomeActionFactory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PIN login through PinLoginActivity (pinLoginIntent) and its PinVerifierFragment, logging in by CAS
 * against the login server stand-in that LoginHostRunner starts.
 */
@RunWith(LoginHostRunner.class)
public class PinLoginTest {

    /**
     * The intent the PIN screen should start after a successful login; only its action string is
     * compared.
     */
    private static final Intent NEXT = new Intent("who.whsportsbookspain.NEXT");

    @BeforeClass
    public static void casLogin() {
        System.setProperty("settings_authentication_type", "CAS");
    }

    @AfterClass
    public static void defaultLogin() {
        System.clearProperty("settings_authentication_type");
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        // Clearing first removes any attempt count or lock left by an earlier test; commit is
        // synchronous, so the clear is done before the writes below.
        Preferences.store.preferences.edit().clear().commit();
        pump(() -> CryptographerCheckers.cryptographerChecker().isAvailable());
        LoginStatusHolder.loginStatus.setValue(LoginStatus.LOGGED_OUT);
        // Credentials and PIN are stored only after the cryptographer is available, and preference
        // 3 selects PIN login.
        storeCredentials("secret22");
        PinLoginRepositoryInjector.pinLoginRepository().storePin("1357");
        LoginSettings.loginPreference.store(3);
    }

    @Test
    public void rightPinLogsInWithTheStoredCredentialsThenRunsTheAction() throws Exception {
        Activity activity = start();
        enter(activity, "1357");
        pump(activity::isFinishing);

        assertEquals(LoginStatus.LOGGED_IN, LoginStatusHolder.loginStatus.get());
        assertEquals(NEXT.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void wrongPinsCountAndShakeUntilThePinLocks() throws Exception {
        Activity activity = start();
        // A wrong PIN starts a shake animation at once and clears the input afterwards, so the
        // label and count are checked only once the input is empty.
        enter(activity, "0000");
        assertNotNull(activity.findViewById(R.id.pinInput).getAnimation());
        AnimatedPinInput input = activity.findViewById(R.id.pinInput);
        pump(() -> input.getPin().isEmpty());
        assertEquals("Incorrect PIN, please try again", label(activity));
        assertEquals(1, Preferences.store.getInt("keyPinAttempts", 0));
        enter(activity, "0000");
        pump(() -> input.getPin().isEmpty());
        // The third wrong PIN reaches the limit: the count reads 3, the keyboard is hidden and the
        // label asks for a manual login.
        enter(activity, "0000");

        assertEquals(3, Preferences.store.getInt("keyPinAttempts", 0));
        assertEquals(View.GONE, activity.findViewById(R.id.pinNumericKeyboard).getVisibility());
        assertEquals("Login attempt unsuccessful. Please log in with your username and password", label(activity));

        // A locked PIN sends the next PIN login straight to manual login.
        Activity next = start();
        // The new screen finishes by itself and the preference falls back to 2.
        pump(next::isFinishing);
        assertEquals(2, LoginSettings.loginPreference.retrieveOrDefault().intValue());
    }

    @Test
    public void theLoginActionOpensThePinScreenOnlyWhileThePinIsTheLoginPreference() {
        Application app = RuntimeEnvironment.getApplication();
        ExposedAction login = authorizationWrappedActionFactory().create(openInHomeActionFactory().create(NavigationTarget.NoTarget.INSTANCE));
        Providers.vibratorProvider.dispatch(login, app);
        Intent pin = shadowOf(app).getNextStartedActivity();
        assertEquals(PinLoginActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("whNative://main", ((ExposedAction) pin.getSerializableExtra("extra_exposed_action")).target);

        // With preference 2 the same action opens the username and password screen instead.
        LoginSettings.loginPreference.store(2);
        Providers.vibratorProvider.dispatch(login, app);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotDetailsAsksFirstThenResetsThePreference() throws Exception {
        Activity activity = start();
        activity.findViewById(R.id.forgotDetails).performClick();
        pump(() -> dialog(activity) != null);
        // Showing the question changes nothing by itself: the preference stays 3 until the user
        // confirms.
        assertEquals(3, LoginSettings.loginPreference.retrieveOrDefault().intValue());

        dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(activity::isFinishing);
        assertEquals(2, LoginSettings.loginPreference.retrieveOrDefault().intValue());
        // Confirming sets preference 2 and removes the hashed PIN, which then reads as empty.
        assertEquals("", Preferences.store.getString("keyPinUserPinHashed", ""));
    }

    @Test
    public void aRejectedLoginShowsTheErrorDialog() throws Exception {
        // Replaces the setUp credentials, so the right PIN leads to a login the server rejects and
        // the screen stays open behind the error dialog.
        storeCredentials("wrong-pass");
        Activity activity = start();
        enter(activity, "1357");
        pump(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("loginErrorDialogFragment") != null);
        assertTrue(!activity.isFinishing());
    }

    private static void storeCredentials(String password) {
        LoginCredentials.LoginCredentialsBuilder builder = LoginCredentials.newBuilder();
        builder.username = "player2";
        builder.password = password;
        loginCredentialsRepository().storeCredentials(builder.build());
    }

    private static Activity start() {
        Intent intent = PinLoginActivity.pinLoginIntent(RuntimeEnvironment.getApplication(), NEXT);
        return Robolectric.buildActivity(PinLoginActivity.class, intent).setup().get();
    }

    /**
     * Waits for the keyboard, then for each digit clicks every child whose text matches it;
     * children that are not TextViews are skipped.
     */
    private static void enter(Activity activity, String pin) throws Exception {
        pump(() -> activity.findViewById(R.id.pinNumericKeyboard) != null);
        ViewGroup keyboard = activity.findViewById(R.id.pinNumericKeyboard);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                View key = keyboard.getChildAt(i);
                if (key instanceof TextView && ((TextView) key).getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
    }

    /** The "this will change your login method" question, once shown. */
    private static AlertDialog dialog(Activity activity) {
        DialogFragment question = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("loginConfirmationDialogFragment");
        // Null until the fragment is added, so pump can poll for it.
        return question == null ? null : (AlertDialog) question.getDialog();
    }

    /** The text last put in the label (Robolectric's ViewAnimator writes TextSwitcher's second child). */
    private static String label(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.pinInputLabel)).getChildAt(1)).getText().toString();
    }

    /** Runs the main looper (animations, posted results) until the condition holds, up to 10 s. */
    private static void pump(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the main looper by 100 ms and sleeps 20 ms of real time so work on
        // other threads, such as the network login, can finish; 200 rounds bound the wait.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Fails with timed out if the condition never held.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
