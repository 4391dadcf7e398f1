/*
 * Plain coordinate pair copied from a Location, with value equality from the data class.
 */
package geo.location

data class LatLong(val latitude: Double, val longitude: Double) {}
