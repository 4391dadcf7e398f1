package app.account.factory;

import android.preference.PreferenceManager;

import app.context.AppContextHolder;

import app.store.DefaultingStore;

import storage.prefs.PreferenceValue;

public class LoginSettings {
    /**
     * Stored under the "klp" preference key, defaulting to -1.
     */
    public static final DefaultingStore<Integer> loginPreference = new PreferenceValue(PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext), "klp", -1);

    /** The stored login preference (the "klp" store above). */
    public static DefaultingStore<Integer> loginPreferenceRepository() {
        return loginPreference;
    }
}
