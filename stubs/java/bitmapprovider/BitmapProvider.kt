package bitmapprovider

import android.graphics.Bitmap
import java.lang.ref.SoftReference
import vrlib.VRLibrary

/**
 * Stand-in for the 360 viewer's bitmap provider (not served): asks the app's listener for the
 * panorama through a callback that holds the bitmap the app hands back.
 */
class BitmapProvider(private val listener: VRLibrary.BitmapListener) {

    var callback: BitmapCallback? = null
        private set

    /** What the listener receives; the app hands its bitmap back through it. */
    interface Callback

    /** The callback with the largest side the viewer takes and the bitmap the app handed back. */
    class BitmapCallback(val size: Int) : Callback {
        var cachedBitmap: SoftReference<Bitmap>? = null
    }

    fun provide() {
        val next = BitmapCallback(MAX_TEXTURE_SIZE)
        callback = next
        listener.onProvideBitmap(next)
    }

    companion object {
        const val MAX_TEXTURE_SIZE = 2048
    }
}
