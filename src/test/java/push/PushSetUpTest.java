/*
 * Checks the Airship setup done by the Application and what reaches the user from FCM data
 * messages. The first test reads the configured app key and icon and logs in a user id. It expects
 * that id as both the wrapper's user and Airship's named user, then sends an inbox message. The
 * second test sends alert pushes with the notification setting off and then on, and inspects the
 * one notification posted.
 */
package push;

import android.app.Notification;
import android.app.NotificationManager;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ThirdPartyDependenciesKt;
import app.notifications.provider.NotificationSettingsProvider;
import push.airship.Airship;
import who.whsportsbook.content.view.SportsbookActivity;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushSetUpTest {

    @Test
    public void applicationSetsUpAirshipLoginSetsUserAndFcmMessageReachesInbox() {
        AirshipConfigOptions options = UAirship.shared().getAirshipConfigOptions();
        assertEquals("sportsbook-es-app-key", options.developmentAppKey);
        assertEquals(R.drawable.push_notification, options.notificationIcon);

        // The same id must appear in the wrapper and as Airship's named user.
        ThirdPartyDependenciesKt.configureCommonThirdPartyDependencies("40012345");
        assertEquals("40012345", Airship.getInstance().getUserId());
        assertEquals("40012345", UAirship.shared().getNamedUserId());

        // _uamid gives the inbox message its id, and the title key sets the title read back below.
        Pushes.receive("_uamid", "setup-msg", "com.urbanairship.title", "Welcome bonus");
        RichPushMessage message = UAirship.shared().getInbox().getMessage("setup-msg");
        assertNotNull(message);
        assertEquals("Welcome bonus", message.getTitle());
    }

    @Test
    public void alertPushPostsTheConfiguredNotificationOnlyWhenNotificationsAreOn() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        NotificationSettingsProvider.notificationSettingsRepository(RuntimeEnvironment.getApplication()).setNotificationEnabled(false);
        // With notifications off, the alert push posts nothing.
        Pushes.receive("com.urbanairship.push.ALERT", "Not shown");
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        NotificationSettingsProvider.notificationSettingsRepository(RuntimeEnvironment.getApplication()).setNotificationEnabled(true);
        Pushes.receive("com.urbanairship.title", "Cup final", "com.urbanairship.push.ALERT", "Boosted odds tonight");
        // Index 0 is this push, since the earlier one posted none.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        AirshipConfigOptions options = UAirship.shared().getAirshipConfigOptions();
        assertEquals(R.drawable.push_notification, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertEquals(options.notificationAccentColor, notification.color);
        assertEquals("Cup final", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Boosted odds tonight", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens SportsbookActivity.
        assertEquals(SportsbookActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
