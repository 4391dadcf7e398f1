/*
 * Contract for components that set themselves up from an Android Context.
 */
package app.install;

import android.content.Context;

public interface ContextInstaller {
    void install(Context context);
}
