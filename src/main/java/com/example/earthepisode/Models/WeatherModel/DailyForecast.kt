package com.example.earthepisode.Models.WeatherModel

/** One day card of the weather screen: weekday, icon code and the day's min/max in Kelvin. */
data class DailyForecast(
    val day: String?,
    val icon: String?,
    val minTemp: Double,
    val maxTemp: Double
)
