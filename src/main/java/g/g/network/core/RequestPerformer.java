/*
 * Contract that turns a request description into an asynchronous request.
 */
package g.g.network.core;

import g.g.network.request.AsyncRequest;
import g.g.network.request.Request;

public interface RequestPerformer {
    AsyncRequest performRequest(Request request);
}
