/*
 * Holds a swappable factory turning a Context into an availability check, by default a
 * LocationManagerAvailability.
 */
package com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.provider

import android.content.Context
import availability.AvailabilityCheck
import availability.LocationManagerAvailability

object LocationAvailabilityCheckerProvider {
    var provide: (Context) -> AvailabilityCheck = { LocationManagerAvailability(it) }
}
