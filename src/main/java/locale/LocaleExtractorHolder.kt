/*
 * Keeps a single UserLocaleSource built once from the application context; init must run before
 * localeExtractor is read, and a second call or an Activity context fails with
 * IllegalArgumentException.
 */
package locale

import android.app.Activity
import android.content.Context

object LocaleExtractorHolder {

    private lateinit var instance: UserLocaleSource
    val localeExtractor get() = instance
    val isInitialized get() = this::instance.isInitialized

    fun init(applicationContext: Context): UserLocaleSource {
        require(!this::instance.isInitialized) { "Already initialized!" }
        require(applicationContext !is Activity) { "Provider should be initialized with Application context!" }
        instance = UserLocaleProvider(applicationContext)
        return instance
    }
}
