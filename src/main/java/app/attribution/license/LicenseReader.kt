package app.attribution.license

import android.content.Context
import app.attribution.R
import com.tormebex.nsdk.attribution.model.LicenseType
import org.json.JSONArray

/**
 * Reads the licences bundled as raw JSON arrays (one file a module, each entry holding the fields
 * of LicenseInfo) into the list that LicenseActivity.getIntent takes.
 */
object LicenseReader {

    /**
     * The app's own list and those of its modules.
     */
    private val appLicenses = intArrayOf(
        R.raw.attribution_licenses,
        R.raw.ota_licenses,
        R.raw.push_licenses,
        R.raw.uikit_licenses,
        R.raw.whn_geo_licenses
    )

    /**
     * Every listed file is opened, so a missing raw resource throws Resources.NotFoundException
     * and nothing is returned.
     */
    @JvmStatic
    fun read(context: Context): ArrayList<LicenseInfo> {
        val licenses = ArrayList<LicenseInfo>()
        for (rawId in appLicenses) {
            // use closes the stream even when reading fails; each file is read whole into memory
            // before parsing.
            val json = context.resources.openRawResource(rawId).bufferedReader().use { it.readText() }
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val entry = array.getJSONObject(i)
                // getString throws JSONException for a missing field, and valueOf throws
                // IllegalArgumentException for an unknown type name, so one bad entry fails the
                // whole read.
                licenses += LicenseInfo(
                    entry.getString("packageName"),
                    entry.getString("project"),
                    LicenseType.valueOf(entry.getString("type")),
                    entry.getString("organization"),
                    entry.getString("year")
                )
            }
        }
        return licenses
    }
}
