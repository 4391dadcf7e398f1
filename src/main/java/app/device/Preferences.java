package app.device;

import android.preference.PreferenceManager;

import app.mapping.registry.MapperRegistry;
import app.prefs.SharedPreferencesStore;

@Deprecated
public class Preferences {

    /**
     * Built once when the class loads, from the default shared preferences and the registry's
     * mapper.
     */
    public static final SharedPreferencesStore store = new SharedPreferencesStore(
            PreferenceManager.getDefaultSharedPreferences(g.c.a.c.s.d_2.f),
            MapperRegistry.getMapper()
    );
}
