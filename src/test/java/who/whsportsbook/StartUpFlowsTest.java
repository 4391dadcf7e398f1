package who.whsportsbook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import com.tormebex.geolocation.view.GeolocationActivity;
import com.tormebex.navigator.provider.FlowNavigatorProvider;
import com.tormebex.ota.view.OverTheAirUpdateActivity;
import com.tormebex.specialoffers.view.SpecialOffersActivity;
import who.whsportsbook.content.view.SportsbookActivity;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartUpFlowsTest {

    /**
     * The launcher starts the navigation; a flow that shows its screen ends when the screen reports
     * to the navigator and the launcher proceeds, as the screens do. When the last flow ends, the
     * geolocation foreground check is registered on the process lifecycle.
     */
    @Test
    public void navigationRunsTheFlowsThenFinishes() {
        int observers = ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
        SportsbookActivity activity = Launch.launcher(null);
        for (Class<?> screen : new Class<?>[]{GeolocationActivity.class, OverTheAirUpdateActivity.class,
                SpecialOffersActivity.class}) {
            if (states().stream().anyMatch(s -> s.contains("NavigationFinished"))) break;
            FlowNavigatorProvider.INSTANCE.getFlowNavigator()
                    .notifyFlowFinished(screen.asSubclass(AppCompatActivity.class), Bundle.EMPTY);
            activity.getNavigable().proceed();
            ShadowLooper.idleMainLooper();
        }
        List<String> states = states();
        assertTrue(states.toString(), states.stream().anyMatch(s -> s.contains("GeolocationFlow")));
        assertTrue(states.toString(), states.stream().anyMatch(s -> s.contains("OverTheAirUpdateFlow")));
        assertTrue(states.toString(), states.stream().anyMatch(s -> s.contains("SpecialOffersFlow")));
        assertTrue(states.toString(), states.get(states.size() - 1).contains("NavigationFinished"));
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > observers);
    }

    private static List<String> states() {
        return ShadowLog.getLogsForTag("StateHandler").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
