package models

/** One dashboard module row: its index (what a tap reports), name and description strings, icon. */
class DashboardModule(
    val moduleIndex: Int,
    @JvmField val moduleName: Int,
    @JvmField val moduleDescription: Int,
    val moduleImage: Int
)
