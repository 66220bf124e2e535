/*
 * Loads and shows one app open ad for the splash screen, then moves the user on to the next
 * screen. A caller first runs loadEarthEpisodeStartSplashAppOpenAd, which stores the loaded ad and
 * its load time. showEarthEpisodeStartForSplashAppOpenAd then shows that ad only if it is under
 * four hours old and no ad is on screen. The companion flags isRequestSent and isDisplayingAd are
 * shared by all instances, so a load or display started by one manager blocks another. Skipped
 * requests, skipped shows, dismissals and show failures all end in startNextActivity.
 */
package com.example.earthepisode.AdsClasses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import callbacks.AdLoadCallback
import com.example.earthepisode.Activities.DashBoard.MainActivity
import com.example.earthepisode.Activities.Localization.LanguagesActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdManager(private val activity: Activity) {
    /**
     * Holds the last loaded ad. It is cleared on dismissal, so null means nothing has loaded or
     * the ad was already shown.
     */
    private var startOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds of the last successful load. At 0, the age check in callForLoadingTime
     * fails, since the difference from now is far above any hour limit.
     */
    private var adLoadingTime: Long = 0

    companion object AppOpenAdManagerCompanion {
        /**
         * Set by any failed load, skipped show or failed show, and never cleared in this class.
         */
        var checkSplashAppOpenNotLoadOrNotShow = false
        var isDisplayingAd: Boolean = false
        /**
         * Both load callbacks clear this flag, so it stays true only while a request is in flight.
         * Because it lives in the companion, it blocks requests from every instance.
         */
        var isRequestSent = false
    }
    private  var callBackLoading:AppOpenAd.AppOpenAdLoadCallback? = null
    private val TAG = "StartAdLogs:"






    /**
     * Example: for hours 4 the limit is 14,400,000 ms. An ad loaded 3 hours ago is 10,800,000 ms
     * old, which is below the limit, so the result is true.
     */
    private fun callForLoadingTime(hours: Long): Boolean {
        val dateDifference: Long = Date().time - adLoadingTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * hours
    }


    fun isStartAdAvailable(): Boolean {
        return startOpenAd != null && callForLoadingTime(4)
    }












    //::::::::::::::::::::::::::::::::::::For Splash Activity Ads Methods::::::::::::::::::::::::::::::::



    fun loadEarthEpisodeStartSplashAppOpenAd(
        splashAppOpenLoadEarthEpisodeInterface: AdLoadCallback) {
        // Returning here neither calls the listener nor navigates, and it leaves the cached ad for
        // the show method.
        if (isStartAdAvailable()) {
            Log.d(TAG, "Ad is available App Open Ad ")
            return
        } else {

            Log.d(TAG, "Ad requesting App Open Ad ")
            // The callback is stored before the request, so the !! at the load call always finds
            // it set.
            callBackLoading = object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)

                    Log.d(TAG, "onAppOpenAdLoaded")
                    startOpenAd = ad
                    adLoadingTime = Date().time
                    isRequestSent = false
                    splashAppOpenLoadEarthEpisodeInterface.onAdLoadListener(ad)

                }

                override fun onAdFailedToLoad(e: LoadAdError) {
                    super.onAdFailedToLoad(e)
                    checkSplashAppOpenNotLoadOrNotShow = true

                    Log.d(TAG, "onAppOpenAdFailedToLoad : Error : $e")
                    isRequestSent = false
                    splashAppOpenLoadEarthEpisodeInterface.onAdFailureListener(e)

                }
            }

            //Purchase Subscription Check

            val PurchaseStatus = PurchaseStatus(activity)

            // True only if none of the subscriptions has been purchased
            val noSubscriptionPurchased =
                PurchaseStatus.shouldShowAds() &&  PurchaseStatus.YearlyPurchasedAds() &&  PurchaseStatus.MonthlyPurchasedAds() && PurchaseStatus.WeeklyPurchasedAds()

            // One purchased plan turns its term false, so the request is skipped and the user goes
            // straight to the next screen.
            if (noSubscriptionPurchased)
            {

                if (!isRequestSent ) {
                    Log.d(TAG, "loadThreeDMapStartAppOpenAd: sending request")
                    try{
                        // With ads disabled, no request is made and the splash moves on
                        // immediately.
                        if (AdsSettings.AdsEnable) {
                            Log.d("vbvbvbbghhx", "loadEarthEpisodeStartSplashAppOpenAd send the requst: "+AdsSettings.AdsEnable)
                            val request12: AdRequest = AdRequest.Builder().build()
                            AppOpenAd.load(activity,JourneyAnalytics.splash_admob_app_open_ad_inApp,request12,1,
                                callBackLoading!!)
                            // This is set only after load returns. If load throws, the catch
                            // leaves the flag false and starts the next screen.
                            isRequestSent = true
                        } else {
                            startNextActivity(activity)
                            Log.d("vbvbvbbghhx", "loadEarthEpisodeStartSplashAppOpenAd not send the request: "+AdsSettings.AdsEnable)

                        }
                    }
                    catch (ex:Exception){
                        Log.d(TAG, "loadEarthEpisodeStartSplashAppOpenAd: ")
                        startNextActivity(activity)
                    }
                } else {
                    // The running load reports to the manager that sent it, not to this one.
                    Log.d(TAG, "loadThreeDMapStartAppOpenAd: Not sending request")
                    startNextActivity(activity)
                }
            } else {
                Log.d(TAG, "loadStartAppOpenAd: Purchased")
                startNextActivity(activity)
            }
        }
    }








    fun showEarthEpisodeStartForSplashAppOpenAd(activity: Activity,) {

        // A visible ad, or an absent or stale one, skips the ad, marks it as not shown and moves
        // on.
        if (isDisplayingAd || !isStartAdAvailable()) {
            Log.d(TAG, "Can not show ad.")
            checkSplashAppOpenNotLoadOrNotShow = true

            startNextActivity(activity)

            return
        }


        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the ad makes isStartAdAvailable false, so one loaded ad is shown at
                    // most once.
                    startOpenAd = null
                    isDisplayingAd = false
                    startNextActivity(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: ")
                    checkSplashAppOpenNotLoadOrNotShow = true

                    startNextActivity(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    isDisplayingAd = true
                }

                override fun onAdClicked() {
                    super.onAdClicked()

                    JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_splash_ad_click_event", activity)

                }

                override fun onAdImpression() {
                    super.onAdImpression()

                    JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_splash_ad_impression_event", activity)

                }
            }
        startOpenAd?.show(activity)
        Log.d(TAG, "showStartAppOpenAd: Showing App open ad")
        startOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
    }


















 // Start Next Activity Manually

    fun startNextActivity(activity: Activity)
    {
        val sharedPref = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        // The flag starts false, so only the first call reaches LanguagesActivity. That call
        // writes true, and later calls open MainActivity.
        if (!sharedPref.getBoolean("UiTypeIntentFinal", false)) {
            val questions = Intent(activity, LanguagesActivity::class.java)
            questions.putExtra("ActivityType", "SplashActivityIntent")
            activity.startActivity(questions)
            // Finishing the calling activity removes it from the back stack in both branches.
            activity.finish()
            sharedPref.edit().putBoolean("UiTypeIntentFinal", true).apply()
        } else {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("ActivityFrom", "SplashActivityGeneralCase")
            activity.startActivity(intent)
            activity.finish()
        }

    }












}
