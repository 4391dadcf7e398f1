package g.g.network.core;

import g.g.network.request.NetworkResult;

import org.jetbrains.annotations.NotNull;

/**
 * Fans a single response out to every child callback in array order.
 */
public final class CompositeCallback<T, K> implements ResponseCallback {
    public final ResponseCallback<T, K>[] callbacks;

    /**
     * Zero callbacks is allowed and makes both events no-ops.
     */
    public CompositeCallback(@NotNull ResponseCallback<T, K>... callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onResponseFailed(@NotNull NetworkResult error) {
        ResponseCallback<T, K>[] children = this.callbacks;
        int count = children.length;

        // A child that throws stops delivery to the children after it.
        for(int index = 0; index < count; ++index) {
            ResponseCallback<T, K> child = children[index];
            child.onResponseFailed(error);
        }

    }

    @Override
    public void onSuccess(Object response) {
        ResponseCallback<T, K>[] children = this.callbacks;
        int count = children.length;

        for(int index = 0; index < count; ++index) {
            ResponseCallback<T, K> child = children[index];
            // Unchecked cast; a body of the wrong type fails at the child, not here.
            child.onSuccess((T) response);
        }

    }
}
