/*
 * Handles marker taps by returning true for every one, which reports the tap as consumed without
 * any other action.
 */
package com.example.earthepisode.Activities.LandMarksModule

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class MarkerClickListener : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker?, mapView: MapView?): Boolean {
        return true
    }
}
