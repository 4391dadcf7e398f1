/*
 * Login options, each with a string key. getForKey scans the constants in declaration order and
 * returns the first whose key equals the argument, or NONE if none matches.
 */
package com.tormebex.login.preferences.model

enum class LoginPreference(val key: String) {
    NONE(""),
    AUTO_LOGIN("UHA.LP.1"),
    REMEMBER_ME("UHA.LP.2"),
    PIN("UHA.LP.3"),
    TOUCH_ID("UHA.LP.4"),
    FACE_ID("UHA.LP.5"),
    FORGET_ME("UHA.LP.6");

    companion object {
        const val KEY_ENABLED = "enabled"
        const val KEY_SELECTED = "selected"

        fun getForKey(key: String): LoginPreference {
            return enumValues<LoginPreference>().firstOrNull{ it.key == key } ?: NONE
        }
    }
}
