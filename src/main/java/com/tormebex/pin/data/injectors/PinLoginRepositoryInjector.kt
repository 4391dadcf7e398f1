package com.tormebex.pin.data.injectors

import app.device.Preferences
import app.prefs.PreferencesStore
import crypto.cipher.Cryptographer
import app.crypto.injection.CryptographerProvider
import app.pin.storage.EncryptedPinStore
import app.pin.storage.HashedPinStore
import app.core.pin.data.storage.PinLoginMigrator
import app.pin.storage.PinRepository
import app.core.pin.security.injection.HasherInjector

/**
 * Injector for Pin login repository.
 *
 * The repository is created lazily; stored pins are migrated to the hashed store before first use.
 */
object PinLoginRepositoryInjector {

    /**
     * The delegate runs once, on first access, so the migration happens only once per process and
     * always before any caller gets the hashed store.
     */
    private val pinLoginRepository: PinRepository by lazy {
        pinLoginMigrator().performMigration()
        hashedPinLoginRepository()
    }

    /**
     * provides access to the current pin login repository.
     */
    @JvmStatic
    fun pinLoginRepository(): PinRepository {
        return pinLoginRepository
    }

    private fun hashedPinLoginRepository(): HashedPinStore {
        return HashedPinStore(Preferences.store, HasherInjector.hasher())
    }

    /**
     * Source and target read the same preferences store, so the migration moves pins within one
     * store from the encrypted form to the hashed form.
     */
    private fun pinLoginMigrator(): PinLoginMigrator {
        val preferences: PreferencesStore = Preferences.store
        val cryptographer: Cryptographer = CryptographerProvider.cryptographer()
        return PinLoginMigrator(
                fromStore = EncryptedPinStore(preferences, cryptographer),
                toStore = HashedPinStore(Preferences.store, HasherInjector.hasher()))
    }
}
