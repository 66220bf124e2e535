/*
 * Keeps one cached app open ad and shows it when the app returns to the foreground. The process
 * ON_START event drives onStart, which for most activities calls showEarthEpisodeStartAppOpenAd
 * and otherwise only preloads. The activity callbacks track the current activity so the ad has a
 * host to show on. Loading is gated by purchase checks, AdsSettings.AdsEnable and a shared
 * in-flight flag, and a loaded ad counts as usable for four hours. Dismissing a shown ad clears it
 * and at once requests the next one.
 */
package com.example.earthepisode.AdsClasses

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.example.earthepisode.Activities.SplashAndWelcome.SplashScreen
import com.example.earthepisode.Constant.PlayYoutubeVideosActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

class EarthEpisodeOpenAdManagerClass(private val myApplication: MyAppFirebase) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private var startOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds of the last successful load; it is compared with the current time in
     * callForLoadingTime.
     */
    private var adLoadingTime: Long = 0
    private val TAG: String = "StartForAppOpenResume:"
    companion object {
        /**
         * Kept in the companion, so these flags are shared by every instance of the class rather
         * than held per instance.
         */
        private var isDisplayingAd: Boolean = false
        private var isRequestSent: Boolean = false
    }
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
    /**
     * Host activity for show(); it is updated on every start or resume, so it follows whichever
     * activity is in front.
     */
    private var EarthEpisodeRunningActivity: Activity? = null
    private var callBackLoading: AppOpenAd.AppOpenAdLoadCallback? = null

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun callForLoadingTime(numHours: Long): Boolean {
        // Example with numHours 4: the limit is 14,400,000 ms. An ad loaded 3.5 hours ago gives
        // 12,600,000, which is below the limit, so the result is true. At 4 hours or more the
        // result is false.
        val dateDifference = Date().time - adLoadingTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < (numMilliSecondsPerHour * numHours)
    }

    /**
     * Requests an app open ad if none is loaded yet.
     */
    fun loadEarthEpisodeStartAppOpenAd() {
        // A cached, still-fresh ad means no new request is made.
        if (isStartAdAvailable()) {
            Log.d("gagavavkvda", "Ad is available App Open Ad ")
            return
        } else {
            Log.d("gagavavkvda", "Ad requesting App Open Ad ")
        }
        // Rebuilt on each call that gets past the availability check. Both outcomes clear
        // isRequestSent so a later call can request again.
        callBackLoading = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("gagavavkvda", "onAppOpenAdFailedToLoad : Error : $loadAdError")
                // Set true on every outcome where the ad will not stay on screen: this load
                // failure, and dismissal or show failure below.
                AdsSettings.appOpenIsDismissedForPostNotificationPermission = true
                isRequestSent = false
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                Log.d("gagavavkvda", "onAppOpenAdLoaded")
                startOpenAd = ad
                adLoadingTime = Date().time
                isRequestSent = false
            }
        }

        val obj = PurchaseStatus(myApplication)
        // All four PurchaseStatus checks must return true; otherwise no request is made.
        if (obj.shouldShowAds() && obj.YearlyPurchasedAds() && obj.MonthlyPurchasedAds() && obj.WeeklyPurchasedAds()){
            if (!isRequestSent) {
                Log.d("gagavavkvda", "loadThreeDMapStartAppOpenAd: sending request")
                try {
                    if (AdsSettings.AdsEnable) {
                        Log.d("bnbnbnbnbn", "loadEarthEpisodeStartAppOpenAd send request : ${AdsSettings.AdsEnable}")
                        AppOpenAd.load(myApplication,
                            JourneyAnalytics.admob_app_open_ad_inApp,
                            AdRequest.Builder().build(),
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                            callBackLoading!!)
                        // Set only after load returns without throwing. With the reset in both
                        // callbacks, this allows at most one pending request across all instances.
                        isRequestSent = true
                    } else {
                        Log.d("bnbnbnbnbn", "loadEarthEpisodeStartAppOpenAd not send the request : ${AdsSettings.AdsEnable}")
                    }
                } catch (e: Exception) {

                }

            }else{
                Log.d("gagavavkvda", "loadThreeDMapStartAppOpenAd: Not sending request")
            }
        }
        Log.d("gagavavkvda", "loadStartAppOpenAd: Purchased")
    }

    /**
     * Check if ad exists and can be shown.
     */
    fun isStartAdAvailable(): Boolean {
        // Both a cached ad and a load time under four hours old are needed. A stale ad still held
        // in startOpenAd counts as unavailable, so it triggers a new load.
        return startOpenAd != null && callForLoadingTime(4)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        EarthEpisodeRunningActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        EarthEpisodeRunningActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops the reference on destruction so no destroyed activity is held; the next started or
        // resumed activity sets it again.
        EarthEpisodeRunningActivity = null
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d("gagavavkvda", "OnLifecycleEvent onStop")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d("gagavavkvda", "OnLifecycleEvent onStart")
        when{
            JourneyAnalytics.shouldShowAdmobAppOpenAdd -> {
                // PlayYoutubeVideosActivity and SplashScreen never get the resume ad here; for
                // them the ad is only preloaded.
                when(EarthEpisodeRunningActivity) {
                    is PlayYoutubeVideosActivity -> {
                        Log.d("gagavavkvda", "onStart: Not Showing App open Resume AD")
                        loadEarthEpisodeStartAppOpenAd()
                    }
                    is SplashScreen -> {
                        Log.d("gagavavkvda", "onStart: Not Showing App open Resume AD")
                        loadEarthEpisodeStartAppOpenAd()
                    }
                    else -> {
                            Log.d("gagavavkvda", "onStart: Showing App open Resume AD")
                            // The two AdsSettings flags are one-shot: they are reset here, so only
                            // this return is skipped. The interstitial flag is left as it is.
                            if(JourneyAnalytics.isOpenAddShowCheckForInterstitial || AdsSettings.earthEpisodeNotShowAppOpenForExitAndRatingCaseAndPrivacyCase || AdsSettings.earthEpisodeNotShowAppOpenForExitOpenCase){
                                Log.d("gagavavkvda", "onStart not showing during interstitial add check: ")
                                AdsSettings.earthEpisodeNotShowAppOpenForExitAndRatingCaseAndPrivacyCase = false
                                AdsSettings.earthEpisodeNotShowAppOpenForExitOpenCase = false
                            }else{
                                Log.d("gagavavkvda", "onStart else part: ")
                                showEarthEpisodeStartAppOpenAd()
                            }
                    }
                }
            }
            else -> {
                // When shouldShowAdmobAppOpenAdd is false, no ad is shown, but the cache is still
                // kept filled.
                Log.d("gagavavkvda", "onStart: Not Showing App open Resume AD")
                loadEarthEpisodeStartAppOpenAd()
            }
        }
    }

    fun showEarthEpisodeStartAppOpenAd() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isDisplayingAd && isStartAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Clearing the ad makes isStartAdAvailable false, so the reload below
                        // really sends a request instead of returning early.
                        startOpenAd = null
                        isDisplayingAd = false
                        AdsSettings.appOpenIsDismissedForPostNotificationPermission = true
                        loadEarthEpisodeStartAppOpenAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                        // Leaves startOpenAd and isDisplayingAd as they are.
                        AdsSettings.appOpenIsDismissedForPostNotificationPermission = true
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Blocks a second show while this ad is on screen. It is reset only on
                        // dismissal.
                        isDisplayingAd = true

                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_app_open_resume_on_ad_click_event",myApplication)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_app_open_resume_on_ad_impression_event",myApplication)
                    }

                }

            // With no tracked activity the ad is not shown and stays cached for a later attempt.
            EarthEpisodeRunningActivity?.let {
                startOpenAd!!.show(it)
            }

            Log.d(TAG, "showStartAppOpenAd: Showing App open ad")

            startOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
        } else {
            Log.d(TAG, "Can not show ad.")
            // Fills the cache so the next foreground event may have an ad to show.
            loadEarthEpisodeStartAppOpenAd()
        }
    }

    fun clearAppOpenAd() {
        Log.d(TAG, "clearAppOpenAd: ")
        // With the ad cleared, the next show attempt finds nothing available and loads a fresh ad
        // instead.
        startOpenAd = null
    }

    fun clearAllOpenAd() {
        Log.d(TAG, "clearAllOpenAd: ")
        startOpenAd = null

    }


}
