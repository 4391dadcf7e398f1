/*
 * Runs the whapi credentials login strategy against the host that LoginHostRunner provides and
 * waits for its callback to mark completion. It then checks that a ticket came back and that the
 * WebView cookie store holds the session cookie for the host's cas/service path.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import account.model.RequestConfig;
import account.provider.LoginStrategiesKt;
import android.webkit.CookieManager;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(LoginHostRunner.class)
public class WhapiLoginTest {

    @Test
    public void whapiLoginExchangesTheTicketAndPutsTheSessionCookieIntoTheWebView() throws Exception {
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.sessionId = "player1";
        builder.userId = "secret11";
        builder.attempts = 0;
        LoginRoutesTest.Result result = new LoginRoutesTest.Result();
        LoginStrategiesKt.whapiCredentialsLoginStrategy("test").login(builder.build(), result);
        // Blocks until the strategy's callback sets result.done, so the assertions below never
        // read a half-filled result.
        LoginHostRunner.await(() -> result.done);
        // Asserting null on a built message puts the error code and cause into the failure text
        // when login fails.
        assertNull(result.error == null ? null : result.error.getCode() + " " + result.error.getCause());
        assertTrue(result.credentials.ticket, result.credentials.ticket.startsWith("TGT-"));
        String host = System.getProperty("settings_whapi_host");
        String cookies = CookieManager.getInstance().getCookie(host + "cas/service");
        assertTrue(String.valueOf(cookies), cookies != null && cookies.contains("SESSION=S-player1"));
    }
}
