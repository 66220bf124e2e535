/*
 * Receives hotspot hits from the VR library and writes the ray and the hit hotspot to the debug
 * log.
 */
package com.example.earthepisode.Activities.LiveStreetView.StreetView

import android.util.Log
import b3.VRLibrary
import e3.Ray
import i3.Hotspot

internal class HotspotHitLogger : VRLibrary.HotspotListener {
    override fun onHotspotHit(hitHotspot: Hotspot, ray: Ray) {
        Log.d("Ray22", "Ray:$ray, hitHotspot:$hitHotspot")
    }
}
