package com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.RepositoryFile

import spacevideomodels.SpaceVideosResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** NASA image and video library search, relative to https://images-api.nasa.gov/. */
interface SpaceVideosService {
    @GET("search")
    fun getSpaceVideos(@Query("q") query: String, @Query("media_type") mediaType: String): Call<SpaceVideosResponse>
}
