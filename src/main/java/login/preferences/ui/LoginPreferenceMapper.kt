package login.preferences.ui

import com.tormebex.login.preferences.model.LoginPreference

// Maps the preference, by its declaration position, to the account module's preference code.
fun LoginPreference.toAccountLoginPreference(): Int =
    when (ordinal) {
        // Several preferences share account code 2, so this mapping cannot be reversed; reordering
        // the enum changes every result.
        0, 4, 5, 6 -> 2
        1 -> 0
        2 -> 1
        3 -> 3
        else -> throw NoWhenBranchMatchedException()
    }
