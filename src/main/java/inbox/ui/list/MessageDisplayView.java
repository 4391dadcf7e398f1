/*
 * View contract for showing a message in place or in a separate window, and for locking or
 * unlocking screen orientation.
 */
package inbox.ui.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageDisplayView {

    void displayMessage(@Nullable String messageId);

    void displayMessageInSeparateWindow(@NotNull String messageId);

    void lockOrientation();

    void unlockOrientation();
}
