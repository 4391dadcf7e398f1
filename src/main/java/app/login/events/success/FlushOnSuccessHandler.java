/*
 * On success, flushes the cookie manager reached through the given cookie store, ignoring the Void
 * response. The store must be a CookieManagerHolder, or the cast throws ClassCastException.
 */
package app.login.events.success;

import g.g.network.cookie.CookieManagerHolder;
import g.g.network.cookie.CookieStore;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlushOnSuccessHandler implements LoginSuccessHandler<Void> {

    public final CookieStore logWriterProvider;

    public FlushOnSuccessHandler(@NotNull CookieStore logWriterProvider) {
        this.logWriterProvider = logWriterProvider;
    }

    @Override
    public void onSuccess(@Nullable Void response) {
        ((CookieManagerHolder) logWriterProvider).cookieManager.flush();
    }
}
