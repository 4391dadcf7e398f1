package app.core.screen

import android.app.Activity
import android.content.pm.ActivityInfo
import app.resources.screen.ScreenResourceIds

/**
 * Locks the activity to portrait on small screens and leaves larger screens free to rotate.
 */
fun Activity.setRotationStrategy() {
    // is_small_screen is a bool resource, so the resource qualifiers matching the device decide
    // it.
    requestedOrientation = if (resources.getBoolean(ScreenResourceIds.is_small_screen)) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        // Unspecified leaves the orientation to the system and the sensor.
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
