package com.tormebex.whatsnew.domain.injector

import g.g.p0.h.version.VersionProviderHolder
import g.g.p0.store.AppVersionRepository
import g.g.p0.store.provider.PersistenceHolder
import whatsnew.display.DisplayStrategyProvider

/**
 * Builds the strategy provider from the persistence and version holders, so both must have been
 * set (WhatsNewDisplayChecker.FACTORY.getInstance does it) before this is read.
 */
object DisplayStrategyProviderInjector {
    /**
     * A new provider on every read; nothing is cached here.
     */
    val displayStrategyProvider: DisplayStrategyProvider
        get() = DisplayStrategyProvider(
            AppVersionRepository(PersistenceHolder.persistence()),
            VersionProviderHolder.versionProvider()
        )
}
