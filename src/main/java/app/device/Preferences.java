/*
 * Builds one process-wide SharedPreferencesStore over the app's default shared preferences and the
 * registry's mapper when the class loads, so AppContextHolder.appContext must be set before first
 * use.
 */
package app.device;

import android.preference.PreferenceManager;

import app.context.AppContextHolder;
import app.mapping.registry.MapperRegistry;
import app.prefs.SharedPreferencesStore;

@Deprecated
public class Preferences {

    public static final SharedPreferencesStore store = new SharedPreferencesStore(
            PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext),
            MapperRegistry.getMapper()
    );
}
