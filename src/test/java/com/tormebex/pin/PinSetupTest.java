package com.tormebex.pin;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.tormebex.account.pinlogin.activities.PinSetupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.factory.LoginSettings;
import app.device.Preferences;
import app.pin.hash.Sha256Hasher;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PIN setup through PinSetupActivity and its PinSetupFragment. */
@RunWith(RobolectricTestRunner.class)
public class PinSetupTest {

    private Activity activity;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        Preferences.store.preferences.edit().clear().commit();
        LoginSettings.loginAttempts.store(1);
        activity = Robolectric.buildActivity(PinSetupActivity.class).setup().get();
    }

    @Test
    public void matchingPinsAreStoredHashedAndMakePinTheLoginPreference() {
        enter("1234");
        assertEquals("Re-enter your PIN", label());
        enter("1234");

        assertEquals(new Sha256Hasher().hash("1234"), Preferences.store.getString("keyPinUserPinHashed", ""));
        assertEquals(3, LoginSettings.loginAttempts.retrieveOrDefault().intValue());
        assertEquals("Your PIN has been set", label());
        cta().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mismatchShowsTheErrorAndShakes() {
        enter("1234");
        enter("4321");

        assertEquals("The PINs do not match", label());
        assertNotNull(activity.findViewById(R.id.pinInput).getAnimation());
        assertEquals("", Preferences.store.getString("keyPinUserPinHashed", ""));
        assertEquals("Try again", cta().getText().toString());
    }

    @Test
    public void cancelRestoresTheEarlierPreference() {
        LoginSettings.loginAttempts.store(2);
        enter("1234");
        cta().performClick();

        assertEquals(2, LoginSettings.loginAttempts.retrieveOrDefault().intValue());
        assertTrue(activity.isFinishing());
    }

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

    private Button cta() {
        return activity.findViewById(R.id.pinCta);
    }
}
