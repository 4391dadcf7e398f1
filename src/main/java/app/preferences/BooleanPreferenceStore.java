/*
 * Declares a string-keyed store for booleans with a write, an existence check, and a read that
 * takes a default and may return null.
 */
package app.preferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BooleanPreferenceStore {

    void store(@NotNull String key, boolean value);

    boolean contains(@NotNull String key);

    @Nullable
    Boolean getBoolean(@NotNull String key, boolean defValue);
}
