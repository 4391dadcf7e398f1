/*
 * Wraps the preferences from SharedPrefsHolder in a new key-value store on each call;
 * ConfigurationUpdateFactory.configurationUpdate initializes that holder.
 */
package app.configupdate.repository.di;

import app.configupdate.repository.prefs.KeyValueStore;
import app.configupdate.repository.prefs.SharedPreferencesStore;

import org.jetbrains.annotations.NotNull;

public final class PreferencesModule {
    public static final PreferencesModule INSTANCE = new PreferencesModule();

    @NotNull
    public final KeyValueStore preferences() {
        return new SharedPreferencesStore(SharedPrefsHolder.INSTANCE.getSharedPreferences());
    }
}
