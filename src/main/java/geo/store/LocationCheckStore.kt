/*
 * Implements GeoRepository on top of a KeyValueStore, mapping each value to one fixed key: the
 * last check time, the last known country code and when it was learned, and whether the permission
 * is permanently blocked. Reads pass 0, null or false as the default for each key.
 */
package geo.store

import geo.store.prefs.KeyValueStore

class LocationCheckStore(private val persistence: KeyValueStore) : GeoRepository {

    override fun getLastCheckTime(): Long = persistence.getLong(keyLastTime, 0L)
    override fun setLastCheckTime(value: Long) { persistence.store(keyLastTime, value) }

    override fun getLastKnownCountry(): String? = persistence.getString(keyCountry, null)
    override fun setLastKnownCountry(value: String?) { persistence.store(keyCountry, value) }

    override fun getLastKnownCountryTime(): Long = persistence.getLong(keyCountryTime, 0L)
    override fun setLastKnownCountryTime(value: Long) { persistence.store(keyCountryTime, value) }

    override fun isPermissionPermanentlyBlocked(): Boolean = persistence.getBoolean(keyIsPermissionPermanentlyBlocked, false)
    override fun setPermissionPermanentlyBlocked(value: Boolean) { persistence.store(keyIsPermissionPermanentlyBlocked, value) }

    /**
     * These strings are the stored key names; renaming one leaves previously saved values
     * unreadable under the new key.
     */
    companion object {
        private const val keyLastTime = "lastCheckTime"
        private const val keyCountry = "lastCountryCode"
        private const val keyCountryTime = "lastKnownCountryTime"
        private const val keyIsPermissionPermanentlyBlocked = "isPermissionPermanentlyBlocked"
    }
}
