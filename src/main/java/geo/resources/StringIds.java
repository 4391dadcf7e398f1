/*
 * Holds int ids for geolocation strings. Four are literals, and whn_geo_no_browser_error takes its
 * value from R.string.
 */
package geo.resources;

public final class StringIds {
	public static final int whn_geo_disallowed = 2131820585;
	public static final int whn_geo_licenses = 2131820586;
	public static final int whn_geo_share_location = 2131820587;
	public static final int whn_geo_spinner = 2131820588;
	public static final int whn_geo_no_browser_error = R.string.whn_geo_no_browser_error;
}
