/*
 * Base for flat shapes, each vertex holding two coordinates.
 */
package opengl.shape

abstract class PlanarShapeBase : VertexShapeBase() {
    public val coordsPerVertex = 2
}
