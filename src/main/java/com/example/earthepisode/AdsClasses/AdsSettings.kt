/*
 * Keeps app-wide ad state as mutable companion-object fields, so every caller shares one copy for
 * the life of the process: booleans that gate when ads show, per-screen click counters and key
 * strings. AppOpenAdManager reads AdsEnable to decide whether the splash app open request is sent
 * at all.
 */
package com.example.earthepisode.AdsClasses

class AdsSettings {
    companion object {
        var earthEpisodeDecideToShowDialog = false
        var earthEpisodeNotShowAppOpenForExitAndRatingCaseAndPrivacyCase =
            false
        var earthEpisodeNotShowAppOpenForExitOpenCase = false
        /**
         * Each counter starts at zero and is changed or compared only by code outside this class.
         */
        var earthEpisodeItemClickCountStreetViewCategory = 0
        var earthEpisodeItemClickCountStreetViewCategoryPlaces = 0
        var earthEpisodeItemClickCountEarthEventDetailsForBackPress = 0
        var earthEpisodeItemClickCountWebCamsBackPress = 0
        var earthEpisodeItemClickCountWebCamsOnClick = 0
        var earthEpisodeItemClickCountPlanetDistance = 0
        var earthEpisodeItemClickCountPlanetDetailsForBackPress = 0
        var earthEpisodeItemClickCountBackpressLandMarkMap = 0
        var earthEpisodeItemClickCountBackpressLandMarkCities = 0
        var earthEpisodeItemClickCountBackpressLandMarkExploreCityPlaces = 0
        var earthEpisodeItemClickCountBackpressShow360 = 0
        var appOpenIsDismissedForPostNotificationPermission = false

        var earthEpisodeNotShowInterstitialFirstTime = false

        var onlyRequestOneTime = false

        var notSendingRequestForFirstTime = false

        var bingMapSatelliteKey = "YOUR_BING_MAPS_KEY"

        var geo_naming_search_key = "YOUR_GEO_NAMING_SEARCH_KEY"

//        :::::::::::::::::::::::::::::Application Ads Enable Var(Variable):::::::::::::::::::::::::::::

        var AdsEnable = true


    }
}
