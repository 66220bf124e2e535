package com.example.earthepisode.GeoNamingClasses;

import of.Call;
import qf.GET;
import qf.Query;

public interface GeoNamesService {
    /**
     * Relative path, resolved against the base URL set in GeoNamesClient.
     */
    @GET("searchJSON")
    Call<SearchResult> getGeoResults(
            @Query("q") String q,
            @Query("maxRows") String maxRows,
            @Query("username") String username
    );
}
