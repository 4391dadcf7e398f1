/*
 * Turns a legacy push in-app message into a banner message while it is being built. extend copies
 * the id, click actions, alert text, duration and placement onto the builder. It takes the buttons
 * from one of two sources keyed by the message's button group id: a template from the provider if
 * one exists, otherwise the push manager's notification action group. buildButton and
 * buildTextInfo make the single buttons and texts, and each button's actions come from the legacy
 * message by button id. The group id and the alert are also written into the message extras.
 */
package g.g.v.m.l.d.push

import android.content.Context
import push.templates.PushTemplateProvider
import com.urbanairship.iam.ButtonInfo
import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.TextInfo
import com.urbanairship.iam.banner.BannerDisplayContent
import com.urbanairship.iam.legacy.LegacyInAppMessage
import com.urbanairship.iam.legacy.LegacyInAppMessageManager
import com.urbanairship.json.JsonMap
import com.urbanairship.push.PushManager
import com.urbanairship.push.notifications.NotificationActionButton

class PushTemplateExtender(
        val pushManager: PushManager,
        private val templateRepository: PushTemplateProvider
) : LegacyInAppMessageManager.MessageBuilderExtender {

    /**
     * A nonzero resource id is passed to setDrawable; the default 0 leaves the text without a
     * drawable.
     */
    private fun buildTextInfo(
            context: Context,
            text: String,
            textColorRes: Int = 0
    ): TextInfo {
        val textInfoBuilder = TextInfo.newBuilder()
        textInfoBuilder.text = text
        if (textColorRes != 0) {
            textInfoBuilder.setDrawable(context, textColorRes)
        }
        return textInfoBuilder.build()
    }

    fun buildButton(
            context: Context,
            itemId: String,
            itemTitle: String,
            pushData: LegacyInAppMessage
    ): ButtonInfo {
        val buttonBuilder = ButtonInfo.newBuilder()
        buttonBuilder.id = itemId
        buttonBuilder.label = buildTextInfo(context, itemTitle)
        // Actions are looked up on the legacy message by this button id, so a button gets only the
        // actions the push lists under that id.
        buttonBuilder.actions = pushData.getButtonActionValues(itemId)
        return buttonBuilder.build()
    }

    override fun extend(context: Context, builder: InAppMessage.Builder, pushData: LegacyInAppMessage): InAppMessage.Builder {
        builder.id = pushData.id
        val metaData = pushData.clickActionValues

        // Clearing first means no action already on the builder survives; a null click action map
        // leaves the actions empty.
        builder.actions.clear()
        if (metaData != null) {
            builder.actions.putAll(metaData)
        }
        val bannerStyleBuilder = BannerDisplayContent.newBuilder()

        // A template for the button group takes precedence; the push manager's action group is
        // consulted only when no template exists.
        val template = templateRepository.pushTemplates[pushData.buttonGroupId]

        if (template != null) {
            val textInfo = template.title
            val iconRes = template.iconRes

            val title = TextInfo.newBuilder()
            title.text = textInfo
            // Icon 0 means no icon, so the heading stays plain text.
            if (iconRes != 0) {
                title.setDrawable(context, iconRes)
            }
            bannerStyleBuilder.heading = title.build()
            // Primary is added before secondary and either may be absent, so the banner gets zero,
            // one or two buttons, in that order.
            val actionButtons: MutableList<ButtonInfo> = mutableListOf()

            val primaryActionButton = template.primaryActionButton
            if (primaryActionButton != null) {
                actionButtons.add(buildButton(context, primaryActionButton.id, primaryActionButton.title, pushData))
            }

            val secondaryActionButton = template.secondaryActionButton
            if (secondaryActionButton != null) {
                actionButtons.add(buildButton(context, secondaryActionButton.id, secondaryActionButton.title, pushData))
            }
            bannerStyleBuilder.setButtons(actionButtons.toList())
        } else {
            // Without a template there is no heading, and if the action group is also missing, no
            // buttons are set either.
            val messageCategory = pushManager.getNotificationActionGroup(pushData.buttonGroupId)
            if (messageCategory != null) {
                val actionButtons = mutableListOf<ButtonInfo>()
                val buttons: List<NotificationActionButton> = messageCategory.notificationActionButtons
                // Only the first two buttons are kept, so a group of three yields buttons for the
                // first and second alone; a null label becomes an empty string.
                buttons.take(2).forEach { messageCategoryAction ->
                    actionButtons.add(
                            buildButton(
                                    context,
                                    messageCategoryAction.id,
                                    messageCategoryAction.getLabel(context) ?: "",
                                    pushData
                            )
                    )
                }
                bannerStyleBuilder.setButtons(actionButtons.toList())
            }
        }

        // Click actions go onto the display content as well as onto the message builder above.
        bannerStyleBuilder.setActions(pushData.clickActionValues)
        // A null alert becomes an empty body.
        bannerStyleBuilder.body = buildTextInfo(context, pushData.alert ?: "")
        bannerStyleBuilder.duration = pushData.duration
        bannerStyleBuilder.placement = pushData.placement
        builder.type = "banner"
        builder.displayContent = bannerStyleBuilder.build()
        // The push's own extras are kept, and the alert and the button group id are added under
        // fixed keys.
        builder.extras = JsonMap.newBuilder()
                .putAll(pushData.extras)
                .put("wh-extras-title", pushData.alert)
                .put("wh-extras-template", pushData.buttonGroupId)
                .build()
        return builder
    }
}
