/*
 * Request description whose URL is copied from a builder at construction, so later changes to the
 * builder do not affect it.
 */
package g.g.network.request;

import java.util.HashMap;
import java.util.Map;

public class Request {
    public String url;

    public Request(Request.RequestBuilder builder, RequestMarker marker) {
        this.url = builder.url;
    }

    public static class RequestBuilder {
        public String url;
        public Map<String, String> headers = new HashMap<>();
    }
}
