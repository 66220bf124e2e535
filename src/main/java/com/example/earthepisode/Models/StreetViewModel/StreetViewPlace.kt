package com.example.earthepisode.Models.StreetViewModel

/** A street view place of a category (StreetView360.json); linkUrl is its 360 image. */
data class StreetViewPlace(
    val category: String?,
    val place: String?,
    val place_latitude: String?,
    val place_longitude: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val linkUrl: String?
)
