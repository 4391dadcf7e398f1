/*
 * Contract for turning a byte count into display text.
 */
package app.download.size;

import org.jetbrains.annotations.NotNull;

public interface SizeFormatter {
    @NotNull
    String format(long sizeBytes);
}
