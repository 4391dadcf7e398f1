/*
 * Contract for launching the application from a context, returning a boolean result.
 */
package inbox.launch;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface LaunchHandler {
    boolean launchApplication(@NotNull Context context);
}
