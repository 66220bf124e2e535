package com.example.earthepisode.Models.EarthDistance

/** A place of an earth event with its coordinates and time. */
data class EarthEventPlace(
    val placename: String?,
    val latitude: String?,
    val longitude: String?,
    val time: String?
)
