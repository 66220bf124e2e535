package com.example.earthepisode.Models.EarthDistance.LandMarks

/** A landmark place of a city (landmarkcitiesplacesdata.json); the image links are file ids. */
data class LandMarkPlace(
    val countryName: String?,
    val latitude: String?,
    val longitude: String?,
    val placename: String?,
    val description: String?,
    val imageUrl1: String?,
    val imageUrl2: String?
)
