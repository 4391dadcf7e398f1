/*
 * Receives either a successful response or an error result.
 */
package g.g.network.core;

import g.g.network.request.NetworkResult;

public interface ResponseCallback<R, E> {
    void onSuccess(R response);

    void onResponseFailed(NetworkResult<E> error);
}
