package hotspotlistener

import hotspot.Hotspot
import ray.Ray
import vrlib.VRLibrary

/** Stand-in for the 360 viewer's hotspot listener wrapper (not served): passes hits on. */
class HotspotListenerWrapper(private val listener: VRLibrary.HotspotListener) {
    fun onHotspotHit(hitHotspot: Hotspot, ray: Ray) = listener.onHotspotHit(hitHotspot, ray)
}
