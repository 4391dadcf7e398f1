/*
 * Drives the login strategies in two modes. The message-bus tests hand setupAccount a WebBus,
 * check the login command it publishes and then feed back a login event as the web page would, all
 * on the test thread. The CAS tests reach the login server LoginHostRunner starts, so they wait
 * through LoginHostRunner.await until the Result reports done. Each test checks both the
 * callback's result and the state left behind: stored login preference, login status or a cleared
 * analytics session.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import account.events.ErrorCodeMapper;
import account.model.ErrorInfo;
import account.model.RequestConfig;
import account.provider.LoginStatusHolder;
import account.provider.LoginStrategiesKt;
import account.provider.AnalyticsHolder;
import app.account.factory.LoginSettings;
import app.login.events.callbacks.LoginCallback;
import app.observer.ChangeObserver;
import com.tormebex.account.LoginStatus;
import com.tormebex.account.mvp.model.LoginCredentials;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(LoginHostRunner.class)
public class LoginRoutesTest {

    /** The web page's side of the message bus: records what the app publishes and answers on its topics. */
    static class WebBus implements ChangeObserver {
        final List<String> published = new ArrayList<>();
        final List<Pair<String, Function2<String, Map<String, String>, Unit>[]>> subscriptions = new ArrayList<>();
        @Override public void observe(Pair<String, Function2<String, Map<String, String>, Unit>[]> o) { subscriptions.add(o); }
        @Override public void onNext(String key, String value) { published.add(key + " " + value); }
        @Override public void removeObserver(Pair<String, Function2<String, Map<String, String>, Unit>[]> o) { subscriptions.remove(o); }
        /**
         * Delivers over a copy, so a handler that subscribes or unsubscribes meanwhile does not
         * break the loop; each handler on the topic gets the payload and an empty map.
         */
        void answer(String topic, String payload) {
            for (Pair<String, Function2<String, Map<String, String>, Unit>[]> s : new ArrayList<>(subscriptions)) {
                if (s.getFirst().equals(topic)) for (Function2<String, Map<String, String>, Unit> f : s.getSecond()) f.invoke(payload, Map.of());
            }
        }
    }

    /**
     * Fields are volatile because CAS callbacks may arrive on another thread while await polls
     * done from the test thread.
     */
    static class Result implements LoginCallback {
        volatile LoginCredentials credentials;
        volatile ErrorInfo error;
        volatile boolean done;
        @Override public void onFailureLoggingIn(ErrorInfo errorInfo) { error = errorInfo; done = true; }
        @Override public void onLoggedIn(LoginCredentials c) { credentials = c; done = true; }
    }

    private static RequestConfig request(String username, String password, int preference) {
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.sessionId = username;
        builder.userId = password;
        builder.attempts = preference;
        return builder.build();
    }

    @Test
    public void messageBusLoginPublishesTheCommandAndReadsTheEvent() {
        WebBus bus = new WebBus();
        AccountSetupKt.setupAccount(bus);
        Result result = new Result();
        LoginStrategiesKt.loginStrategy("test").login(request("player1", "secret11", 0), result);
        // Each published entry is the key, a space, then the value, so the prefix checks the
        // command topic; the entry is also the failure message.
        assertTrue(bus.published.get(0), bus.published.get(0).startsWith("wh.common.command.session.logIn "));
        assertTrue(bus.published.get(0).contains("player1"));

        // Answering on the event topic completes the login at once, so no await is needed, and the
        // preference 0 passed in is now the stored one.
        bus.answer("wh.common.event.session.logIn", "{\"state\":\"LOGGED_IN\"}");
        assertEquals("player1", result.credentials.username);
        assertEquals(Integer.valueOf(0), LoginSettings.loginPreferenceRepository().retrieveOrDefault());
    }

    @Test
    public void errorCodesAreMappedWithADefault() {
        WebBus bus = new WebBus();
        AccountSetupKt.setupAccount(bus);
        Result result = new Result();
        LoginStrategiesKt.loginStrategy("test").login(request("player1", "wrong", 1), result);
        bus.answer("wh.common.event.session.logIn", "{\"state\":\"NOT_LOGGED_IN\",\"error\":{\"code\":\"error.authentication.locked\"}}");
        // The locked error maps to "20803" and leaves status LOGGED_OUT; the last two lines pin
        // the bad-credentials code and the "20821" an unlisted key like "error.unknown" gets.
        assertEquals("20803", result.error.getCode());
        assertEquals(LoginStatus.LOGGED_OUT, LoginStatusHolder.loginStatus.get());
        assertEquals("20800", ErrorCodeMapper.instance.map("error.authentication.credentials.bad"));
        assertEquals("20821", ErrorCodeMapper.instance.map("error.unknown"));
    }

    @Test
    public void casLoginGetsTheGrantingTicketFromTheLoginServer() throws Exception {
        Result result = new Result();
        LoginStrategiesKt.casLoginStrategy("test").login(request("player2", "secret22", 0), result);
        LoginHostRunner.await(() -> result.done);
        // Turning a failure into "code cause" makes assertNull print both rather than a bare null
        // check.
        assertNull(result.error == null ? null : result.error.getCode() + " " + result.error.getCause());
        // The login server answers with a granting ticket starting "TGT-", and the password comes
        // back unchanged.
        assertTrue(result.credentials.ticket, result.credentials.ticket.startsWith("TGT-"));
        assertEquals("secret22", result.credentials.password);
    }

    @Test
    public void aFailedLoginResetsTheSession() throws Exception {
        AnalyticsHolder.analytics.session = new account.model.AccountDetails.Builder().build();
        Result result = new Result();
        LoginStrategiesKt.casLoginStrategy("test").login(request("player2", "wrong-pass", 0), result);
        LoginHostRunner.await(() -> result.done);
        assertEquals("20800", result.error.getCode());
        // The session was set non-null first, so this proves the failed CAS login cleared it.
        assertNull(AnalyticsHolder.analytics.session);
    }
}
