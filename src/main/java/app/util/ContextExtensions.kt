/*
 * Context helpers that check for a Google Play install and read a raw resource as text.
 */
package app.util

import android.content.Context

fun Context.isAppInstalledFromGooglePlay(): Boolean {
    val installerPackageName = packageManager.getInstallerPackageName(packageName)
    return installerPackageName == "com.android.vending"
}

fun Context.readStringFromRawResource(resId : Int) : String {
    // use closes the stream even if reading fails.
    return resources.openRawResource(resId).bufferedReader().use { it.readText() }
}
