/*
 * A location callback that passes each result on to the base LocationCallback and does nothing
 * more.
 */
package com.example.earthepisode.Activities.GpsToolsModule.SpeedometerModule

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class SpeedoMeterLocationCallback : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
    }
}
