package app.attribution.template

import android.content.Context
import app.attribution.license.LicenseInfo

class CopyrightProvider(
        context: Context,
        private val templates: TemplateLoader = ResourceTemplateLoader(context)
) : CopyrightSource {
    private companion object {
        private const val PARAM_PROJECT = "project"
        private const val PARAM_ORGANIZATION = "organization"
        private const val PARAM_YEAR = "year"
    }

    /**
     * Placeholders must appear exactly as "{{ name }}" with single spaces inside the braces; any
     * other spacing is left unreplaced. Each replace swaps every occurrence, and a field left
     * empty removes its placeholder.
     */
    override fun getCopyrights(info: LicenseInfo) =
            templates.getTemplate(info.type)
                    .replace("{{ $PARAM_PROJECT }}", info.project)
                    .replace("{{ $PARAM_ORGANIZATION }}", info.organization)
                    .replace("{{ $PARAM_YEAR }}", info.year)
}
