package com.example.earthepisode.AdsClasses

class AdsSettings {
    /**
     * Every member is a process-wide var held only in memory, so any screen can change it and all
     * values return to these defaults when the process restarts.
     */
    companion object AdsSettingsCompanion {
        var EarthEpisodeDecideToShowDialog = false
        var EarthEpisodeNotShowAppOpenForExitAndRatingCaseAndPrivacyCase =
            false
        var EarthEpisodeNotShowAppOpenForExitOpenCase = false
        /**
         * Click counters start at zero, and nothing in this file bounds or resets them.
         */
        var EarthEpisodeItemClickCountStreetViewCategory = 0
        var EarthEpisodeItemClickCountStreetViewCategoryPlaces = 0
        var EarthEpisodeItemClickCountEarthEventDetailsForBackPress = 0
        var EarthEpisodeItemClickCountWebCamsBackPress = 0
        var EarthEpisodeItemClickCountWebCamsOnClick = 0
        var EarthEpisodeItemClickCountPlanetDistance = 0
        var EarthEpisodeItemClickCountPlanetDetailsForBackPress = 0
        var EarthEpisodeItemClickCountBackpressLandMarkMap = 0
        var EarthEpisodeItemClickCountBackpressLandMarkCities = 0
        var EarthEpisodeItemClickCountBackpressLandMarkExploreCityPlaces = 0
        var EarthEpisodeItemClickCountBackpressShow360 = 0
        var appOpenIsDismissedForPostNotificationPermission = false

        var EarthEpisodeNotShowInterstitialFirstTime = false

        var onlyRequestOneTime = false

        var notSendingRequestForFirstTime = false

        var bingMapSatelliteKey = "YOUR_BING_MAPS_KEY"

        var geo_naming_search_key = "YOUR_GEO_NAMING_SEARCH_KEY"

//        :::::::::::::::::::::::::::::Application Ads Enable Var(Variable):::::::::::::::::::::::::::::

        var AdsEnable = true


    }
}
