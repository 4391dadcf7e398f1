/*
 * Contract for producing a non-null string on each call to create.
 */
package inbox.factory;

import org.jetbrains.annotations.NotNull;

public interface StringFactory {

    @NotNull String create();
}
