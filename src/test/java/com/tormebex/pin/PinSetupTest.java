/*
 * Drives PIN setup the way a user would: setUp launches the app, clears the stored preferences,
 * sets the login preference to 1 and opens PinSetupActivity, and the tests then tap digit keys
 * found by their text and read the label and the call-to-action button. Results are checked
 * through shared state: the hashed PIN and the attempt counter in Preferences.store, the value in
 * LoginSettings.loginPreference, and the activities that Robolectric records as started. Two tests
 * reach setup from elsewhere: the dialog offered after login and the login preference row's
 * presenter.
 */
package com.tormebex.pin;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tormebex.account.activities.AccountActivity;
import com.tormebex.account.pinlogin.activities.PinSetupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import account.menu.LoginPreferenceView;
import account.pin.dialog.PinSetupRequestDialogFragment;
import app.account.factory.LoginSettings;
import app.device.Preferences;
import app.pin.hash.Sha256Hasher;
import who.whsportsbook.Launch;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PIN setup through PinSetupActivity and its PinSetupFragment, in the started app. */
@RunWith(RobolectricTestRunner.class)
public class PinSetupTest {

    /**
     * The PinSetupActivity under test, created anew in setUp only after the stored state has been
     * reset.
     */
    private Activity activity;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        // The order matters: the app is launched first, and only then are the preferences cleared
        // and the login preference set to 1, so every test starts from the same state whatever the
        // launch or an earlier test wrote.
        Launch.launcher(null);
        Preferences.store.preferences.edit().clear().commit();
        LoginSettings.loginPreference.store(1);
        // setup() takes the activity through create, start and resume, so its keyboard, label and
        // button exist for the helpers below.
        activity = Robolectric.buildActivity(PinSetupActivity.class).setup().get();
    }

    @Test
    public void matchingPinsAreStoredHashedAndMakePinTheLoginPreferenceThatMyAccountShows() {
        // A first full entry moves the screen to the confirmation step, and the label shows that
        // step.
        enter("1234");
        assertEquals("Re-enter your PIN", label());
        enter("1234");

        // The value under the key equals the Sha256Hasher hash of the same digits, so the four
        // digits themselves are not what is kept.
        assertEquals(new Sha256Hasher().hash("1234"), Preferences.store.getString("keyPinUserPinHashed", ""));
        // Setup moves the preference from 1, set in setUp, to 3, the value that the account row
        // below shows as PIN login.
        assertEquals(3, LoginSettings.loginPreference.retrieveOrDefault().intValue());
        assertEquals("Your PIN has been set", label());
        cta().performClick();
        assertTrue(activity.isFinishing());

        // A RecyclerView binds no view holders until it has been measured and laid out, so without
        // the 1000 by 3000 layout findViewHolderForAdapterPosition would return null.
        RecyclerView list = Robolectric.buildActivity(AccountActivity.class).setup().get().findViewById(R.id.account_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Adapter position 3 is taken to be the LoginPreferenceView row, and its text reflects the
        // preference stored above.
        assertEquals("PIN login", ((LoginPreferenceView) list.findViewHolderForAdapterPosition(3).itemView).currentPreferenceText.getText().toString());
    }

    @Test
    public void mismatchShowsTheErrorAndShakes() {
        enter("1234");
        enter("4321");

        assertEquals("The PINs do not match", label());
        // A non-null animation on the PIN input stands for the shake, and it is read at once
        // without advancing the looper.
        assertNotNull(activity.findViewById(R.id.pinInput).getAnimation());
        // An empty result against an empty default means that nothing was written under the hash
        // key after the mismatch.
        assertEquals("", Preferences.store.getString("keyPinUserPinHashed", ""));
        assertEquals("Try again", cta().getText().toString());
    }

    @Test
    public void cancelRestoresTheEarlierPreference() {
        // The earlier state that cancel must restore is preference 2 and an attempt count of 2.
        LoginSettings.loginPreference.store(2);
        Preferences.store.preferences.edit().putInt("keyPinAttempts", 2).commit();
        enter("1234");
        // After only one entry the button is the cancel path, which puts preference 2 back and
        // resets the attempt counter to 0.
        cta().performClick();

        assertEquals(2, LoginSettings.loginPreference.retrieveOrDefault().intValue());
        assertEquals(0, Preferences.store.getInt("keyPinAttempts", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offeredAfterLoginYesOpensPinSetup() {
        // A bare FragmentActivity hosts the dialog, so any started activity or finish can only
        // come from the dialog fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        offer(host).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the results are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(PinSetupActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void offeredAfterLoginNoThanksStopsAsking() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        offer(host).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The default is true, so reading false proves that the flag was written.
        assertFalse(Preferences.store.getBoolean("shouldRequestPinSetup", true));
        assertEquals(1, LoginSettings.loginPreference.retrieveOrDefault().intValue());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void choosingPinInTheLoginPreferenceRowOpensPinSetup() {
        // Starting from 0, choosing 3 through the presenter starts PinSetupActivity with the setup
        // deep link as its data.
        LoginSettings.loginPreference.store(0);
        new LoginPreferenceView(activity).presenter.handlePreferenceChange(3);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinSetupActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("whNative://pin/setup", started.getDataString());
    }

    /**
     * show() only queues a fragment transaction, so executePendingTransactions is what makes the
     * fragment and its dialog exist before the lookup by tag.
     */
    private static AlertDialog offer(FragmentActivity host) {
        new PinSetupRequestDialogFragment().show(host.getSupportFragmentManager(), "tagPinSetup");
        host.getSupportFragmentManager().executePendingTransactions();
        return (AlertDialog) ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("tagPinSetup")).getDialog();
    }

    /**
     * Each character is typed by clicking every keyboard child that is a TextView whose text
     * equals it. A character with no key is skipped without any error, and two keys with the same
     * text would both be clicked.
     */
    private void enter(String pin) {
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

    private String label() {
        // Robolectric's ViewAnimator keeps the displayed index apart from ViewSwitcher's, so
        // TextSwitcher.setText always writes the second child there.
        TextSwitcher label = activity.findViewById(R.id.pinInputLabel);
        return ((TextView) label.getChildAt(1)).getText().toString();
    }

    /**
     * The single button whose text and click action change with the setup step.
     */
    private Button cta() {
        return activity.findViewById(R.id.pinCta);
    }
}
