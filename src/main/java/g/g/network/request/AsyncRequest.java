/*
 * Starts a request asynchronously; error results carry String causes whatever the success type.
 */
package g.g.network.request;

import g.g.network.core.ResponseCallback;

public interface AsyncRequest {
    <T> void async(ResponseCallback<T, String> callback);
}
