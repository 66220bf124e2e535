/*
 * Gson targets for the forecast JSON. @SerializedName maps snake_case keys such as dt_txt,
 * temp_min and temp_max onto camelCase properties.
 */
package com.example.earthepisode.Models.WeatherModel

import com.google.gson.annotations.SerializedName

/** OpenWeather's 5-day / 3-hour forecast answer (temperatures in Kelvin). */
data class WeatherResponse(
    val city: City?,
    val list: List<ForecastEntry>
)

data class City(val name: String?, val country: String?)

/**
 * One entry of list, with its own main figures, weather conditions and wind.
 */
data class ForecastEntry(
    val dt: Long,
    val main: Main,
    val weather: List<Weather>,
    val wind: Wind?,
    @SerializedName("dt_txt") val dtTxt: String?
)

data class Main(
    val temp: Double,
    @SerializedName("temp_min") val tempMin: Double,
    @SerializedName("temp_max") val tempMax: Double,
    val humidity: Int
)

data class Weather(val id: Int, val main: String?, val description: String?, val icon: String?)

data class Wind(val speed: Double)
