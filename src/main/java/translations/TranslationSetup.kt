package translations

import android.content.Context
import app.attribution.translation.AttributionTranslations
import app.sdk.core.attribution.translation.defaults.EmptyLicenseTranslations

interface TranslationSetup {
    companion object Installer {
        fun setDefaultTranslations(context: Context) {
            // Overwrites the shared EmptyLicenseTranslations.EMPTY fallback with translations from the
            // context; call it before anything reads that value.
            EmptyLicenseTranslations.EMPTY = AttributionTranslations.getDefault(context)
        }
    }
}
