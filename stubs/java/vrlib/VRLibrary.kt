package vrlib

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import bitmapprovider.BitmapProvider
import hotspot.Hotspot
import hotspotlistener.HotspotListenerWrapper
import ray.Ray

/**
 * Stand-in for the 360 viewer library (MD360Player, a renderer; not served). It draws nothing: it
 * keeps its settings, asks the bitmap provider for the panorama when built, and holds the bitmap
 * the app hands back through the provider's callback.
 */
class VRLibrary private constructor(val builder: Builder, val surfaceView: GLSurfaceView) {

    /** Area of the panorama in bitmap pixels, set by the app when the bitmap arrives. */
    val viewBounds = RectF()

    /** The panorama the app handed over, or null before it arrives. */
    val bitmap: Bitmap?
        get() = builder.bitmapProvider?.callback?.cachedBitmap?.get()

    interface BitmapListener {
        fun onProvideBitmap(callback: BitmapProvider.Callback)
    }

    interface HotspotListener {
        fun onHotspotHit(hitHotspot: Hotspot, ray: Ray)
    }

    class Builder(val activity: Activity) {
        var sourceId = 0
        var projection = 0
        var displayMode = 0
        var hotSpotsEnabled = false
        var bitmapProvider: BitmapProvider? = null
        var hotspotListener: HotspotListenerWrapper? = null

        fun sourceId(id: Int) = apply { sourceId = id }
        fun projection(mode: Int) = apply { projection = mode }
        fun displayMode(mode: Int) = apply { displayMode = mode }
        fun hotSpotsEnabled(enabled: Boolean) = apply { hotSpotsEnabled = enabled }
        fun bitmapProvider(provider: BitmapProvider) = apply { bitmapProvider = provider }
        fun hotspotListener(listener: HotspotListenerWrapper) = apply { hotspotListener = listener }

        /**
         * Builds the viewer on the surface. As a renderer would once its surface is ready, it asks
         * the provider for the panorama afterwards, on the main thread.
         */
        fun build(surfaceView: GLSurfaceView): VRLibrary {
            val library = VRLibrary(this, surfaceView)
            Handler(Looper.getMainLooper()).post { bitmapProvider?.provide() }
            return library
        }
    }
}
