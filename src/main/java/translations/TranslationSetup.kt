package translations

import android.content.Context
import app.attribution.translation.AttributionTranslations
import app.modules.attribution.license.text.empty.EmptyLicense

interface TranslationSetup {
    companion object Installer {
        fun setDefaultTranslations(context: Context) {
            // Overwrites the shared EmptyLicense.EMPTY fallback with translations from the
            // context; call it before anything reads that value.
            EmptyLicense.EMPTY = AttributionTranslations.getDefault(context)
        }
    }
}
