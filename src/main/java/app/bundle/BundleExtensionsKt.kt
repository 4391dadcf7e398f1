/*
 * Lets an Int bundle entry be nullable: a missing key reads as null, and storing null removes the
 * key.
 */
package app.bundle

import android.os.Bundle

fun getInteger(bundle: Bundle, key: String, default: Int = 0): Int? {
    return if (bundle.containsKey(key)) {
        bundle.getInt(key, default)
    } else {
        null
    }
}

fun putInteger(bundle: Bundle, key: String, value: Int?) {
    if (value != null) {
        bundle.putInt(key, value)
    } else {
        bundle.remove(key)
    }
}
