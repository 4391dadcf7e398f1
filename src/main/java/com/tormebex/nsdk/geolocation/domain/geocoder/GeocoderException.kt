/*
 * Wraps any exception as the cause of a geocoder error.
 */
package com.tormebex.nsdk.geolocation.domain.geocoder

class GeocoderException(cause: Exception) : Exception(cause)
