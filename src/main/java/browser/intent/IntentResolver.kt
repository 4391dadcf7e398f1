/*
 * Used as a predicate that is true when PackageManager finds an activity able to handle the
 * intent.
 */
package browser.intent

import android.content.Intent
import android.content.pm.PackageManager

class IntentResolver(private val packageManager: PackageManager) : (Intent) -> Boolean {
    override fun invoke(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
}
