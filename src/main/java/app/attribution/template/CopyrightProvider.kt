package app.attribution.template

import android.content.Context
import app.attribution.license.LicenseInfo
import app.sdk.core.attribution.template.CopyrightsProvider
import app.sdk.core.attribution.template.TemplateProvider

class CopyrightProvider(
        context: Context,
        private val templates: TemplateProvider = ResourceTemplateLoader(context)
) : CopyrightsProvider {
    private companion object {
        private const val PARAM_PROJECT = "project"
        private const val PARAM_ORGANIZATION = "organization"
        private const val PARAM_YEAR = "year"
    }

    /**
     * Only exact placeholders with single inner spaces match, so "{{ project }}" with project
     * "Foo" becomes "Foo", while "{{project}}" is left as is.
     */
    override fun getCopyrights(info: LicenseInfo) =
            templates.getTemplate(info.type)
                    .replace("{{ $PARAM_PROJECT }}", info.project)
                    .replace("{{ $PARAM_ORGANIZATION }}", info.organization)
                    .replace("{{ $PARAM_YEAR }}", info.year)
}
