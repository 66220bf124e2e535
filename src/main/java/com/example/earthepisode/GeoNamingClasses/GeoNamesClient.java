/*
 * Builds and caches one Retrofit instance for the place search endpoint, with JSON mapped by Gson
 * and callbacks posted to the main thread. Only the first call builds that instance. Later calls
 * return the cached one, so the timeouts and logging set on those calls have no effect.
 */
package com.example.earthepisode.GeoNamingClasses;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.earthepisode.RetrofitClasses.RetrofitClient;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GeoNamesClient {
    private static Retrofit retrofit;
    private static final String BASE_URL = "https://api.geonames.org/";

    public static Retrofit getInstance(Context context){
        // Built on the app's shared client, so the one server setting applies here too.
        OkHttpClient.Builder client = RetrofitClient.getHttpClient().newBuilder();
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.readTimeout(30,TimeUnit.SECONDS);
        client.readTimeout(30,TimeUnit.SECONDS);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // The BODY level logs full request and response bodies, including the query text and the
        // username parameter.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        client.addInterceptor(httpLoggingInterceptor);

        if (retrofit == null) {
            // The executor posts each enqueue callback to the main looper, so UI updates made in
            // those callbacks need no extra thread hop.
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                    .build();
        }

        return retrofit;
    }
}
