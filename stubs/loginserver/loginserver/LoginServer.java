// Stand-in for the WHAPI and CAS login hosts (not reachable from here): one small working login
// server that checks credentials against its own user list and issues tickets, cookies and redirects.
package loginserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * WHAPI: POST /whapi/tickets {"credentials":{"username","password"}} -> {"ticket":TGT};
 * GET /whapi/tickets/{TGT}?target= -> {"ticket":ST}; DELETE /whapi/tickets/{TGT}; GET /whapi/logout;
 * GET /whapi/accounts/balance with header apiTicket: TGT -> {"accountNumber","firstName","balance","currency"};
 * POST /whapi/accounts/deposits {"amount"} with header apiTicket: TGT -> the same, after crediting the amount.
 * CAS: GET /cas/login -> form defaults; POST /cas/login (form) -> {"success","next","serviceTicket"}
 * plus the CASTGC cookie; GET /cas/share?ticket=ST (the "next" link) and GET /cas/service?ticket=ST
 * -> session cookie. Bad credentials: WHAPI 401 with code 20800, CAS "failure":"20800".
 */
public final class LoginServer extends Dispatcher {

    /** The users this server knows: username -> password. */
    public static final Map<String, String> USERS = Map.of("player1", "secret11", "player2", "secret22");

    /** The users' account numbers. */
    public static final Map<String, String> ACCOUNTS = Map.of("player1", "1000001", "player2", "1000002");
    /** The users' opening balances in EUR: username -> amount. */
    public static final Map<String, String> BALANCES = Map.of("player1", "125.50", "player2", "40.00");

    private final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();

    private final Map<String, String> grantingTickets = new ConcurrentHashMap<>();
    private final Map<String, String> serviceTickets = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private String base = "";

    /** Starts a server on 127.0.0.1 and returns it. */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        LoginServer dispatcher = new LoginServer();
        server.setDispatcher(dispatcher);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        dispatcher.base = server.url("/").toString();
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        String body = request.getBody().readUtf8();
        if (path.equals("/whapi/tickets") && method.equals("POST")) {
            String user = jsonField(body, "username"), password = jsonField(body, "password");
            if (!checks(user, password)) return json(401, "{\"errors\":[{\"code\":\"20800\",\"description\":\"Bad credentials\"}]}");
            return json(201, "{\"ticket\":\"" + grant(user) + "\"}");
        }
        if (path.startsWith("/whapi/tickets/")) {
            String tgt = path.substring("/whapi/tickets/".length());
            if (!grantingTickets.containsKey(tgt)) return json(404, "{\"errors\":[{\"code\":\"20821\",\"description\":\"Unknown ticket\"}]}");
            if (method.equals("DELETE")) { grantingTickets.remove(tgt); return new MockResponse().setResponseCode(204); }
            return json(200, "{\"ticket\":\"" + serviceTicket(grantingTickets.get(tgt)) + "\"}");
        }
        if (path.equals("/whapi/accounts/balance") || path.equals("/whapi/accounts/deposits")) {
            String user = grantingTickets.get(String.valueOf(request.getHeader("apiTicket")));
            if (user == null) return json(401, "{\"errors\":[{\"code\":\"20821\",\"description\":\"Unknown ticket\"}]}");
            BigDecimal balance = balances.computeIfAbsent(user, u -> new BigDecimal(BALANCES.get(u)));
            if (method.equals("POST")) balances.put(user, balance = balance.add(new BigDecimal(jsonField(body, "amount"))));
            return json(200, "{\"accountNumber\":\"" + ACCOUNTS.get(user) + "\",\"firstName\":\"" + Character.toUpperCase(user.charAt(0))
                    + user.substring(1) + "\",\"balance\":\"" + balance + "\",\"currency\":\"EUR\"}");
        }
        if (path.equals("/whapi/logout")) {
            return new MockResponse().setResponseCode(200).addHeader("Set-Cookie", "SESSION=; Path=/; Max-Age=0");
        }
        if (path.equals("/cas/login") && method.equals("GET")) {
            return json(200, "{\"recoverLoginUrl\":\"" + base + "cas/recover\",\"form_defaults\":{\"lt\":\"LT-" + counter.incrementAndGet()
                    + "\",\"executionKey\":\"e1s1\",\"username\":\"\",\"password\":\"\",\"rememberUsername\":false,\"keepMeLoggedIn\":false,\"_eventId\":\"submit\"}}");
        }
        if (path.equals("/cas/login") && method.equals("POST")) {
            String user = formField(body, "username"), password = formField(body, "password");
            if (formField(body, "lt") == null || !checks(user, password)) return json(200, "{\"success\":false,\"failure\":\"20800\"}");
            String tgt = grant(user), st = serviceTicket(user);
            return json(200, "{\"success\":true,\"next\":\"" + base + "cas/share?ticket=" + st + "\",\"serviceTicket\":\"" + st + "\"}")
                    .addHeader("Set-Cookie", "CASTGC=" + tgt + "; Path=/cas; HttpOnly");
        }
        if (path.equals("/cas/share") || path.equals("/cas/service")) {
            String user = serviceTickets.remove(String.valueOf(url.queryParameter("ticket")));
            if (user == null) return json(403, "{\"errors\":[{\"code\":\"20821\",\"description\":\"Invalid service ticket\"}]}");
            return new MockResponse().setResponseCode(200).addHeader("Set-Cookie", "SESSION=S-" + user + "-" + counter.incrementAndGet() + "; Path=/");
        }
        return new MockResponse().setResponseCode(404);
    }

    private static boolean checks(String user, String password) {
        return user != null && password != null && password.equals(USERS.get(user));
    }

    private String grant(String user) {
        String tgt = "TGT-" + counter.incrementAndGet();
        grantingTickets.put(tgt, user);
        return tgt;
    }

    private String serviceTicket(String user) {
        String st = "ST-" + counter.incrementAndGet();
        serviceTickets.put(st, user);
        return st;
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    private static String jsonField(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name) && kv.length == 2) return HttpUrl.parse("http://x/?v=" + kv[1]).queryParameter("v");
        }
        return null;
    }
}
