/*
 * Contract for picking a non-null typeface from an optional original typeface and an int style.
 */
package app.inbox.view;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypefaceProvider {
    @NotNull Typeface getTypeface(@Nullable Typeface original, int style);
}
