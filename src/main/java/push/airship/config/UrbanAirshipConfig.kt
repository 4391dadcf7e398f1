package push.airship.config

/**
 * Urban Airship Configuration.
 *
 * @param appKey The app's key.
 * @param appSecret The app's secret.
 * @param fcmSenderId The push sender id.
 * @param inProduction If the config is for production or development apps.
 */
data class UrbanAirshipConfig(
    val appKey: String,
    val appSecret: String,
    val fcmSenderId: String,
    val inProduction: Boolean = false
)
