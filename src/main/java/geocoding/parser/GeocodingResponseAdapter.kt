/*
 * Streams a geocoding JSON reply and keeps only the top-level status and a country code, skipping
 * every other value. read creates an empty GeocodingResponse, lets parse fill it while walking
 * objects and arrays token by token, and turns any parsing exception into an IOException. write
 * emits nothing, so the adapter only serves deserialization.
 */
package geocoding.parser

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import geocoding.model.GeocodingResponse
import java.io.IOException

class GeocodingResponseAdapter : TypeAdapter<GeocodingResponse>() {

    /**
     * Consumes exactly one JSON object, so the reader must sit at its opening brace; the response
     * is mutated in place as keys are met.
     */
    private fun parse(reader: JsonReader, response: GeocodingResponse) {

        /**
         * {
         *     "results": [
         *     {
         *         "address_components": [
         *         {
         *             "long_name": "Castel Maggiore",
         *             "short_name": "Castel Maggiore",
         *             "types": [
         *             "locality",
         *             "political"
         *             ]
         *         },
         *         ...
         */
        reader.beginObject()
        while (reader.hasNext()) {
            // Top-level keys other than status and results are skipped whole with skipValue, so
            // extra fields do not disturb parsing.
            when (reader.nextName() ?: "") {
                "status" -> response.status = reader.nextString()
                "results" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        reader.beginObject()
                        // Reset for every result, so one result's country never carries into the
                        // next.
                        var country: String? = null

                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "address_components" -> {
                                    reader.beginArray()
                                    country = null
                                    while (reader.hasNext()) {
                                        reader.beginObject()
                                        // Tracks the short_name of the current component only; a
                                        // fresh component starts again at null.
                                        var shortName: String? = null
                                        while (reader.hasNext()) {
                                            when (reader.nextName()) {
                                                "short_name" -> {
                                                    shortName = reader.nextString()
                                                }

                                                "types" -> {
                                                    reader.beginArray()
                                                    while (reader.hasNext()) {
                                                        val type = reader.nextString()
                                                        // The country comes from the short_name already read
                                                        // in the same component, so order matters:
                                                        // {"short_name":"IT","types":["country"]} gives
                                                        // "IT", while the same fields with types first leave
                                                        // country null.
                                                        if ("country" == type) {
                                                            country = shortName
                                                        }
                                                    }
                                                    reader.endArray()
                                                }

                                                else -> {
                                                    reader.skipValue()
                                                }
                                            }
                                        }
                                        reader.endObject()
                                    }
                                    reader.endArray()
                                }

                                else -> {
                                    reader.skipValue()
                                }
                            }
                        }
                        reader.endObject()
                        // Every result overwrites countryCode, so the last result decides: results
                        // [one with IT, one without a country component] end with countryCode
                        // null.
                        response.countryCode = country
                    }
                    reader.endArray()
                }

                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
    }

    /**
     * Wrapping in IOException means callers see one exception type even for IllegalStateException
     * from unexpected token types.
     */
    override fun read(reader: JsonReader): GeocodingResponse {
        val response = GeocodingResponse()
        try {
            parse(reader, response)
        } catch (e: Exception) {
            throw IOException(e)
        }
        return response
    }

    override fun write(writer: JsonWriter, value: GeocodingResponse) {
        // do nothing
    }
}
