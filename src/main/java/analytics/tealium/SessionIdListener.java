/*
 * Callback that receives a non-null session id once it is available.
 */
package analytics.tealium;

import org.jetbrains.annotations.NotNull;

public interface SessionIdListener {

    void onSessionIdReady(@NotNull String sessionId);
}
