package com.example.earthepisode.Models.EarthDistance.LandMarks

/** One page of the landmark image slider. */
data class LandMarkImage(val imageUrl: String?)
