/*
 * Builds a Retrofit instance for the online geocoding fallback, using its configured base URL and
 * a Gson converter that parses GeocodingResponse through the custom streaming adapter.
 */
package geocoding.client

import app.geo.config.ConfigHolder
import com.google.gson.GsonBuilder
import geocoding.model.GeocodingResponse
import geocoding.parser.GeocodingResponseAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitGeocodingFactory {

    fun retrofitGeocodingRestApi(): Retrofit {
        val config = ConfigHolder.config
        val baseUrl = config.onlineGeocodingFallback?.baseUrl ?: ""
        // nullSafe wraps the adapter so a JSON null yields a null response without calling read.
        val gson = GsonBuilder()
            .registerTypeAdapter(GeocodingResponse::class.java, GeocodingResponseAdapter().nullSafe())
            .create()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
