package ota.translations

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import ota.R
import java.util.Locale

/**
 * Translated strings used by the OTA update screens.
 *
 * Every value defaults to an empty string. Use [default] to load them from Android resources.
 */
data class OtaTranslations(
    // ==================== Headers ====================
    val header: String = "",
    
    // ==================== Titles ====================
    /** Title for the download step */
    val titleDownload: String = "",
    /** Title during download progress */
    val titleProgress: String = "",
    /** Title when installing */
    val titleInstall: String = "",
    /** Title for settings section */
    val titleSettings: String = "",
    /** Title for error state */
    val titleError: String = "",
    
    // ==================== Descriptions ====================
    /** Description when download is required */
    val descriptionDownloadRequired: String = "",
    /** Description when new version is available */
    val descriptionDownloadAvailable: String = "",
    /** Description during download progress */
    val descriptionProgress: String = "",
    /** Description when installing */
    val descriptionInstall: String = "",
    /** Description for settings section */
    val descriptionSettings: String = "",
    
    // ==================== Buttons ====================
    /** Button to start download */
    val buttonDownloadNow: String = "",
    /** Button to postpone update */
    val buttonLater: String = "",
    /** Button to install update */
    val buttonInstallNow: String = "",
    /** Button to open settings */
    val buttonSettings: String = "",
    /** Button to retry after error */
    val buttonRetry: String = "",
    
    // ==================== Error Messages ====================
    /** HTTP code error */
    val errorHttpCode: String = "",
    /** File already exists error */
    val errorFileAlreadyExists: String = "",
    /** Download cannot be resumed */
    val errorCanNotResume: String = "",
    /** Device not found error */
    val errorDeviceNotFound: String = "",
    /** Not enough space on device */
    val errorInsufficientSpace: String = "",
    /** Too many redirects */
    val errorTooManyRedirects: String = "",
    /** HTTP data error */
    val errorHttpDataError: String = "",
    /** Unhandled HTTP status code */
    val errorUnhandledHttpCode: String = "",
    /** File system error */
    val errorFileError: String = "",
    /** Unknown error */
    val errorUnknown: String = "",
    /** Generic error message */
    val errorGeneric: String = ""
) {
    /**
     * EMPTY is internal, so code outside the module builds instances through default or the data
     * class constructor, for example copy() to override a few strings.
     */
    companion object {
        /**
         * Static empty instance.
         * All fields are initialized with empty strings.
         */
        @JvmField
        internal val EMPTY = OtaTranslations()

        /**
         * Create OtaTranslations with all values loaded from Android resources.
         */
        @JvmStatic
        fun default(context: Context): OtaTranslations = fromResources(context)
        
        /**
         * Create OtaTranslations for a specific locale.
         * 
         * @param context Android context
         * @param locale Locale to use for translations
         * @return OtaTranslations instance with strings in specified locale
         */
        @JvmStatic
        fun default(context: Context, locale: Locale): OtaTranslations {
            // Copy the current configuration instead of changing it in place, so the caller's
            // context and its resources keep their own locale. Screen size, density and night mode
            // carry over, and only the locale changes.
            val config = Configuration(context.resources.configuration)
            // VERSION_CODES.N is API 24, the first level that has LocaleList.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocales(LocaleList(locale))
            } else {
                // Before API 24 a configuration holds a single locale, so only the deprecated
                // setLocale is available; on API 24 and later setLocales replaces the whole locale
                // list with just this one locale, so resource lookup does not fall back through
                // the device's other preferred languages.
                config.setLocale(locale)
            }
            // The new context is used only to resolve strings and is not kept. The passed context
            // is left untouched, so other screens never switch language because of this call.
            val localizedContext = context.createConfigurationContext(config)
            // Android's usual resource fallback still applies here. A locale with no matching
            // values folder gets the default strings, not empty ones.
            return fromResources(localizedContext)
        }
        
        /**
         * Load all translations from Android resources.
         */
        private fun fromResources(context: Context): OtaTranslations {
            // Strings are read once, here. The returned instance does not follow a later change to
            // the system locale, so it has to be rebuilt after a configuration change.
            val res = context.resources
            
            // Each field here must also exist as a string resource in the module. Adding a
            // property without a matching resource, or forgetting to list it here, leaves that
            // field with its empty default.
            return OtaTranslations(
                header = res.getString(R.string.ota_header),
                titleDownload = res.getString(R.string.ota_title_download),
                titleProgress = res.getString(R.string.ota_title_progress),
                titleInstall = res.getString(R.string.ota_title_install),
                titleSettings = res.getString(R.string.ota_title_settings),
                titleError = res.getString(R.string.ota_title_error),
                
                descriptionDownloadRequired = res.getString(R.string.ota_description_download_required),
                descriptionDownloadAvailable = res.getString(R.string.ota_description_download_available),
                descriptionProgress = res.getString(R.string.ota_description_progress),
                descriptionInstall = res.getString(R.string.ota_description_install),
                descriptionSettings = res.getString(R.string.ota_description_settings),
                
                buttonDownloadNow = res.getString(R.string.ota_button_download),
                buttonLater = res.getString(R.string.ota_button_later),
                buttonInstallNow = res.getString(R.string.ota_button_install),
                buttonSettings = res.getString(R.string.ota_button_settings),
                buttonRetry = res.getString(R.string.ota_button_retry),
                
                errorHttpCode = res.getString(R.string.ota_error_http_code),
                errorFileAlreadyExists = res.getString(R.string.ota_error_file_already_exists),
                errorCanNotResume = res.getString(R.string.ota_error_can_not_resume),
                errorDeviceNotFound = res.getString(R.string.ota_error_device_not_found),
                errorInsufficientSpace = res.getString(R.string.ota_error_insufficient_space),
                errorTooManyRedirects = res.getString(R.string.ota_error_too_many_redirects),
                errorHttpDataError = res.getString(R.string.ota_error_http_data_error),
                errorUnhandledHttpCode = res.getString(R.string.ota_error_unhandled_http_code),
                errorFileError = res.getString(R.string.ota_error_file_error),
                errorUnknown = res.getString(R.string.ota_error_unknown),
                errorGeneric = res.getString(R.string.ota_error_generic)
            )
        }
    }
}
