package com.example.earthepisode.RetrofitClasses

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit with Gson for a service's base URL. The base URLs stay the services' own; the system
 * property [SERVER] (unset by default) sends every request to another server instead, keeping the
 * path and query and naming the service's host in the X-Original-Host header. Callbacks run on the
 * main thread, as Retrofit does on a device.
 */
object RetrofitClient {
    const val SERVER = "earthepisode.server"

    @JvmStatic
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val server = System.getProperty(SERVER)
            if (server.isNullOrEmpty()) chain.proceed(request) else {
                val to = server.toHttpUrl()
                val url = request.url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()
                chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url.host).build())
            }
        }
        .build()

    @JvmStatic
    fun getClient(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
}
