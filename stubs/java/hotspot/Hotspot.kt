package hotspot

/** Stand-in for the 360 viewer's hotspot (not served): a named spot on the panorama. */
class Hotspot(val title: String? = null) {
    override fun toString() = "Hotspot($title)"
}
