/*
 * Tests two account behaviours under LoginHostRunner: the numeric code each LoginPreference maps
 * to, and that a WHAPI logout clears the analytics session and reports LOGGED_OUT to login status
 * observers.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import account.provider.LogoutStrategiesKt;
import account.provider.LoginStatusHolder;
import account.provider.AnalyticsHolder;
import app.observable.Observer;
import com.tormebex.account.LoginStatus;
import com.tormebex.login.preferences.model.LoginPreference;
import java.util.ArrayList;
import java.util.List;
import login.preferences.ui.LoginPreferenceMapperKt;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(LoginHostRunner.class)
public class LoginPreferencesAndLogoutTest {

    @Test
    public void loginPreferencesMapToTheAccountCodes() {
        StringBuilder codes = new StringBuilder();
        for (LoginPreference preference : LoginPreference.values()) {
            codes.append(preference.name()).append('=').append(LoginPreferenceMapperKt.toAccountLoginPreference(preference)).append(' ');
        }
        // The string covers every enum value in declaration order, so adding or reordering a value
        // fails here; all but AUTO_LOGIN, REMEMBER_ME and PIN map to 2.
        assertEquals("NONE=2 AUTO_LOGIN=0 REMEMBER_ME=1 PIN=3 TOUCH_ID=2 FACE_ID=2 FORGET_ME=2 ", codes.toString());
    }

    @Test
    public void logoutClearsTheSessionAndTellsTheObservers() throws Exception {
        AnalyticsHolder.analytics.session = new account.model.AccountDetails.Builder().build();
        List<LoginStatus> seen = new ArrayList<>();
        Observer<LoginStatus> observer = seen::add;
        LoginStatusHolder.loginStatus.addObserver(observer);
        try {
            // Starting from LOGGED_IN ties the LOGGED_OUT seen to this logout, which completes off
            // the test thread, hence the await.
            LoginStatusHolder.loginStatus.setValue(LoginStatus.LOGGED_IN);
            LogoutStrategiesKt.whapiLogoutStrategy("test").logout();
            LoginHostRunner.await(() -> seen.contains(LoginStatus.LOGGED_OUT));
        } finally {
            LoginStatusHolder.loginStatus.removeObserver(observer);
        }
        assertNull(AnalyticsHolder.analytics.session);
    }
}
