package opengl.shape

import android.opengl.GLES20
import com.google.android.gms.internal.ads.tp
import glutil.GlUtil
import java.nio.FloatBuffer

class FullScreenQuad : PlanarShapeBase() {
    companion object {
        /**
         * A "full" square, extending from -1 to +1 in both dimensions. When the model/view/projection
         * matrix is identity, this will exactly cover the viewport.
         */
        val QUAD_VERTICES = floatArrayOf(
            -1.0f, -1.0f,  // 0 bottom left
            1.0f, -1.0f,  // 1 bottom right
            -1.0f, 1.0f,  // 2 top left
            1.0f, 1.0f // 3 top right
        )
    }

    /**
     * 8 is the float count of QUAD_VERTICES, four vertices of two floats each. clear() rewinds
     * position to 0 after put, so the data is read from the start.
     */
    override val vertexBuffer: FloatBuffer = tp.b(8).apply {
        put(QUAD_VERTICES)
        clear()
    }

    fun draw() {
        GlUtil.checkGlError("glDrawArrays start")
        // 8 / 2 = 4 vertices. A strip over 0-1-2 and 1-2-3 covers the quad. Vertex attributes must
        // already be bound, since draw sets none.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexBuffer.limit() / coordsPerVertex)
        GlUtil.checkGlError("glDrawArrays end")
    }
}
