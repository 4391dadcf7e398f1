/*
 * Saves long values by string key; reads them with a fallback default.
 */
package g.g.p0.store.shared;

import org.jetbrains.annotations.NotNull;

public interface KeyValueStore {
	void store(@NotNull String key, long value);
	long getLong(@NotNull String key, long defaulValue);
}
