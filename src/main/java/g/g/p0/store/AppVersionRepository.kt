/*
 * Reads and writes the app version through a KeyValueStore under one fixed key, implementing
 * AppVersionStorage.
 */
package g.g.p0.store

import g.g.p0.store.shared.KeyValueStore

class AppVersionRepository(private val store: KeyValueStore) :
        AppVersionStorage {

    /**
     * Returns 0 when nothing has been stored yet.
     */
    override fun getStoredAppVersion(): Long =
            store.getLong(KEY_WHATS_NEW_SHOWN_ON_VERSION, 0L)

    override fun storeAppVersion(version: Long) =
            store.store(KEY_WHATS_NEW_SHOWN_ON_VERSION, version)

    companion object {
        private const val KEY_WHATS_NEW_SHOWN_ON_VERSION: String = "whatsNewShownOnVersion"
    }
}
