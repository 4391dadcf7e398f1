package push;

import android.os.Looper;

import app.analytics.holder.EventTrackerHolder;
import app.analytics.tracking.EventTracker;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.push.fcm.AirshipFirebaseMessagingService;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test support: sends FCM messages to the app's messaging service and records tracked events. */
public final class Pushes {
    private Pushes() {}

    /** Key/value pairs of one FCM data message, handed to AirshipFirebaseMessagingService. */
    public static void receive(String... data) {
        // The tests read nothing from this address.
        RemoteMessage.Builder message = new RemoteMessage.Builder("000000000000@fcm.googleapis.com");
        // Arguments are key/value pairs; an odd count throws on the last key.
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        // get() skips the service's create, so only onMessageReceived runs.
        Robolectric.buildService(AirshipFirebaseMessagingService.class).get().onMessageReceived(message.build());
        // Runs work posted while handling the message so callers can assert right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a tracker in EventTrackerHolder that lists each call as "method:firstArgument". */
    public static List<String> recordEvents() {
        List<String> events = new ArrayList<>();
        EventTrackerHolder.tracker = (EventTracker) Proxy.newProxyInstance(EventTracker.class.getClassLoader(),
                new Class<?>[]{EventTracker.class}, (proxy, method, args) -> {
                    // A call without arguments is listed as "method:", and a null first argument
                    // as "method:null".
                    events.add(method.getName() + ":" + (args == null ? "" : args[0]));
                    // Returning null works only for void or object results; a method returning a
                    // primitive would throw when unboxing.
                    return null;
                });
        return events;
    }
}
