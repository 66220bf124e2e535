package epicmodels

/** One EPIC natural-colour image: its capture time ("2015-10-31 00:36:33") and image name. */
data class EpicImage(
    val date: String?,
    val image: String?
)
