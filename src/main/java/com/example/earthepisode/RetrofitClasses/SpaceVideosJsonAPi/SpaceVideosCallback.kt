package com.example.earthepisode.RetrofitClasses.SpaceVideosJsonAPi

import retrofit2.Response

/** Receives a space video's file list (the links in its collection.json). */
interface SpaceVideosCallback {
    fun onResponse(response: Response<MutableList<String>>)
    fun onFailure(error: String)
}
