package who.whsportsbook.content.view

import androidx.appcompat.app.AppCompatActivity
import app.config2.WhatsNewConfigHolder
import whatsnew.trigger.WhatsNewDisplayTrigger

/**
 * Shows the what's-new dialog when features are configured and the display strategy allows it
 * (once per app-version upgrade by default).
 */
fun AppCompatActivity.showWhatsNewDialog() {
    WhatsNewDisplayTrigger(this, supportFragmentManager) {
        // The lambda is the trigger's condition, so with no features configured nothing is shown.
        WhatsNewConfigHolder.configuration.newFeatures.isNotEmpty()
    }.show()
}
