/*
 * Passes each response event to a fixed array of callbacks. They are called in array order,
 * directly on the calling thread, so a callback that throws stops the ones after it.
 */
package g.g.network.core;

import g.g.network.request.NetworkResult;

import org.jetbrains.annotations.NotNull;

public final class CompositeCallback<T, K> implements ResponseCallback<T, K> {
    public final ResponseCallback<T, K>[] callbacks;

    /**
     * The varargs array is stored as given. With no arguments it is empty, and every event is
     * dropped.
     */
    public CompositeCallback(@NotNull ResponseCallback<T, K>... callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onResponseFailed(@NotNull NetworkResult<K> error) {
        ResponseCallback<T, K>[] children = this.callbacks;
        int count = children.length;

        for(int index = 0; index < count; ++index) {
            ResponseCallback<T, K> child = children[index];
            child.onResponseFailed(error);
        }

    }

    @Override
    public void onSuccess(T response) {
        ResponseCallback<T, K>[] children = this.callbacks;
        int count = children.length;

        for(int index = 0; index < count; ++index) {
            ResponseCallback<T, K> child = children[index];
            child.onSuccess(response);
        }

    }
}
