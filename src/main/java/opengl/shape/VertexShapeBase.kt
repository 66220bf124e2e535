/*
 * Base for vertex shapes, whose subclasses supply vertexBuffer; vertices comes from
 * ViewBindings.copyFloats on GlUtil.DEFAULT_VERTICES.
 */
package opengl.shape

import bindings.ViewBindings
import glutil.GlUtil
import java.nio.FloatBuffer

abstract class VertexShapeBase {

    abstract val vertexBuffer: FloatBuffer

    val vertices: FloatArray = ViewBindings.copyFloats(GlUtil.DEFAULT_VERTICES)
}
