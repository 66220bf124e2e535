package com.example.earthepisode.Models.EarthDistance

/** The figures of one planet (Planets.json). */
data class PlanetInfo(
    val planetName: String?,
    val orbitDistance: String?,
    val orbitVelocity: String?,
    val orbitEccentricity: String?,
    val equatorialRadius: String?,
    val equatorialCircumference: String?,
    val volume: String?,
    val density: String?,
    val mass: String?,
    val surfaceArea: String?,
    val surfaceGravity: String?,
    val escapeVelocity: String?,
    val description: String?
)
