package who.whsportsbook;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.notifications.provider.NotificationSettingsProvider;
import app.notifications.storage.PersistenceProvider;
import app.preferences.SharedBooleanPreferenceStore;
import com.tormebex.geolocation.view.GeolocationActivity;
import com.tormebex.navigator.provider.FlowNavigatorProvider;
import com.tormebex.specialoffers.view.SpecialOffersActivity;
import who.whsportsbook.content.view.SportsbookActivity;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartUpFlowsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void earlierLaunchersAreGone() {
        // The navigator is kept for the process; an earlier test's launcher was never destroyed.
        FlowNavigatorProvider.INSTANCE.getFlowNavigator().detach();
    }

    /**
     * The launcher starts the navigation; a flow that shows its screen ends when the screen reports
     * to the navigator and the launcher proceeds, as the screens do, and the over-the-air check
     * answers by itself. When the last flow ends, the geolocation foreground check is registered on
     * the process lifecycle.
     */
    @Test
    public void navigationRunsTheFlowsThenFinishes() throws InterruptedException {
        // The observer count is taken before the launch, because observers left by earlier tests
        // in the same process make an absolute count meaningless.
        int observers = ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
        // No opt-in choice made yet: the opt-in screen shows.
        ((SharedBooleanPreferenceStore) PersistenceProvider.INSTANCE.persistence(app)).prefs.edit().clear().commit();
        SportsbookActivity activity = Launch.launcher(null);
        // Geolocation is the first flow that shows a screen; its screen is reported finished
        // rather than run.
        report(activity, GeolocationActivity.class);
        // The over-the-air check ends on another thread. Waiting until the special offers flow has
        // started ensures the next report reaches that flow.
        await("FlowStarted(clazz=class com.tormebex.specialoffers.flow.SpecialOffersFlow)");
        report(activity, SpecialOffersActivity.class);
        List<String> states = Launch.states();
        assertTrue(states.toString(), states.stream().anyMatch(s -> s.contains("GeolocationFlow")));
        assertTrue(states.toString(), states.stream().anyMatch(s -> s.contains("OverTheAirUpdateFlow")));
        assertTrue(states.toString(), states.stream().anyMatch(s -> s.contains("SpecialOffersFlow")));
        // The other flows are only checked for presence, but NavigationFinished must be the last
        // logged state.
        assertTrue(states.toString(), states.get(states.size() - 1).contains("NavigationFinished"));
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > observers);
    }

    /** A second start: the opt-in choice is stored, so the navigation finishes with no opt-in screen. */
    @Test
    public void aSecondStartWithAStoredOptInFinishesTheNavigation() throws InterruptedException {
        int observers = ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
        // Any stored choice, false included, is what skips the opt-in screen.
        NotificationSettingsProvider.notificationSettingsRepository(app).setNotificationEnabled(false);
        SportsbookActivity activity = Launch.launcher(null);
        report(activity, GeolocationActivity.class);
        // No screen is reported after geolocation, so the navigator must finish on its own once
        // the over-the-air check answers.
        await("NavigationFinished");
        assertTrue(Launch.states().toString(), Launch.states().get(Launch.states().size() - 1).contains("NavigationFinished"));
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > observers);
    }

    private static void report(SportsbookActivity activity, Class<? extends AppCompatActivity> screen) {
        // The finished screen reports to the navigator first, and only then does the launcher
        // proceed, with no result data.
        FlowNavigatorProvider.INSTANCE.getFlowNavigator().notifyFlowFinished(screen, Bundle.EMPTY);
        activity.getNavigable().proceed();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the navigator has logged the state (5 s at most). */
    private static void await(String state) throws InterruptedException {
        // 100 rounds of 50 ms give the 5 s limit. On timeout the method returns silently, and the
        // caller's assertions fail instead.
        for (int i = 0; i < 100 && Launch.states().stream().noneMatch(s -> s.contains(state)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
