/*
 * Pairs a push template provider with a display interval that defaults to zero.
 */
package push.airship.config

import push.templates.PushTemplateProvider

data class UrbanAirshipInAppConfig(
    val pushTemplateProvider: PushTemplateProvider,
    val displayInterval: Long = 0L
)
