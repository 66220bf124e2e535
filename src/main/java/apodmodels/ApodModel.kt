package apodmodels

/** NASA's astronomy picture of the day: the fields the APOD screen shows. */
data class ApodModel(
    val title: String?,
    val date: String?,
    val explanation: String?,
    val url: String?
)
