package com.example.earthepisode.RetrofitClasses

import models.SatelliteResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** n2yo's "above" search: satellites of a category within 70° of the sky over the observer (altitude 0). */
interface SatelliteApi {
    @GET("satellite/above/{lat}/{lng}/0/70/{category}/")
    fun getSatellite(
        @Path("lat") lat: Double,
        @Path("lng") lng: Double,
        @Path("category") categoryId: Int,
        @Query("apiKey") key: String
    ): Call<SatelliteResponse?>
}
