/*
 * Holds one OnlineGeocoder, built from the global config, a StringReplacer and a Retrofit-created
 * GeocodeApi.
 */
package geocoding.client

import app.animation.StringReplacer
import app.geo.config.ConfigHolder
import geo.geocode.GeocodeApi
import geo.geocode.OnlineGeocoder

object GeocodingClientHolder {

    private val client: OnlineGeocoder

    /**
     * Runs once, on first access to the object, so the config in effect then is baked into the
     * client for the process lifetime.
     */
    init {
        val config = ConfigHolder.config
        val urlExpander = StringReplacer()
        val api = RetrofitGeocodingFactory.retrofitGeocodingRestApi().create(GeocodeApi::class.java)
        client = OnlineGeocoder(config, urlExpander, api)
    }

    fun getRetrofitGeocodingClientRest(): OnlineGeocoder {
        return client
    }
}
