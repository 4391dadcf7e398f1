package app.account.factory;

import android.preference.PreferenceManager;

import g.c.a.c.s.d_2;

import app.store.DefaultingStore;

import storage.prefs.PreferenceValue;

public class LoginSettings {
    /**
     * Stored under the "klp" preference key, defaulting to -1.
     */
    public static final DefaultingStore<Integer> loginAttempts = new PreferenceValue(PreferenceManager.getDefaultSharedPreferences(d_2.f), "klp", -1);

}
