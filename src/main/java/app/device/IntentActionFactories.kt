/*
 * Creates the IntentFactory that maps NavigationAction to Intent, reading the application's
 * package name from AppContextHolder on each call.
 */
package app.device

import android.content.Intent
import app.context.AppContextHolder
import app.intent.Factory
import app.intent.IntentFactory
import app.vibration.NavigationAction

object IntentActionFactories {

    @JvmStatic fun intentFactory(): Factory<NavigationAction, Intent> = IntentFactory(
        AppContextHolder.getApplicationContext().packageName
    )
}
