package com.example.earthepisode.Models.EarthDistance.LandMarks

/** One row of the landmark countries list (LandMarksCountries.json "countries"). */
data class CountryNameInfo(val countryName: String?)
