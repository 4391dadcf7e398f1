/*
 * Supplies license templates by reading the raw resource that the license type names through
 * templateResId.
 */
package app.attribution.template

import android.content.Context
import android.content.res.Resources
import app.sdk.core.attribution.template.TemplateProvider
import com.tormebex.nsdk.attribution.model.LicenseType

internal class ResourceTemplateLoader(context: Context) : TemplateProvider {
    private val resources: Resources = context.resources

    /**
     * use closes the reader, and so the stream, even when reading throws, and the whole text is
     * decoded as UTF-8.
     */
    override fun getTemplate(type: LicenseType): String =
        resources.openRawResource(type.templateResId)
            .bufferedReader()
            .use { it.readText() }

}
