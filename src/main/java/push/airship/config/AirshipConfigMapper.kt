/*
 * Translates the app's push config into SDK options, setting only the production or development
 * credentials and adding fixed icons, an accent color from resources and disabled analytics.
 */
package push.airship.config

import android.content.Context
import androidx.core.content.ContextCompat
import com.urbanairship.AirshipConfigOptions
import push.resources.R

class AirshipConfigMapper(private val context: Context) {

    /**
     * Converts the UAConfig into an [AirshipConfigOptions] object.
     */
    fun map(uaConfig: UrbanAirshipConfig): AirshipConfigOptions =
        AirshipConfigOptions.Builder()
            .apply {
                // Only one credential pair is filled. For example, inProduction = false sets
                // developmentAppKey and developmentAppSecret and leaves the production pair unset.
                if (uaConfig.inProduction) {
                    // production app credentials
                    productionAppKey = uaConfig.appKey
                    productionAppSecret = uaConfig.appSecret
                } else {
                    // development app credentials
                    developmentAppKey = uaConfig.appKey
                    developmentAppSecret = uaConfig.appSecret
                }

                fcmSenderId = uaConfig.fcmSenderId

                // This is the same flag that chose the credential pair above, so the SDK's mode
                // always matches the keys it was given.
                inProduction = uaConfig.inProduction

                notificationIcon = R.drawable.push_notification

                notificationLargeIcon = R.drawable.push_notification_large

                // Resolved through the supplied context, so the mapper needs a context that can
                // reach the app's resources.
                notificationAccentColor = ContextCompat.getColor(context, R.color.whui_color_primary_500)

                analyticsEnabled = false
            }
            .build()
}
