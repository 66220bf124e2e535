package com.example.earthepisode.Models.StreetViewModel

/** A street view category and its image (StreetViewCategories.json "Cat", "Links"). */
data class StreetViewCategoryLinks(val category: String?, val imageLinks: String?)
