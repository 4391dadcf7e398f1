package g.g.v.m.l.d.push

import android.content.Context
import push.templates.PushTemplateProvider
import g.f.o0.b
import g.f.o0.j0
import g.f.o0.k_2
import g.f.o0.m0
import g.f.o0.s0
import app.timing.d_2
import g.f.w0.q
import g.f.w0.y.c

class PushTemplateExtender(
        val pushManager: q,
        private val templateRepository: PushTemplateProvider
) : m0.a {

    private fun buildTextInfo(
            context: Context,
            text: String,
            textColorRes: Int = 0
    ): s0 {
        val textInfoBuilder = s0.d()
        textInfoBuilder.a_4 = text
        if (textColorRes != 0) {
            textInfoBuilder.c(context, textColorRes)
        }
        return textInfoBuilder.a()
    }

    fun buildButton(
            context: Context,
            itemId: String,
            itemTitle: String,
            pushData: j0
    ): b {
        val buttonBuilder = b.d()
        buttonBuilder.b = itemId
        buttonBuilder.a = buildTextInfo(context, itemTitle)
        buttonBuilder.b(pushData.b(itemId))
        return buttonBuilder.a()
    }

    override fun extend(context: Context, builder: k_2.b, pushData: j0): k_2.b {
        builder.c = pushData.g_3
        val metaData = pushData.c()

        // Cleared first so extras left over from a reused builder never carry into this message;
        // null metadata leaves it empty.
        builder.f.clear()
        if (metaData != null) {
            builder.f.putAll(metaData)
        }
        val bannerStyleBuilder = d_2.b()

        // A template registered for this key wins; otherwise buttons come from the push manager's
        // message category.
        val template = templateRepository.pushTemplates[pushData.f]

        if (template != null) {
            val textInfo = template.title
            val iconRes = template.iconRes

            val title = s0.d()
            title.a_4 = textInfo
            // An icon resource of 0 means none, and the title is built without one.
            if (iconRes != 0) {
                title.c(context, iconRes)
            }
            bannerStyleBuilder.a = title.a()
            val actionButtons: MutableList<b> = mutableListOf()

            val primaryActionButton = template.primaryActionButton
            // Primary goes before secondary, so the buttons keep that order on the banner.
            if (primaryActionButton != null) {
                actionButtons.add(buildButton(context, primaryActionButton.id, primaryActionButton.title, pushData))
            }

            val secondaryActionButton = template.secondaryActionButton
            if (secondaryActionButton != null) {
                actionButtons.add(buildButton(context, secondaryActionButton.id, secondaryActionButton.title, pushData))
            }
            bannerStyleBuilder.c(actionButtons.toList())
        } else {
            val messageCategory = pushManager.k(pushData.f)
            if (messageCategory != null) {
                val actionButtons = mutableListOf<b>()
                val buttons: List<c> = messageCategory.b()
                // At most the first two category actions become buttons; a null label becomes an
                // empty title.
                buttons.take(2).forEach { messageCategoryAction ->
                    actionButtons.add(
                            buildButton(
                                    context,
                                    messageCategoryAction.b,
                                    messageCategoryAction.a(context) ?: "",
                                    pushData
                            )
                    )
                }
                bannerStyleBuilder.c(actionButtons.toList())
            }
        }

        // Runs whether or not a template or category was found; with neither, the banner has no
        // action buttons set.
        bannerStyleBuilder.b(pushData.c())
        bannerStyleBuilder.b = buildTextInfo(context, pushData.b_3 ?: "")
        bannerStyleBuilder.f = pushData.h
        builder.a = "banner"
        builder.d = bannerStyleBuilder.a()
        // Stores the title and template key as extras under fixed keys, which the in-app presenter
        // reads back through PushExtras when it tracks events.
        builder.b = g.f.s0.b.f()
                .h(pushData.j)
                .f("wh-extras-title", pushData.b_3)
                .f("wh-extras-template", pushData.f)
                .a()
        return builder
    }
}
