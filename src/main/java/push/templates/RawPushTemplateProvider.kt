package push.templates

import android.content.Context
import com.tormebex.nsdk.push.template.PushActionButton
import com.tormebex.nsdk.push.template.PushTemplate
import org.json.JSONObject

/**
 * The push templates from a raw JSON resource, keyed by button group id:
 * {"<group>": {"title", "icon" (drawable name), "primary": {"id", "title"}, "secondary": {"id", "title"}}}.
 */
class RawPushTemplateProvider(private val context: Context, private val rawId: Int) : PushTemplateProvider {

    /**
     * Parsed once, on the first getPushTemplates call. A malformed resource, a missing title or a
     * button without id or title throws JSONException there.
     */
    private val templates: Map<String, PushTemplate> by lazy {
        val json = JSONObject(context.resources.openRawResource(rawId).bufferedReader().use { it.readText() })
        json.keys().asSequence().associateWith { key ->
            val template = json.getJSONObject(key)
            // An icon left out, or naming no drawable, gives 0 from getIdentifier. A button left
            // out is null.
            PushTemplate(
                template.getString("title"),
                context.resources.getIdentifier(template.optString("icon"), "drawable", context.packageName),
                template.optJSONObject("primary")?.let { PushActionButton(it.getString("id"), it.getString("title")) },
                template.optJSONObject("secondary")?.let { PushActionButton(it.getString("id"), it.getString("title")) }
            )
        }
    }

    override fun getPushTemplates(): Map<String, PushTemplate> = templates
}
