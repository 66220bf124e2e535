/*
 * A marker click listener that returns true, reporting each marker tap to osmdroid as already
 * handled.
 */
package com.example.earthepisode.Activities.StreetViewModule

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class MarkerClickListener : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker?, mapView: MapView?): Boolean {

        return true
    }
}
