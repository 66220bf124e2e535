package com.example.earthepisode.Models.EarthDistance.LandMarks

/** A landmark city of a country with the country's flag code (LandMarksCities.json). */
data class CountryLandmarks(val countries: String?, val cities: String?, val flags: String?)
