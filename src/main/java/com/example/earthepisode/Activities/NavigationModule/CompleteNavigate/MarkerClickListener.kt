/*
 * Marker tap handler that returns true for every tap, so osmdroid counts the tap as handled and
 * its default marker tap behaviour does not run.
 */
package com.example.earthepisode.Activities.NavigationModule.CompleteNavigate

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

// Consumes taps on the marker
class MarkerClickListener : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker?, mapView: MapView?): Boolean {
        return true
    }
}
