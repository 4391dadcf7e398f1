// Stand-in for the Tealium Android SDK (com.tealium:library 5.x), which no registry serves:
// only the members this app calls, worked out from its callers.
package com.tealium.library;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data added to every dispatch: volatile values live for the process, persistent ones are kept in
 * shared preferences.
 */
public final class DataSources {

    private final Map<String, Object> volatileDataSources = new ConcurrentHashMap<>();
    private final SharedPreferences persistentDataSources;

    DataSources(SharedPreferences persistentDataSources) {
        this.persistentDataSources = persistentDataSources;
    }

    public Map<String, Object> getVolatileDataSources() {
        return volatileDataSources;
    }

    public SharedPreferences getPersistentDataSources() {
        return persistentDataSources;
    }
}
