package push.airship.support.storage

import android.content.Context

/**
 * Keeps the push user id and language across launches, so they are set again on take off.
 */
class AirshipStorage(context: Context) {
    private val preferences = context.getSharedPreferences("push_airship_storage", Context.MODE_PRIVATE)

    /**
     * Null when never set. Setting null removes the key, so null is what comes back.
     */
    var userId: String?
        get() = preferences.getString(KEY_USER_ID, null)
        set(value) = preferences.edit().putString(KEY_USER_ID, value).apply()

    /**
     * apply() writes in the background, but reads right after see the new value.
     */
    var language: String?
        get() = preferences.getString(KEY_LANGUAGE, null)
        set(value) = preferences.edit().putString(KEY_LANGUAGE, value).apply()

    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_LANGUAGE = "language"
    }
}
