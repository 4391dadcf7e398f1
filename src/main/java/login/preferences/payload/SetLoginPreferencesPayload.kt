/*
 * Carries the enabled login preferences and the single selected one.
 */
package login.preferences.payload

import com.tormebex.login.preferences.model.LoginPreference

data class SetLoginPreferencesPayload(
    val enabled: ArrayList<LoginPreference>,
    val selected: LoginPreference
)
