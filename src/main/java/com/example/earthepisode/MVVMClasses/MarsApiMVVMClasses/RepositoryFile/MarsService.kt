/*
 * Retrofit description of the rover-photos request: the rover fills the path, and sol and the key
 * go in the query.
 */
package com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.RepositoryFile

import marsmodels.MarsPhotosResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** NASA Mars rover photos, relative to https://api.nasa.gov/mars-photos/api/v1/. */
interface MarsService {
    /**
     * For example, rover "curiosity" with sol 1000 requests rovers/curiosity/photos?sol=1000 plus
     * the api_key parameter.
     */
    @GET("rovers/{rover}/photos")
    fun getMarsPhotos(
        @Path("rover") rover: String,
        @Query("sol") sol: Int,
        @Query("api_key") apiKey: String
    ): Call<MarsPhotosResponse>
}
