/*
 * Singleton factory whose headerReader call returns a fresh CookieReader each time it is invoked.
 */
package app.login.support;

import app.login.remote.CookieReader;
import app.login.remote.HeaderReader;

import org.jetbrains.annotations.NotNull;

public final class HeaderReaders {
    public static final HeaderReaders INSTANCE = new HeaderReaders();

    @NotNull
    public final HeaderReader headerReader() {
        return new CookieReader();
    }
}
