/*
 * Retrofit declaration of the place search: the key goes in the Authorization header, and the
 * category, coordinate and result cap go in the query.
 */
package com.example.earthepisode.MVVMClasses.NearbyApiMVVMClasses.RepositoryFile

import models.NearbyPlacesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Foursquare place search (base URL https://api.foursquare.com/v3/). */
interface NearbyService {
    /**
     * Each call makes one GET; limit sets the most places returned.
     */
    @GET("places/search")
    fun getNearbyPlaces(
        @Header("Authorization") apiKey: String,
        @Query("query") query: String,
        @Query("ll") latLng: String,
        @Query("limit") limit: Int
    ): Call<NearbyPlacesResponse>
}
