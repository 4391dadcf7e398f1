package com.tormebex.nsdk.geolocation.domain.location.checker.injector

import android.content.Context
import availability.PlayServicesUtil.arePlayServicesAvailable

/**
 * Checks if Google Play Services (GMS) is available on the current device.
 */
val isPlayServicesAvailable: (Context) -> Boolean = { context ->
    arePlayServicesAvailable(context)
}
