package com.tormebex.nsdk.push.analytics.actions

import app.inbox.api.InboxMessageLookup
import com.urbanairship.UAirship
import com.urbanairship.actions.ActionRegistry

/**
 * Puts the tracking actions in place of Airship's deep link, share and URL actions, so a link
 * followed from an inbox message is tracked. Airship must have taken off.
 */
fun registerTrackingActions() {
    val registry = UAirship.shared().actionRegistry
    val messages = InboxMessageLookup { UAirship.shared().inbox.getMessage(it) }
    // Each action is registered under the Airship name and its short alias, taking the place of
    // what was there.
    registry.register(DeepLinkTrackingAction(messages), ActionRegistry.DEEP_LINK_ACTION, "^d")
    registry.register(ShareTrackingAction(messages), ActionRegistry.SHARE_ACTION, "^s")
    registry.register(UrlTrackingAction(messages), ActionRegistry.OPEN_EXTERNAL_URL_ACTION, "^u")
}
