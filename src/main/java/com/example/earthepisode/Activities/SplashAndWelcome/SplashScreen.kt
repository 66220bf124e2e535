/*
 * Runs the splash flow, which chooses the map and place-search keys, sets up Firebase and ad
 * consent, and loads and shows an app-open ad. onCreate calls initializeViews, which reads
 * preferences, builds the ad manager and fills the key pools, and only then calls
 * initializeAdmobWithConsent, because every later step uses those fields. If consent allows ads,
 * MobileAds is initialized once and the app-open ad is loaded; the activity's AdLoadCallback
 * handlers for success and failure both end in assignKeysAndMoveNext. Any other consent result
 * calls that method directly. On a first run it picks keys from the shared counter held in
 * JourneyAnalytics, stores them in AdsSettings and in preferences, advances the counter in
 * Firebase, and then shows the ad.
 */
package com.example.earthepisode.Activities.SplashAndWelcome

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.SplashScreenBinding
import callbacks.AdLoadCallback
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdmobConsentManager
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.AppOpenAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.ump.FormError
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import abtesting.AbTestingFetcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

class SplashScreen : AppCompatActivity(), AdLoadCallback {

    /**
     * The chosen key pair, set by getMapBoxKeyFromCounterCheck or by the random branch of
     * updateEarthEpisodeCounterVarFromFirebase.
     */
    var myBingMapSatelliteKeys: String ?= null
    var myGeoNamingSearchPlacesKeys: String ?= null
    /**
     * Pools for random picks, filled once in AddKeysInTheList during initializeViews. Every pick
     * uses nextInt(size), which throws on an empty list, so they must be filled before any key is
     * chosen.
     */
    private var listOfBingMapKeys = ArrayList<String>()
    private var listOfGeoNamingSearchKeys = ArrayList<String>()
    private lateinit var binding: SplashScreenBinding
    /**
     * Read from "FirstTimeRun", which defaults to true. Only the stored preference is cleared
     * later; this field keeps its value for the rest of this activity's life.
     */
    var onlyRunFirstTime = false
    lateinit var earthEpisodeSplashAppOpenAdManagerClass: AppOpenAdManager
    private lateinit var sharedEpisodePreferences: SharedPreferences

    /**
     * getAndSet makes initializeAdMobLoadAds run at most once per instance, even if the consent
     * callback fires more than once.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    // Function to add keys in list
    private fun AddKeysInTheList() {

        // Adding Keys In the List of Bing Map
        listOfBingMapKeys.add(JourneyAnalytics.bingMap_access_token_1)
        listOfBingMapKeys.add(JourneyAnalytics.bingMap_access_token_2)
        listOfBingMapKeys.add(JourneyAnalytics.bingMap_access_token_3)
        listOfBingMapKeys.add(JourneyAnalytics.bingMap_access_token_4)
        listOfBingMapKeys.add(JourneyAnalytics.bingMap_access_token_5)

        // Adding Keys In the List of Geo Naming Search
        listOfGeoNamingSearchKeys.add(JourneyAnalytics.geo_naming_location_search_key_1)
        listOfGeoNamingSearchKeys.add(JourneyAnalytics.geo_naming_location_search_key_2)
        listOfGeoNamingSearchKeys.add(JourneyAnalytics.geo_naming_location_search_key_3)
        listOfGeoNamingSearchKeys.add(JourneyAnalytics.geo_naming_location_search_key_4)

    }

    // Pick the keys matching the current counter, or random ones for any other counter value
    private fun getMapBoxKeyFromCounterCheck(): Array<Any>
    {

        // Example: a counter of 3 selects map token 3 and search key 3, while 0 or 6 falls to the
        // random branch. There are four search keys, and counter 5 reuses the first one.
        when (JourneyAnalytics.current_counter) {
            1 -> {
                myBingMapSatelliteKeys = JourneyAnalytics.bingMap_access_token_1
                myGeoNamingSearchPlacesKeys = JourneyAnalytics.geo_naming_location_search_key_1
            }
            2 -> {
                myBingMapSatelliteKeys = JourneyAnalytics.bingMap_access_token_2
                myGeoNamingSearchPlacesKeys = JourneyAnalytics.geo_naming_location_search_key_2
            }
            3 -> {
                myBingMapSatelliteKeys = JourneyAnalytics.bingMap_access_token_3
                myGeoNamingSearchPlacesKeys = JourneyAnalytics.geo_naming_location_search_key_3
            }
            4 -> {
                myBingMapSatelliteKeys = JourneyAnalytics.bingMap_access_token_4
                myGeoNamingSearchPlacesKeys = JourneyAnalytics.geo_naming_location_search_key_4
            }
            5 -> {
                myBingMapSatelliteKeys = JourneyAnalytics.bingMap_access_token_5
                myGeoNamingSearchPlacesKeys = JourneyAnalytics.geo_naming_location_search_key_1
            }
            else -> {
                myBingMapSatelliteKeys = listOfBingMapKeys[Random.nextInt(listOfBingMapKeys.size)]
                myGeoNamingSearchPlacesKeys = listOfGeoNamingSearchKeys[Random.nextInt(listOfGeoNamingSearchKeys.size)]
            }
        }

        // Every branch assigns both fields, so the !! operators hold here. Callers read the Any
        // elements with toString.
        return arrayOf(myBingMapSatelliteKeys!!, myGeoNamingSearchPlacesKeys!!)
    }

    // Show Open Add Function
    fun showOpenAdd() {

        earthEpisodeSplashAppOpenAdManagerClass.showEarthEpisodeStartForSplashAppOpenAd(this)

    }

    fun assignKeysAndMoveNext() {

        // Only a first run chooses and stores keys; any later run goes straight to the ad.
        if (onlyRunFirstTime)
        {
            sharedEpisodePreferences.edit().putBoolean("FirstTimeRun", false).apply()

            // Each index access calls the selection again. For counters 1 to 5 both calls give the
            // same pair; in the random branch every call draws fresh indices.
            val bingKey = getMapBoxKeyFromCounterCheck()[0].toString()
            AdsSettings.bingMapSatelliteKey = bingKey

            val geoNamingKey = getMapBoxKeyFromCounterCheck()[1].toString()
            AdsSettings.geo_naming_search_key = geoNamingKey

            sharedEpisodePreferences.edit().putString("BING_KEY", bingKey).apply()

            sharedEpisodePreferences.edit().putString("GEO_NAMING_PLACES_SEARCH_APP_KEY", geoNamingKey).apply()

            // This runs after the keys are saved. Without a snapshot it replaces the just-saved
            // pair with a new random pair.
            updateEarthEpisodeCounterVarFromFirebase()

            // Both branches end in showing the app-open ad.
            showOpenAdd()
        }
            else
            {
                showOpenAdd()
            }

    }

    fun initializeAdMobLoadAds() {

        // If initialization is already called, we return instantly.
        val alreadyCalled = isMobileAdsInitializeCalled.getAndSet(true)

        // getAndSet returns the previous value, so only the first caller gets false and continues.
        if (alreadyCalled)
        {
            Log.d("TAG", "already initialized: " + true)
            return
        }

        try
        {
            // An initialization exception is only logged, and the app-open ad load below still
            // runs.
            MobileAds.initialize(this@SplashScreen, AdmobInitializationListener())
        }
        catch(e: Exception)
        {
            Log.d("sgdhasd", "initializeViews: " + e.message)
        }

        // Pre Load Admob Open Add
        earthEpisodeSplashAppOpenAdManagerClass.loadEarthEpisodeStartSplashAppOpenAd(this)

    }

    // Admob Consent Function
    fun initializeAdmobWithConsent() {

        // The consent manager comes from a static accessor and is built with this activity.
        val admConsentManager = AdmobConsentManager.getInstanceOfAdmobConsentMessage(this@SplashScreen)
        // The callback receives a FormError, or null when no error occurred.
        admConsentManager.getConsentFromUserChoiceData(this@SplashScreen) { error ->
            handleConsentResult(admConsentManager, this@SplashScreen, error)
        }

    }

    companion object {

        private fun trackSplashScreenView(splashScreen: SplashScreen) {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Splash_Screen", splashScreen)
        }

        /**
         * Ads are loaded only when there is no error and ad requests are allowed. In every other
         * case the splash moves straight to key assignment and the ad show.
         */
        private fun handleConsentResult( admConsentManager: AdmobConsentManager, splashScreen: SplashScreen, error: FormError?) {

            // With no error but ads not allowed, no ad is loaded and the splash moves on.
            if (error == null) {
                if (admConsentManager.getCanRequestForAdmobAdsEpisode()) {
                    splashScreen.initializeAdMobLoadAds()
                } else {
                    splashScreen.assignKeysAndMoveNext()
                }
            } else {
                splashScreen.assignKeysAndMoveNext()
            }

        }

    }

    // Initialize Views
    fun initializeViews() {
        AbTestingFetcher().fetchABTestingParameterForUserInterface()
        // The view event is posted on the main looper to fire 5000 ms later, whatever stage the
        // flow has reached by then.
        Handler(Looper.getMainLooper()).postDelayed({ trackSplashScreenView(this) }, 5000L)
        sharedEpisodePreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // The key is missing on a fresh install, so the default of true marks that launch as the
        // first run.
        onlyRunFirstTime = sharedEpisodePreferences.getBoolean("FirstTimeRun", true)
        AdsSettings.notSendingRequestForFirstTime = sharedEpisodePreferences.getBoolean("first_interstitial_request", false)

        // This must exist before the consent path calls initializeAdMobLoadAds or showOpenAdd,
        // since both use it.
        earthEpisodeSplashAppOpenAdManagerClass = AppOpenAdManager(this@SplashScreen)

        // Add Keys In the List
        AddKeysInTheList()

        // A Firebase setup or topic-subscription failure is only logged and does not stop the
        // splash.
        try {
            FirebaseApp.initializeApp(this)
            FirebaseMessaging.getInstance().subscribeToTopic("com.live.earth.map.satellite.map.view.driving.directions.navigation")
        } catch (e: java.lang.Exception) {
            Log.d("sdsdsdsd", "initializeViews: " + e.message)
        }
    }

    /**
     * On the first load result ever, this persists "first_interstitial_request" as true. The
     * in-memory AdsSettings flag is not changed here, so the logs show the old value.
     */
    override fun onAdLoadListener(ad_: AppOpenAd?) {

        Log.d("dfdsfsdfdsf", "onAdLoadListener notSendingRequestForFirstTime : "+AdsSettings.notSendingRequestForFirstTime)
        if (!AdsSettings.notSendingRequestForFirstTime)
        {
            Log.d("fdfdsfdsfd","onAdLoadListener notSendingRequestForFirstTime 22 : "+AdsSettings.notSendingRequestForFirstTime)

            sharedEpisodePreferences.edit().putBoolean("first_interstitial_request",true).apply()

            Log.d("fdfdsfdsfd","onAdLoadListener notSendingRequestForFirstTime 33 : "+AdsSettings.notSendingRequestForFirstTime)

        }

        // Success and failure both continue the same way.
        assignKeysAndMoveNext()


    }

    /**
     * Only logs completion; nothing in the splash flow waits for this callback.
     */
    class AdmobInitializationListener : OnInitializationCompleteListener {
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            Log.d("MyAppLog:", "onInitializationComplete: Init Admob")
        }
    }

    // Advance the key counter in Firebase, or pick random keys when no snapshot was received
    fun updateEarthEpisodeCounterVarFromFirebase()
    {

        // Root reference of the database
        val firebaseDatabase = FirebaseDatabase.getInstance().reference

            // When a snapshot was received, the counter moves to the next key pair. For example, 2
            // becomes 3 and 5 wraps to 1. The result is written under ADS_IDS/current_counter.
            if (JourneyAnalytics.haveGotSnapshot) {

                // Advance the counter, wrapping back to 1 after 5
                if (JourneyAnalytics.current_counter >= 5) {
                    JourneyAnalytics.current_counter = 1
                } else {
                    JourneyAnalytics.current_counter += 1
                }

                // Reset the snapshot flag
                JourneyAnalytics.haveGotSnapshot = false

                // Update Current Counter Var In Firebase Database
                firebaseDatabase.child("ADS_IDS").child("current_counter").setValue(JourneyAnalytics.current_counter)

            } else {

                // Pick random keys

                    myBingMapSatelliteKeys = listOfBingMapKeys[Random.nextInt(listOfBingMapKeys.size)]
                    // Each pool is indexed separately, so the map key and the search key may come
                    // from different positions.
                    myGeoNamingSearchPlacesKeys = listOfGeoNamingSearchKeys[Random.nextInt(listOfGeoNamingSearchKeys.size)]


                sharedEpisodePreferences.edit().putString("BING_KEY", myBingMapSatelliteKeys).apply()
                sharedEpisodePreferences.edit().putString("GEO_NAMING_PLACES_SEARCH_APP_KEY", myGeoNamingSearchPlacesKeys).apply()

                    // toString on a null value would give the text "null", but both fields were
                    // just assigned from non-null pool entries.
                    AdsSettings.bingMapSatelliteKey = myBingMapSatelliteKeys.toString()
                    AdsSettings.geo_naming_search_key = myGeoNamingSearchPlacesKeys.toString()

            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before initializeViews and the consent flow continue.
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()

        // Consent starts only after initializeViews has set the preferences, the ad manager and
        // the key pools it depends on.
        initializeAdmobWithConsent()

    }

    /**
     * The first failure ever only records the preference. Later failures preload the fallback ads
     * that the welcome pages rely on.
     */
    override fun onAdFailureListener(ads_: LoadAdError?) {

        Log.d("dfdsfsdfdsf", "onAdFailureListener notSendingRequestForFirstTime : "+AdsSettings.notSendingRequestForFirstTime)

        if (!AdsSettings.notSendingRequestForFirstTime)
        {
            Log.d("fdfdsfdsfd","onAdFailedToLoad notSendingRequestForFirstTime 22 : "+AdsSettings.notSendingRequestForFirstTime)

            sharedEpisodePreferences.edit().putBoolean("first_interstitial_request",true).apply()

            Log.d("fdfdsfdsfd","onAdFailedToLoad notSendingRequestForFirstTime 33 : "+AdsSettings.notSendingRequestForFirstTime)
        }
        else
        {
            Log.d("fdfdsfdsfd","onAdFailedToLoad notSendingRequestForFirstTime 44 : "+AdsSettings.notSendingRequestForFirstTime)
            JourneyAnalytics.preLoadAds_Admob_For_Splash_App_Open_Fail_Case(this@SplashScreen)
        }

        // Even after a failure the splash moves on, and the show call is left to deal with there
        // being no loaded ad.
        assignKeysAndMoveNext()

    }

    /**
     * Adds nothing beyond the default behaviour.
     */
    public override fun onDestroy() {
        super.onDestroy()
    }
}
