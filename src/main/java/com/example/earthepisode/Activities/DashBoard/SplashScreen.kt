/*
 * Runs the app's launch screen. It reads a first-run flag, asks for ad consent, starts the ad
 * network SDKs once and loads an app open ad. It also chooses a map satellite key and a place
 * search key before showing that ad. Control flows from onCreate through initializeViews and
 * initializeAdmobWithConsent; the consent result either starts ad loading or goes straight to
 * assignKeysAndMoveNext, which the ad load and failure callbacks also call. The chosen keys are
 * kept in shared preferences and handed to BackPressCounter, while AdsHelper.current_counter
 * decides which key pair is used and is advanced in the Firebase database.
 */
package com.example.earthepisode.Activities.DashBoard

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.AppOpenAdCallback
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.example.earthepisode.AdsClasses.AdmobConsentMessage
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AppOpenAdManager
import com.example.earthepisode.AdsClasses.BackPressCounter
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.FormError
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import databinding.ActivitySplashScreenBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

/**
 * Implements AppOpenAdCallback so that either outcome of the app open ad load continues to key
 * assignment and showing the ad.
 */
class SplashScreen : AppCompatActivity(), AppOpenAdCallback {

    private var binding: ActivitySplashScreenBinding? = null
    /**
     * Opened in initializeViews with the package name as the file name; later methods dereference
     * it with !!, so initializeViews must run first.
     */
    private var sharedThreeDMapPreferences: SharedPreferences? = null
    var myBingMapSatelliteKeys: String? = null
    var myGeoNamingSearchPlacesKeys: String? = null
    /**
     * Stays true until assignKeysAndMoveNext stores false under FirstTimeRun, so counter-based key
     * selection happens only on the first launch after install or after app data is cleared.
     */
    var onlyRunFirstTime = false
    /**
     * Created in initializeViews; showOpenAdd and initializeAdMobLoadAds throw if they run before
     * that.
     */
    lateinit var earthEpisodeSplashAppOpenAdManagerClass: AppOpenAdManager
    private val listOfBingMapKeys: MutableList<String?> = ArrayList()
    private val listOfGeoNamingSearchKeys: MutableList<String?> = ArrayList()
    /**
     * Appends five map tokens and four search keys. Calling it again would duplicate entries and
     * skew the random picks, and those picks throw on an empty list, so it must run before any of
     * them.
     */
    private fun AddKeysInTheList() {
        listOfBingMapKeys.add(AdsHelper.bingMap_access_token_1)
        listOfBingMapKeys.add(AdsHelper.bingMap_access_token_2)
        listOfBingMapKeys.add(AdsHelper.bingMap_access_token_3)
        listOfBingMapKeys.add(AdsHelper.bingMap_access_token_4)
        listOfBingMapKeys.add(AdsHelper.bingMap_access_token_5)
        listOfGeoNamingSearchKeys.add(AdsHelper.geo_naming_location_search_key_1)
        listOfGeoNamingSearchKeys.add(AdsHelper.geo_naming_location_search_key_2)
        listOfGeoNamingSearchKeys.add(AdsHelper.geo_naming_location_search_key_3)
        listOfGeoNamingSearchKeys.add(AdsHelper.geo_naming_location_search_key_4)
    }

    /**
     * Maps the shared counter to a key pair: counter 3 gives map token 3 with search key 3, and
     * counter 5 gives map token 5 with search key 1. Any value outside 1 to 5, such as 0, picks
     * each key at random and independently from the lists. Returns map token then search key, and
     * throws NullPointerException if either chosen AdsHelper value is null.
     */
    private fun getMapBoxKeyFromCounterCheck(): Array<Any> {
        when (AdsHelper.current_counter) {
            1 -> {
                myBingMapSatelliteKeys = AdsHelper.bingMap_access_token_1
                myGeoNamingSearchPlacesKeys = AdsHelper.geo_naming_location_search_key_1
            }

            2 -> {
                myBingMapSatelliteKeys = AdsHelper.bingMap_access_token_2
                myGeoNamingSearchPlacesKeys = AdsHelper.geo_naming_location_search_key_2
            }

            3 -> {
                myBingMapSatelliteKeys = AdsHelper.bingMap_access_token_3
                myGeoNamingSearchPlacesKeys = AdsHelper.geo_naming_location_search_key_3
            }

            4 -> {
                myBingMapSatelliteKeys = AdsHelper.bingMap_access_token_4
                myGeoNamingSearchPlacesKeys = AdsHelper.geo_naming_location_search_key_4
            }

            5 -> {
                myBingMapSatelliteKeys = AdsHelper.bingMap_access_token_5
                myGeoNamingSearchPlacesKeys = AdsHelper.geo_naming_location_search_key_1
            }

            else -> {
                myBingMapSatelliteKeys =
                    listOfBingMapKeys[Random.nextInt(listOfBingMapKeys.size)]
                myGeoNamingSearchPlacesKeys =
                    listOfGeoNamingSearchKeys[Random.nextInt(listOfGeoNamingSearchKeys.size)]
            }
        }
        return arrayOf<Any>(myBingMapSatelliteKeys!!, myGeoNamingSearchPlacesKeys!!)
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Splash_Screen", this)
        sharedThreeDMapPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // Reads FirstTimeRun with a default of true, so a fresh install starts on the first-run
        // path.
        onlyRunFirstTime = sharedThreeDMapPreferences!!.getBoolean("FirstTimeRun", true)
        earthEpisodeSplashAppOpenAdManagerClass =
            AppOpenAdManager(this) // Initialize App Open Ad Manager
        AddKeysInTheList()
        //firebase messaging
        try {
            // Firebase setup failures are only logged, so the splash flow continues without the
            // topic subscription.
            FirebaseApp.initializeApp(this)
            FirebaseMessaging.getInstance()
                .subscribeToTopic("com.live.earth.map.satellite.map.view.driving.directions.navigation")
        } catch (e: Exception) {
            Log.d("sdsdsdsd", "initializeViews: " + e.message)
        }
    }

    /**
     * getAndSet returns the previous value, so only the first call to initializeAdMobLoadAds
     * starts the SDKs and ad loads; later calls only log.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    fun initializeAdMobLoadAds() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.d("TAG", "already initialized: true")
        } else {
            //initialize admob
            try {
                // Each network's SDK is started in turn and reports success or failure only to the
                // log; nothing below waits for those callbacks before loading ads.
                MobileAds.initialize(
                    this
                ) { initializationStatus: InitializationStatus? ->
                    Log.d(
                        "MyAppLog:",
                        "onInitializationComplete: Init Admob"
                    )
                }
            } catch (e: java.lang.Exception) {
                Log.d("sgdhasd", "initializeViews: " + e.message)
            }


            //initialize meta
            AudienceNetworkAds.initialize(this)

            //initialize applovin
            AppLovinSdk.getInstance(
                "YOUR_APPLOVIN_SDK_KEY",
                AppLovinSdkSettings(this),
                this
            ).initializeSdk()


            //pangle
            PAGSdk.init(this, BackPressCounter.buildNewConfig(), object : PAGSdk.PAGInitCallback {
                override fun success() {
                    Log.i("fdfdfd", "pangle init success: ")
                }

                override fun fail(i: Int, s: String?) {
                    Log.i("fdfdfd", "pangle init fail: $i")
                }
            })


            //mintigral

            //Get the SDK instance object :
            val sdk = MBridgeSDKFactory.getMBridgeSDK()
            val mapConfigureForMintegral = sdk.getMBConfigurationMap("your AppId", "your AppKey")
            sdk.init(mapConfigureForMintegral, this, object : SDKInitStatusListener {
                override fun onInitSuccess() {
                    Log.d("vcxvcvcv", "Mintegral onInitSuccess")
                }

                override fun onInitFail(errorMsg: String) {
                    Log.d("vcxvcvcv", "Mintegral onInitFail$errorMsg")
                }
            })


            //init vugle
            try {
                VungleAds.init(
                    this,
                    "YOUR_VUNGLE_APP_ID",
                    object : InitializationListener {
                        override fun onSuccess() {
                            Log.d("fsafsafsa", "Vungle SDK init onSuccess()")
                        }

                        override fun onError(vungleError: VungleError) {
                            Log.d(
                                "fsafsafsa",
                                "onError(): " + vungleError.localizedMessage
                            )
                            Log.d("fsafsafsa", "onError(): " + vungleError.code)
                        }
                    })
            } catch (e: Exception) {
                Log.d("fasfasf", "initializeViews: " + e.message)
            }


            //admob mediation preload ads for app open
            AdsHelper.preLoadAds_Admob_For_Splash_App_Open_Fail_Case(this)
            // Starts the splash app open ad load with this activity, which implements
            // AppOpenAdCallback; its onAdLoadListener and onAdFailureListener both lead to
            // assignKeysAndMoveNext.
            earthEpisodeSplashAppOpenAdManagerClass.loadEarthEpisodeStartSplashAppOpenAd(this)
        }
    }

    /**
     * When AdsHelper.haveGotSnapshot is set, advances the shared counter in a cycle of 1 to 5 and
     * writes it to ADS_IDS/current_counter, so the next first launch gets the next key pair.
     * Otherwise it replaces the current keys with random ones in both preferences and
     * BackPressCounter.
     */
    fun updateEarthEpisodeCounterVarFromFirebase() {
        //firebase check
        val reference: DatabaseReference =
            FirebaseDatabase.getInstance().reference

        if (AdsHelper.haveGotSnapshot) {
            //main check
            if (AdsHelper.current_counter >= 5) {
                AdsHelper.current_counter = 1
            } else {
                AdsHelper.current_counter = AdsHelper.current_counter + 1
            }
            // Clearing the flag means a second call in this process takes the random-key branch
            // instead of advancing the counter again.
            AdsHelper.haveGotSnapshot = false
            //SetUpdateFirebase
            reference.child("ADS_IDS")
                .child("current_counter").setValue(
                    AdsHelper.current_counter
                )
        } else {
            // Runs after assignKeysAndMoveNext has already stored counter-based keys, so these
            // random picks overwrite them in preferences and BackPressCounter.
            myBingMapSatelliteKeys = listOfBingMapKeys[Random.nextInt(listOfBingMapKeys.size)]
            myGeoNamingSearchPlacesKeys =
                listOfGeoNamingSearchKeys[Random.nextInt(listOfGeoNamingSearchKeys.size)]

            sharedThreeDMapPreferences!!.edit()
                .putString(
                    "BING_KEY",
                    myBingMapSatelliteKeys
                ).apply()
            sharedThreeDMapPreferences!!.edit().putString(
                "GEO_NAMING_PLACES_SEARCH_APP_KEY",
                myGeoNamingSearchPlacesKeys
            ).apply()

            //update live
            BackPressCounter.setBingMapSatelliteKey("" + myBingMapSatelliteKeys)
            BackPressCounter.setGeo_naming_search_key("" + myGeoNamingSearchPlacesKeys)
        }
    }


    /**
     * On the first run only, stores the counter-based key pair in BackPressCounter and
     * preferences, then updates the counter. On later runs it relies on keys saved earlier and
     * only shows the ad. Reached from the consent callback and from both ad load callbacks.
     */
    fun assignKeysAndMoveNext() {
        //when open
        if (onlyRunFirstTime) {
            //when first open
            sharedThreeDMapPreferences!!.edit().putBoolean("FirstTimeRun", false).apply()
            // Keys are chosen from the counter value read before
            // updateEarthEpisodeCounterVarFromFirebase advances it. Each index calls
            // getMapBoxKeyFromCounterCheck separately, so in its random branch the two stored keys
            // come from two separate draws.
            val key_data = getMapBoxKeyFromCounterCheck()[0].toString()
            BackPressCounter.setBingMapSatelliteKey(key_data)
            val key_data1 = getMapBoxKeyFromCounterCheck()[1].toString()
            BackPressCounter.setGeo_naming_search_key(key_data1)
            sharedThreeDMapPreferences!!.edit().putString(
                "BING_KEY",
                key_data
            ).apply()
            sharedThreeDMapPreferences!!.edit()
                .putString(
                    "GEO_NAMING_PLACES_SEARCH_APP_KEY",
                    key_data1
                ).apply()
            // Called after the preferences writes, so in its random branch the keys it saves
            // replace the ones just stored.
            updateEarthEpisodeCounterVarFromFirebase()
            showOpenAdd()
        } else { //not first run
            showOpenAdd()
        }
    }

    override fun onAdLoadListener(ad: AppOpenAd) {
        // Continues to key assignment once the app open ad has loaded.
        assignKeysAndMoveNext()
    }

    override fun onAdFailureListener(loadAdError: LoadAdError) {
        // A failed load takes the same path as a successful one, so the splash flow still
        // continues.
        assignKeysAndMoveNext()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Inflates the layout, then sets up preferences, the ad manager and the key lists before
     * consent is requested, since every consent outcome calls code that needs them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initializeViews()
        initializeAdmobWithConsent()
    }

    /**
     * A consent form error, or a state where ads may not be requested, skips all SDK setup and ad
     * loading and goes straight to key assignment. Only a successful result with permission to
     * request ads starts initializeAdMobLoadAds.
     */
    fun initializeAdmobWithConsent() {
        val consentMessage = AdmobConsentMessage.getInstanceOfAdmobConsentMessage(this)
        consentMessage.getConsentFromUserChoiceData(
            this
        ) { loadAndShowError: FormError? ->
            if (loadAndShowError == null) {
                if (consentMessage.canRequestForAdmobAdsEpisode) {
                    initializeAdMobLoadAds()
                } else {
                    assignKeysAndMoveNext()
                }
            } else {
                assignKeysAndMoveNext()
            }
        }
    }

    fun showOpenAdd() {
        // Hands this activity to the manager to display the splash app open ad.
        earthEpisodeSplashAppOpenAdManagerClass.showEarthEpisodeStartForSplashAppOpenAd(this)
    }

    /**
     * Returns empty creation extras, so view model factories used by this activity receive none of
     * the default extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
