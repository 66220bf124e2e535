/*
 * Copies the ads configuration from the realtime database into JourneyAnalytics fields each time
 * the listened node changes. Database errors are only logged.
 */
package com.example.earthepisode.AdsClasses

import android.util.Log

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class AdIdsListener : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        Log.i("LoadAds", error.message)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Null when the node is absent. JourneyAnalytics then keeps its current values.
        val adsConfig: AdsConfig? = snapshot.getValue(AdsConfig::class.java)
        adsConfig?.let {
            Log.d("MYTOKENNEW: ", " Called ")
            // Set only once a snapshot decodes into AdsConfig, so it stays false while the node is
            // missing.
            JourneyAnalytics.haveGotSnapshot = true
            JourneyAnalytics.current_counter = adsConfig.current_counter
            JourneyAnalytics.next_ads_time = adsConfig.next_ads_time.toLong()
            JourneyAnalytics.shouldShowAdmob = adsConfig.isShouldShowAdmob
        }
    }
}
