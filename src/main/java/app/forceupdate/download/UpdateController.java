/*
 * Starts and stops repeated calls to a callback; UpdatePoller is the main-thread implementation.
 */
package app.forceupdate.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface UpdateController {
	void startUpdates(@NotNull Function0<Unit> callback);

	void stopUpdates();
}
