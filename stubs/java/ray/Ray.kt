package ray

/** Stand-in for the 360 viewer's pick ray (not served): origin and direction of a look. */
class Ray(val origin: FloatArray = FloatArray(3), val direction: FloatArray = FloatArray(3)) {
    override fun toString() = "Ray(${origin.joinToString()} -> ${direction.joinToString()})"
}
