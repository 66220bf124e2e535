/*
 * Application subclass that, on process start, publishes itself and an app open ad manager through
 * companion fields and subscribes to the ADS_IDS database node. insert_id_into_firebase is the
 * reverse path: it writes the in-memory JourneyAnalytics ad settings back to that node.
 */
package com.example.earthepisode.AdsClasses

import android.app.Application
import android.os.StrictMode

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class MyAppFirebase :Application(){

    private fun get_id_from_firebase() {
        val database  = Firebase.database.getReference("ADS_IDS")
        // addValueEventListener stays registered, so later edits to ADS_IDS reach JourneyAnalytics while
        // the process lives.
        database.addValueEventListener(AdIdsListener())
    }
    fun insert_id_into_firebase() {
        val database  = Firebase.database.getReference("ADS_IDS")
        // Overwrites the whole ADS_IDS node with the current JourneyAnalytics values.
        database.setValue(
            AdsConfig(JourneyAnalytics.appid_admob_inApp,
            JourneyAnalytics.banner_admob_inApp,
            JourneyAnalytics.interstitial_admob_inApp,
            JourneyAnalytics.admob_app_open_ad_inApp,
            JourneyAnalytics.splash_admob_app_open_ad_inApp,
            JourneyAnalytics.native_admob_inApp,
            JourneyAnalytics.current_counter,
            JourneyAnalytics.next_ads_time.toDouble(),
            JourneyAnalytics.shouldShowAdmob,
            JourneyAnalytics.shouldShowAdmobAppOpenAdd))
    }

    override fun onCreate() {
        super.onCreate()
            EarthEpisodeApplication = this
            // A VmPolicy builder with no detect or penalty calls yields an empty policy, replacing
            // any VM policy set earlier.
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .build()
            )
            // Its init block registers activity callbacks and a process lifecycle observer. It is
            // created in onCreate so it is in place before any activity starts.
            earthEpisodeOpenAds = EarthEpisodeOpenAdManagerClass(this)
            get_id_from_firebase()

    }

    companion object {
        var EarthEpisodeApplication: MyAppFirebase? = null
        var earthEpisodeOpenAds: EarthEpisodeOpenAdManagerClass? = null
        fun getStr(id: Int) : String {
            // The !! throws if this is called before onCreate has set EarthEpisodeApplication.
            return EarthEpisodeApplication!!.getString(id)
        }
    }
}
