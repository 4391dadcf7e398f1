/*
 * Tests the special offers flow, which asks once for push consent. With no stored choice it starts
 * SpecialOffersActivity, whose NotificationSettingsFragment buttons save the choice and switch
 * Airship user notifications on or off; with a stored choice the flow calls its skip callback
 * instead. setUp clears the consent store and builds a bare root activity, and startFlow wires
 * skip to the skipped field before starting.
 */
package com.tormebex.specialoffers;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tormebex.navigator.domain.FlowNavigator;
import com.tormebex.navigator.provider.FlowNavigatorProvider;
import com.tormebex.nsdk.push.settings.view.NotificationSettingsFragment;
import com.tormebex.specialoffers.flow.SpecialOffersFlow;
import com.tormebex.specialoffers.view.SpecialOffersActivity;
import com.urbanairship.UAirship;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notifications.provider.NotificationSettingsProvider;
import app.notifications.storage.PersistenceProvider;
import app.preferences.SharedBooleanPreferenceStore;
import g.g.r.navigation.flow.FlowStartBundle;
import push.resources.PushStringResources;
import ui.resources.Ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecialOffersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity the flow starts from; its shadow records any activity the flow launches.
     */
    private AppCompatActivity root;
    /**
     * JUnit makes a new instance for each test, so this starts false and is set only by the skip
     * callback.
     */
    private boolean skipped;

    @Before
    public void setUp() {
        // The store is kept for the process: start each test with no choice made.
        ((SharedBooleanPreferenceStore) PersistenceProvider.INSTANCE.persistence(app)).prefs.edit().clear().commit();
        root = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private SpecialOffersFlow startFlow() {
        SpecialOffersFlow flow = new SpecialOffersFlow();
        flow.setSkip(f -> { skipped = true; return kotlin.Unit.INSTANCE; });
        // Starts the flow on the root activity with empty arguments. The tests read skipped and
        // the started intent right after this, so the flow either launches the opt-in or skips
        // before invoke returns.
        flow.getStart().invoke(new FlowStartBundle(root, Bundle.EMPTY));
        return flow;
    }

    @Test
    public void optInShowsWithNoChoiceAndYesTurnsPushOnAndTheFlowGoesOn() {
        // Notifications start off, so the yes button turning them on can be seen.
        UAirship.shared().getPushManager().setUserNotificationsEnabled(false);
        startFlow();
        assertFalse(skipped);
        Intent shown = shadowOf(root).getNextStartedActivity();
        assertEquals(SpecialOffersActivity.class.getName(), shown.getComponent().getClassName());

        // The navigator is built on the root and given a finish listener; the one-element array
        // lets the lambda set a flag.
        FlowNavigator navigator = FlowNavigatorProvider.INSTANCE.getFlowNavigator();
        navigator.build(root);
        boolean[] finished = {false};
        navigator.setOnNavigationFinished(result -> { finished[0] = true; return kotlin.Unit.INSTANCE; });
        SpecialOffersActivity offers = Robolectric.buildActivity(SpecialOffersActivity.class, shown).setup().get();
        assertTrue(offers.getSupportFragmentManager().getFragments().get(0) instanceof NotificationSettingsFragment);
        // The primary button is the yes choice: it stores true, enables Airship notifications and
        // finishes the activity, and proceed then ends the navigation and fires the listener.
        offers.findViewById(Ids.uikit_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, NotificationSettingsProvider.notificationSettingsRepository(app).isNotificationEnabled());
        assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        assertTrue(offers.isFinishing());
        navigator.proceed();
        assertTrue(finished[0]);
    }

    @Test
    public void noThanksTurnsPushOffAndAStoredChoiceSkipsTheOptIn() {
        startFlow();
        SpecialOffersActivity offers = Robolectric.buildActivity(SpecialOffersActivity.class,
                shadowOf(root).getNextStartedActivity()).setup().get();
        // In a container its view is made anew when it comes back, as from the back stack.
        NotificationSettingsFragment settings = new NotificationSettingsFragment();
        // Adding, detaching and reattaching destroys and recreates the fragment's view, so the
        // title and buttons are checked on the rebuilt view.
        offers.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        offers.getSupportFragmentManager().beginTransaction().detach(settings).commitNow();
        offers.getSupportFragmentManager().beginTransaction().attach(settings).commitNow();
        assertEquals(offers.getString(PushStringResources.push_settings_title),
                ((TextView) settings.requireView().findViewById(Ids.uikit_title)).getText().toString());
        // The secondary button is the no choice: it stores false and turns Airship notifications
        // off.
        settings.requireView().findViewById(Ids.uikit_secondary_button).performClick();
        assertEquals(Boolean.FALSE, NotificationSettingsProvider.notificationSettingsRepository(app).isNotificationEnabled());
        assertFalse(UAirship.shared().getPushManager().getUserNotificationsEnabled());

        // With a choice now stored, a second flow calls skip and starts no activity.
        startFlow();
        assertTrue(skipped);
        assertNull(shadowOf(root).getNextStartedActivity());
    }
}
