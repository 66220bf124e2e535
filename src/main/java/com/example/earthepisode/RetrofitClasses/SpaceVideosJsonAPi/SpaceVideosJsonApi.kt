package com.example.earthepisode.RetrofitClasses.SpaceVideosJsonAPi

import android.os.Handler
import android.os.Looper
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** Asks a NASA image-library item's folder for its file list and hands it to the callback. */
object SpaceVideosJsonApi {

    interface SpaceVideosFilesService {
        @GET("collection.json")
        fun getFiles(): Call<MutableList<String>>
    }

    /** [itemUrl] is the item's folder, ending in "/"; the callback runs on the main thread. */
    @JvmStatic
    fun get_Space_Videos_links(callback: SpaceVideosCallback, itemUrl: String) {
        val main = Handler(Looper.getMainLooper())
        RetrofitClient.getClient(itemUrl).create(SpaceVideosFilesService::class.java).getFiles()
            .enqueue(object : Callback<MutableList<String>> {
                override fun onResponse(call: Call<MutableList<String>>, response: Response<MutableList<String>>) {
                    main.post { callback.onResponse(response) }
                }

                override fun onFailure(call: Call<MutableList<String>>, t: Throwable) {
                    main.post { callback.onFailure(t.message.toString()) }
                }
            })
    }
}
