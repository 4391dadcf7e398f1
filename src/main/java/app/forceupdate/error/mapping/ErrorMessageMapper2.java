/*
 * Contract for mapping a numeric error code to message text.
 */
package app.forceupdate.error.mapping;

import org.jetbrains.annotations.NotNull;

public interface ErrorMessageMapper2 {
    @NotNull
    String map(int errorCode);
}
