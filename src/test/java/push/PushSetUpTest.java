package push;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ThirdPartyDependenciesKt;
import push.airship.Airship;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PushSetUpTest {

    @Test
    public void applicationSetsUpAirshipLoginSetsUserAndFcmMessageReachesInbox() {
        AirshipConfigOptions options = UAirship.shared().getAirshipConfigOptions();
        assertEquals("sportsbook-es-app-key", options.developmentAppKey);
        assertEquals(R.drawable.push_notification, options.notificationIcon);

        ThirdPartyDependenciesKt.configureCommonThirdPartyDependencies("40012345");
        assertEquals("40012345", Airship.getInstance().getUserId());
        assertEquals("40012345", UAirship.shared().getNamedUserId());

        Pushes.receive("_uamid", "setup-msg", "com.urbanairship.title", "Welcome bonus");
        RichPushMessage message = UAirship.shared().getInbox().getMessage("setup-msg");
        assertNotNull(message);
        assertEquals("Welcome bonus", message.getTitle());
    }
}
