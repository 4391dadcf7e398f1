package geo.store

import geo.store.prefs.KeyValueStore

class LocationCheckStore(private val persistence: KeyValueStore) : GeoRepository {

    /**
     * 0 means no check has been stored yet.
     */
    override var lastCheckTime: Long
        get() = persistence.getLong(keyLastTime, 0L)
        set(value) { persistence.store(keyLastTime, value) }

    /**
     * Null both when nothing was stored and when null was written.
     */
    override var lastKnownCountry: String?
        get() = persistence.getString(keyCountry, null)
        set(value) { persistence.store(keyCountry, value) }

    /**
     * 0 when no country time has been stored; kept separately from lastCheckTime.
     */
    override var lastKnownCountryTime: Long
        get() = persistence.getLong(keyCountryTime, 0L)
        set(value) { persistence.store(keyCountryTime, value) }

    /**
     * Defaults to false, so a fresh install is treated as not blocked.
     */
    override var isPermissionPermanentlyBlocked: Boolean
        get() = persistence.getBoolean(keyIsPermissionPermanentlyBlocked, false)
        set(value) { persistence.store(keyIsPermissionPermanentlyBlocked, value) }

    companion object {
        private const val keyLastTime = "lastCheckTime"
        private const val keyCountry = "lastCountryCode"
        private const val keyCountryTime = "lastKnownCountryTime"
        /**
         * These key strings are the persisted names; renaming one loses the value already saved
         * under it.
         */
        private const val keyIsPermissionPermanentlyBlocked = "isPermissionPermanentlyBlocked"
    }
}
