/*
 * Declares the search call: a GET to searchJSON, resolved against the client's base URL, with q,
 * maxRows and username sent as query parameters.
 */
package com.example.earthepisode.GeoNamingClasses;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeoNamesService {
    @GET("searchJSON")
    Call<SearchResult> getGeoResults(
            @Query("q") String q,
            @Query("maxRows") String maxRows,
            @Query("username") String username
    );
}
