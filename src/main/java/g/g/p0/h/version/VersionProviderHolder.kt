/*
 * Process-wide holder that creates one AppVersionProvider on the first set call; later calls keep
 * that provider.
 */
package g.g.p0.h.version

import android.content.Context
import whatsnew.version.AppVersionProvider
import whatsnew.version.VersionProvider

object VersionProviderHolder {

    private var provider: VersionProvider? = null

    fun set(context: Context) {
        if (provider == null) {
            provider = AppVersionProvider(context)
        }
    }

    /**
     * Throws NullPointerException if called before set.
     */
    fun versionProvider(): VersionProvider = provider!!
}
