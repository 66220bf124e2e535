/*
 * Runs the dashboard screen: it builds the drawer and the module list, shows a weather card for
 * the device location and sends taps on to feature screens, most of them through interstitial ad
 * mediation. onCreate inflates the binding and then calls initializeViews, mvvmObserverResponse,
 * buttonClickListeners and initBannerAd in that order; the click listeners dereference views with
 * !!, so they must run after the views are found. A location fix comes in through getLocation and
 * asks the weather view model for data. The LiveData observer then fills the icon, temperature,
 * date and day, and starts an address lookup that ends in getAddressByLatLng. The companion
 * handlers take the activity as a parameter and share the global AdsSettings flags with
 * getRecyclerPosition.
 */
package com.example.earthepisode.Activities.DashBoard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.billing.BillingManager
import app.databinding.ActivityMainBinding
import app.dialogs.ExitOnlyDialogs
import app.dialogs.ExitRateDialogs
import callbacks.DashboardModulesRecyclerInterface
import callbacks.ExitDialogDismissListener
import callbacks.AddressCallback
import callbacks.LocationCallback2
import models.DashboardModule
import viewmodels.WeatherViewModel
import viewmodels.WeatherViewModelFactory

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates
import com.example.earthepisode.Activities.EarthEventModule.EarthEvents
import com.example.earthepisode.Activities.GPSCameraModule.GpsMapCamera
import com.example.earthepisode.Activities.GpsToolsModule.GpsToolsActivity
import com.example.earthepisode.Activities.InAppPurchase.InAppPurchasesActivity
import com.example.earthepisode.Activities.LandMarksModule.LandMarksCountries
import com.example.earthepisode.Activities.LiveEarthMapModule.CurrentLocation
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Activities.Localization.LanguagesActivity
import com.example.earthepisode.Activities.NavigationModule.NavigateActivity
import com.example.earthepisode.Activities.SatelliteFinderModule.SatelliteFinder
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance
import com.example.earthepisode.Activities.StreetViewModule.StreetViewCategoryActivity
import com.example.earthepisode.Activities.WebCamsModule.WebCamsCategory
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdmobConsentManager
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.example.earthepisode.Adapters.Dashboard.DashboardModulesAdapter
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherRepository
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Besides being the screen, the activity is the callback target for location fixes, address
 * lookups, module-row taps and exit-dialog dismissal, and it passes itself to each of those
 * producers.
 */
class MainActivity : EpisodeBaseClass(), LocationCallback2, AddressCallback,
    DashboardModulesRecyclerInterface, ExitDialogDismissListener {
    var moreApps: ConstraintLayout? = null
    var shareApp: ConstraintLayout? = null
    var privacyPolicy: ConstraintLayout? = null
    var consentMessageButton: ConstraintLayout? = null
    var selectLanguages: ConstraintLayout? = null
    var exitApp: ConstraintLayout? = null
    lateinit var consentManager: AdmobConsentManager
    lateinit var binding: ActivityMainBinding
    var cross: ImageView? = null;
    var menu: ImageView? = null;
    var modulesList = ArrayList<DashboardModule>()
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Read from the "firstrun" preference, which is true when the key is absent; nothing else on
     * this screen reads or changes it.
     */
    var statusLocked: Boolean? = null
    var navigationView: NavigationView? = null
    var inapp_purchase: LottieAnimationView? = null
    lateinit var earthepisodeBillingpurchasehelper: BillingManager
    /**
     * Holds the "ActivityFrom" extra as text. A missing extra becomes the string "null", which
     * falls into the log-only branch of initializeViews.
     */
    var getActivityIntent: String = ""
    /**
     * 0.0 means no fix has arrived yet; both weather paths treat a zero coordinate as missing and
     * use the weather_current_* fallback instead.
     */
    var current_longitude: Double = 0.0
    var current_latitude: Double = 0.0
    var currentAddress: TextView? = null
    var currentDate: TextView? = null
    var currentDay: TextView? = null
    var currentTemperature: TextView? = null
    var image_clouds: ImageView? = null
    var weatherViewModel: WeatherViewModel? = null
    /**
     * Fallback coordinates used for the first weather request and whenever the device fix has a
     * zero coordinate.
     */
    var weather_current_longitude = -73.987241;
    var weather_current_latitude = 40.756724
    /**
     * The exit dialog handed back through getExitDialogDismissState, kept so onResume can dismiss
     * it when the user returns.
     */
    var dialogTemp: Dialog? = null
    var includeBanner: LinearLayout? = null
    var exitandRateUsDialog: ExitRateDialogs? = null
    var exitOnlyDialog: ExitOnlyDialogs? = null
    var exitGuideline90: Guideline? = null
    var locationManager: LocationManager? = null
    /**
     * Private preferences file named after the package; initializeViews reads API keys and the
     * "firstrun" flag from it.
     */
    var sharedEarthEpisodePreferences: SharedPreferences? = null

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        mvvmObserverResponse()
        buttonClickListeners()
        initBannerAd()
    }

    /**
     * The banner is built only when shouldShowAds is true and all three of the yearly, monthly and
     * weekly checks return true. In every other case the banner container and the small ad layout
     * are both set to GONE, so neither takes up layout space.
     */
    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        if (purchaseStatus.shouldShowAds()) {
            if (purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()
            ) {
                val bannerContainer = findViewById<ConstraintLayout>(R.id.bannerConstrait)
                includeBanner = findViewById(R.id.adContainer)
                val adView = AdView(this)
                // The measured size is handed to the mediation call, which gets the containers and
                // the size but not this AdView.
                val adSize = getAdSizeDynamically()
                adView.setAdSize(adSize)
                JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                    includeBanner,
                    bannerContainer,
                    this,
                    adSize
                )
            } else {
                findViewById<ConstraintLayout>(R.id.bannerConstrait).visibility = View.GONE
                findViewById<LinearLayout>(R.id.mainActivitysmallAd).visibility = View.GONE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.bannerConstrait).visibility = View.GONE
            findViewById<LinearLayout>(R.id.mainActivitysmallAd).visibility = View.GONE
        }
    }

    /**
     * Picks a width in pixels and converts it to dp for an anchored adaptive banner. It prefers
     * the measured width of includeBanner, then the window bounds on API R and later, then the
     * display width on older versions. For example, a 1080 px container at density 2.75 gives 1080
     * / 2.75 = 392.7, truncated to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val screenWidthPx: Int
        val bounds: android.graphics.Rect?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            // On API R and later the width comes from bounds below, so this stays 0 and only
            // serves as the last fallback.
            screenWidthPx = 0
        } else {
            val outMetrics: DisplayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels
            bounds = null
            screenWidthPx = widthPixels
        }
        var widthPx = screenWidthPx.toFloat()
        includeBanner?.let {
            // The container reports 0 until it has been laid out, so a zero width is skipped in
            // favour of the window or screen width.
            if (it.width.toFloat() != 0.0F) {
                widthPx = it.width.toFloat()
            }
        }
        if (widthPx == 0.0F && bounds != null) {
            widthPx = bounds.width().toFloat()
        }
        if (widthPx == 0.0F) {
            widthPx = screenWidthPx.toFloat()
        }
        val density = resources.displayMetrics.density
        // toInt truncates, so the dp width is rounded down and never goes past the available
        // space.
        val adWidth: Int = (widthPx / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Each listener passes the activity into a companion handler. Every view dereferenced here
     * with !! is assigned in initializeViews, so calling this first throws a NullPointerException.
     */
    fun buttonClickListeners() {
        moreApps!!.setOnClickListener { onMoreAppsClick(this, it) }
        shareApp!!.setOnClickListener { onShareAppClick(this, it) }
        privacyPolicy!!.setOnClickListener { onPrivacyPolicyClick(this, it) }
        selectLanguages!!.setOnClickListener { onLanguagesClick(this, it) }
        consentMessageButton!!.setOnClickListener { onConsentPrivacyClick(this, it) }
        exitApp!!.setOnClickListener { onExitClick(this, it) }
        cross!!.setOnClickListener { onDrawerCloseClick(this, it) }
        inapp_purchase!!.setOnClickListener { onInAppPurchaseClick(this, it) }
        menu!!.setOnClickListener { onDrawerToggleClick(this, it) }
        binding.mainLayout.liveEarthMapButton.setOnClickListener { onLiveEarthMapClick(this, it) }
        // The view named landmarks opens PlanetsDistance; the LandMarksCountries screen is reached
        // through module row 2 in getRecyclerPosition.
        binding.mainLayout.landmarks.setOnClickListener { onPlanetsDistanceClick(this, it) }
        binding.mainLayout.streetViewButton.setOnClickListener { onStreetViewClick(this, it) }
        binding.mainLayout.satelliteFinder.setOnClickListener { onSatelliteFinderClick(this, it) }
        binding.mainLayout.currentLocationButton.setOnClickListener { onCurrentLocationClick(this, it) }
        binding.mainLayout.webcams.setOnClickListener { onWebCamsClick(this, it) }
    }
    /**
     * Click handlers kept as static-style functions that take the activity as obj. The private
     * ones can still be called from the enclosing class because a class can reach its companion's
     * private members.
     */
    companion object {
        /**
         * Uses the same dialog choice as onBackPressed: the global earthEpisodeDecideToShowDialog
         * picks the exit-only dialog, and otherwise the exit-and-rate dialog opens. The activity
         * is passed as both context and dismiss listener.
         */
        @JvmStatic fun onExitClick(obj: MainActivity, viewV: View) {
            if (AdsSettings.earthEpisodeDecideToShowDialog) {
                obj.exitOnlyDialog!!.showExitOnlyDialog(obj, obj)
            } else {
                obj.exitandRateUsDialog!!.showExitAndRateUsDialog(obj, obj)
            }
        }


        /**
         * Opens the system details page for this app through a "package:" URI; the Snackbar shown
         * after a denied location permission uses it.
         */
        @JvmStatic fun onOpenAppSettingsClick(obj: MainActivity, v: View) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + obj.packageName)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            obj.startActivity(intent)
        }

        @JvmStatic fun onMoreAppsClick(obj: MainActivity, v: View) {
            // The flag is set before leaving the app, presumably for the ad code to read when the
            // app comes back; it is never reset here.
            AdsSettings.earthEpisodeNotShowAppOpenForExitAndRatingCaseAndPrivacyCase = true
            // Any failure to start the view intent, such as no app that can open the link, is
            // swallowed and the tap does nothing.
            try {
                obj.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(obj.getString(R.string.more_app))
                    )
                )
            } catch (e: Exception) {
            }
        }

        /**
         * Every ad-gated launch follows the same pattern. While
         * earthEpisodeNotShowInterstitialFirstTime is false, the first launch goes through the
         * splash-app-open-failed mediation with its own ad unit, and the flag is then set to true.
         * Every later launch uses the regular mediation call, which receives the intent to start.
         */
        @JvmStatic fun onPlanetsDistanceClick(obj: MainActivity, v: View) {
            val intent = Intent(obj, PlanetsDistance::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed, intent
                )
                // The flag is global, so after the first ad-gated launch from any handler or
                // module row, all later ones use the regular path.
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        }

        @JvmStatic fun onStreetViewClick(obj: MainActivity, v: View) {
            val streetViewIntent = Intent(obj, StreetViewCategoryActivity::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode,
                    streetViewIntent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed,
                    streetViewIntent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        }

        /**
         * Same pattern as onMoreAppsClick: it sets the app-open flag, opens the policy link from
         * resources and ignores launch failures.
         */
        private fun onPrivacyPolicyClick(obj: MainActivity, v: View) {
            AdsSettings.earthEpisodeNotShowAppOpenForExitAndRatingCaseAndPrivacyCase = true
            try {
                obj.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(obj.getString(R.string.privacy_policy))
                    )
                )
            } catch (e: Exception) {
            }
        }

        private fun onCurrentLocationClick(obj: MainActivity, v: View) {
            val intent = Intent(obj, CurrentLocation::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed, intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        }

        /**
         * Opens the start drawer when it is closed and closes it when it is open, so the menu icon
         * works as a toggle.
         */
        @JvmStatic fun onDrawerToggleClick(obj: MainActivity, v: View) {
            if (obj.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                obj.binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                obj.binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }



        /**
         * Logs the analytics event first and then starts the purchase screen directly, without
         * going through ad mediation.
         */
        @JvmStatic fun onInAppPurchaseClick(obj: MainActivity, v: View) {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("In_App_click_dashboard", obj)
            obj.startActivity(
                Intent(
                    obj,
                    InAppPurchasesActivity::class.java
                )
            )
        }

        private fun onWebCamsClick(obj: MainActivity, v: View) {
            val intent = Intent(obj, WebCamsCategory::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed, intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        }

        /**
         * Only closes the drawer; a tap while it is already closed does nothing.
         */
        @JvmStatic fun onDrawerCloseClick(obj: MainActivity, v: View) {
            if (obj.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                obj.binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }

        @JvmStatic fun onSatelliteFinderClick(obj: MainActivity, v: View) {
            val intent = Intent(obj, SatelliteFinder::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed, intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        }

        /**
         * Toggles the drawer and then starts the language screen, passing "ActivityType" =
         * "MainActivityIntent" so that screen can tell where it was opened from.
         */
        private fun onLanguagesClick(obj: MainActivity, v: View) {
            if (obj.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                obj.binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                obj.binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            val intent = Intent(obj, LanguagesActivity::class.java)
            intent.putExtra("ActivityType", "MainActivityIntent")
            obj.startActivity(intent)
        }

        @JvmStatic fun onLiveEarthMapClick(obj: MainActivity, v: View) {
            val intent = Intent(obj, EarthMap::class.java)

            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    obj,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed, intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        }

        /**
         * Toggles the drawer, then asks the consent manager to show the privacy options form; the
         * completion callback only writes a log line.
         */
        private fun onConsentPrivacyClick(obj: MainActivity, v: View) {
            if (obj.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                obj.binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                obj.binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            obj.consentManager.showConsentPrivacyOptionsOnButtonClickOfNavigationDrawer(obj) {
                Log.d("fvsdafasdbfmnsd", "imageConsent show consent message: ")
            }
        }

        /**
         * Builds a plain-text share intent with a fixed subject, takes the body from resources and
         * wraps it in a chooser. Any exception is printed and not shown to the user.
         */
        private fun onShareAppClick(obj: MainActivity, v: View) {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareBody: String = obj.getString(R.string.share_app)
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Check out this application on play store!"
                )
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                obj.startActivity(Intent.createChooser(intent, "Share App using..."))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets up everything the other methods need: billing, the source-dependent analytics and ad
     * preload, keys from preferences, the consent manager, the module list, the network receiver,
     * the location manager, the dialogs, the drawer toggle and the drawer item views. It also asks
     * LocationUtils for a fix, and that fix is delivered to getLocation.
     */
    fun initializeViews() {
        earthepisodeBillingpurchasehelper = BillingManager(this)
        getActivityIntent = (intent.getStringExtra("ActivityFrom") as String?).toString()

        // Ads are preloaded only when the screen is opened from a splash or welcome flow; an
        // opening from the languages screen or with no extra only writes a log line.
        if (getActivityIntent == "Splash_Languages_Welcome_Solar") {
            Log.d("mshbvfsadjvbf","initializeViews from Splash_Languages_Welcome_Solar & ui == 3 : ")
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Main_Activity_From_Welcome",this)
            JourneyAnalytics.preLoadAds_admob_EarthEpisode(this)
        }
        else if(getActivityIntent == "SplashActivityGeneralCase"){
            Log.d("mshbvfsadjvbf","initializeViews general case for any ui type : ")
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Main_Activity_From_Splash",this)
            JourneyAnalytics.preLoadAds_admob_EarthEpisode(this)
        }else{
            Log.d("mshbvfsadjvbf","initializeViews intent only from languages screen : ")
        }
        val packageName = this.packageName
        sharedEarthEpisodePreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        // Stored keys replace the global AdsSettings values, and the current values serve as
        // defaults, so a missing preference leaves them as they were.
        AdsSettings.bingMapSatelliteKey = sharedEarthEpisodePreferences!!.getString("BING_KEY", AdsSettings.bingMapSatelliteKey).toString()
        AdsSettings.geo_naming_search_key = sharedEarthEpisodePreferences!!.getString("GEO_NAMING_PLACES_SEARCH_APP_KEY", AdsSettings.geo_naming_search_key).toString()

        consentManager = AdmobConsentManager.getInstanceOfAdmobConsentMessage(this)

        modulesList = DashboardModules.getListOfModules();
        // Needs modulesList to be filled first, because the adapter is built only when the list is
        // non-empty.
        passDashboardModulesRecyclerDataToAdapter()
        broadcastReceiver = InternetCheckClass()
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        registerNetworkBroadcast()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        statusLocked = sharedEarthEpisodePreferences!!.getBoolean("firstrun", true)
        exitandRateUsDialog = ExitRateDialogs();
        exitOnlyDialog = ExitOnlyDialogs();
        // Asks for a fix with this activity as the LocationCallback2 target. getLocation then uses
        // weatherViewModel, which is assigned later in mvvmObserverResponse.
        LocationUtils.get_current_location(this, this)
        menu = findViewById<ImageView>(R.id.drawer_icon)
        inapp_purchase = findViewById<LottieAnimationView>(R.id.inapp_purchase)
        currentTemperature = findViewById<TextView>(R.id.current_temperature)
        currentAddress = findViewById<TextView>(R.id.current_address)
        currentDate = findViewById<TextView>(R.id.current_date)
        currentDay = findViewById<TextView>(R.id.current_day)
        image_clouds = findViewById<ImageView>(R.id.clouds)
        // A separate NavigationView instance created in code and kept in the field; the drawer
        // itself comes from the binding.
        navigationView = NavigationView(this)

        // Register the toggle as a drawer listener and sync its indicator with the drawer state
        val mActionBarDrawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(mActionBarDrawerToggle)
        mActionBarDrawerToggle.syncState()

        moreApps = findViewById(R.id.more_apps)
        selectLanguages = findViewById(R.id.language)
        shareApp = findViewById(R.id.share_app)
        privacyPolicy = findViewById(R.id.privacy_policy)
        consentMessageButton = findViewById(R.id.consent_message)
        exitGuideline90 = findViewById(R.id.guidelineexiiithorizontal)
        exitApp = findViewById(R.id.exit)
        cross = findViewById(R.id.cross_image_test)

        // The consent button is shown only where the consent manager says privacy options are
        // required for the user's region.
        consentMessageButton!!.visibility =
            if (consentManager.isPrivacyOptionsRequiredForViewButtonOnSpecificRegion()) View.VISIBLE else View.GONE

        // When the consent row is hidden, the exit guideline is moved so the layout adjusts to the
        // missing row.
        if (consentMessageButton!!.visibility != View.VISIBLE) {
            connectViewToGuideline(exitGuideline90!!)
        }
    }

    /**
     * Sets the guideline's position to 0.77 of its parent and reassigns the params so the change
     * is applied at the next layout pass.
     */
    private fun connectViewToGuideline(guideline: Guideline) {
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = 0.77f
        guideline.layoutParams = params
    }

    /**
     * Request code 123 is the value onRequestPermissionsResult checks before reacting to the
     * result.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

    /**
     * True only when fine location has been granted; onResume uses it to decide whether to refresh
     * the location.
     */
    fun checkLocationPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * Handles only request code 123. When the first result is granted it fetches the location
     * again; an empty result array or a denial shows a long Snackbar whose Settings action opens
     * the app details page.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationUtils.get_current_location(this, this)
            } else {
                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Location Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                snackbar.setAction("Settings") { onOpenAppSettingsClick(this, it) }
                snackbar.show()
            }
        }
    }

    /**
     * Stores the fix and requests weather for it. A fix with either coordinate exactly 0.0, for
     * example latitude 0.0 with longitude 12.5, is treated as missing and the default coordinates
     * are sent instead.
     */
    override fun getLocation(location: Location) {
        current_latitude = location.latitude
        current_longitude = location.longitude;
        if (current_longitude != 0.0 && current_latitude != 0.0) {
            weatherViewModel!!.getWeatherFromViewModel(current_latitude, current_longitude, this)
        } else {
            weatherViewModel!!.getWeatherFromViewModel(
                weather_current_latitude,
                weather_current_longitude,
                this
            )
        }
    }

    /**
     * Builds the weather service, repository and view model, starts a first request and attaches
     * the observer that fills the weather card. On the first run the coordinates are still 0.0, so
     * the initial request uses the weather_current_* fallback.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun mvvmObserverResponse() {
        val retrofitService: WeatherService =
            RetrofitClient.getClient("https://api.openweathermap.org/data/2.5/")
                .create(WeatherService::class.java)
        val repository = WeatherRepository(retrofitService)
        weatherViewModel =
            ViewModelProvider(this, WeatherViewModelFactory(repository))[WeatherViewModel::class.java]
        if (current_latitude != 0.0 && current_longitude != 0.0) {
            Log.d("fdgdgdgdg", "mvvmObserverResponse: ")
        } else
            weatherViewModel!!.getWeatherFromViewModel(
                weather_current_latitude,
                weather_current_longitude,
                this
            )

        // Bound to this activity's lifecycle, so updates reach the views only while the activity
        // is active. Responses that are null or have no city are ignored and leave the card as it
        // was.
        weatherViewModel!!.weatherViewModelLiveData.observe(this, Observer { responseW ->
            if (responseW != null && responseW.city != null) {
                try {
                    // Uses the icon code of the first forecast entry; codes ending in d load day
                    // drawables and codes ending in n load night ones. A code not listed leaves
                    // the current image in place. Any exception here, such as an empty list, is
                    // logged and the update goes on.
                    when (responseW.list[0].weather[0].icon) {
                        "01d" -> {
                            Glide.with(this).load(R.drawable.clear_sky).into(image_clouds!!);
                        }

                        "02d" -> {
                            Glide.with(this).load(R.drawable.few_clouds).into(image_clouds!!);
                        }

                        "03d" -> {
                            Glide.with(this).load(R.drawable.scattered_clouds).into(image_clouds!!);
                        }

                        "04d" -> {
                            Glide.with(this).load(R.drawable.day_broken_clouds).into(image_clouds!!);
                        }

                        "09d" -> {
                            Glide.with(this).load(R.drawable.shower_rain).into(image_clouds!!);
                        }

                        "10d" -> {
                            Glide.with(this).load(R.drawable.day_shower_rain).into(image_clouds!!);
                        }

                        "11d" -> {
                            Glide.with(this).load(R.drawable.thunderstorm).into(image_clouds!!);
                        }

                        "13d" -> {
                            Glide.with(this).load(R.drawable.snow).into(image_clouds!!);
                        }

                        "50d" -> {
                            Glide.with(this).load(R.drawable.mist).into(image_clouds!!);
                        }

                        "01n" -> {
                            Glide.with(this).load(R.drawable.night_clear_sky).into(image_clouds!!);
                        }

                        "02n" -> {
                            Glide.with(this).load(R.drawable.night_few_clouds).into(image_clouds!!);
                        }

                        "03n" -> {
                            Glide.with(this).load(R.drawable.night_scattered_clouds).into(image_clouds!!);
                        }

                        "04n" -> {
                            Glide.with(this).load(R.drawable.night_broken_clouds).into(image_clouds!!);
                        }

                        "09n" -> {
                            Glide.with(this).load(R.drawable.night_shower_rain).into(image_clouds!!);
                        }

                        "10n" -> {
                            Glide.with(this).load(R.drawable.night_rain).into(image_clouds!!);
                        }

                        "11n" -> {
                            Glide.with(this).load(R.drawable.night_thunderstorm).into(image_clouds!!);
                        }

                        "13n" -> {
                            Glide.with(this).load(R.drawable.night_snow).into(image_clouds!!);
                        }

                        "50n" -> {
                            Glide.with(this).load(R.drawable.night_mist).into(image_clouds!!);
                        }

                    }
                } catch (e: Exception) {
                    Log.d("rtrttrtrtr", "mvvmObserverResponse: " + e.message);
                }
                // The address lookup uses the same coordinate choice as the weather request: the
                // device fix when both values are non-zero, otherwise the fallback.
                if (current_latitude != 0.0 && current_longitude != 0.0) {
                    setLatLngNew(current_latitude, current_longitude);
                } else {
                    setLatLngNew(weather_current_latitude, weather_current_longitude);
                }

                // Subtracts 273.15 from the temperature in the response and truncates it toward
                // zero. For example, 293.65 gives 20.5, shown as "20°C", and 272.65 gives -0.5,
                // shown as "0°C".
                var temperature =
                    (responseW.list[0].main.temp - 273.15)
                        .toInt();
                currentTemperature!!.setText(temperature.toString() + "°C");

                // The weekday comes from the device clock, formatted as an English short name, and
                // not from the forecast entry.
                val c = Calendar.getInstance()
                c.add(Calendar.DAY_OF_YEAR, 0)
                val sdf = SimpleDateFormat("EE", Locale.ENGLISH);
                val resultdate = c.time;
                val chk = responseW.list[0].dtTxt
                // dtTxt is split on spaces and only the part before the first space is shown as
                // the date; the time part is dropped.
                val array: Array<String> =
                    chk!!.split(" ".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray();
                currentDate!!.setText("" + array[0]);
                currentDay!!.setText(sdf.format(resultdate.time))
            }
        })
    }

    /**
     * Skips the lookup when either coordinate is 0.0. Otherwise it runs AddressFetchTask with this
     * activity as the AddressCallback, and the result arrives in getAddressByLatLng.
     */
    private fun setLatLngNew(latitude: Double, longitude: Double) {
        if (latitude != 0.0 && longitude != 0.0) {
            val task = AddressFetchTask(this, this, latitude, longitude)
            task.execute()
        }
    }

    override fun getAddressByLatLng(address: String) {
        currentAddress!!.text = address
    }

    /**
     * Routes taps on module rows by position. Rows 1 and 5 start their screens directly, with no
     * ad, and still set the first-interstitial flag. Rows 2, 3, 4, 6 and 7 use the ad-gated
     * pattern. Any other value, including 0 and null, opens EarthMap the same ad-gated way.
     */
    override fun getRecyclerPosition(integerPosition: Int?) {
        if (integerPosition == 2) {
            val intent = Intent(this, LandMarksCountries::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed,
                    intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        } else if (integerPosition == 1) {
            val intent = Intent(this, GpsMapCamera::class.java)
            startActivity(intent)
            AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
        } else if (integerPosition == 3) {
            val intent = Intent(this, Coordinates::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed,
                    intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        } else if (integerPosition == 4) {
            val intent = Intent(this, EarthEvents::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed,
                    intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        } else if (integerPosition == 5) {
            val navigateActivtyIntent = Intent(this, NavigateActivity::class.java)
            startActivity(navigateActivtyIntent);
            AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
        } else if (integerPosition == 6) {
            val intent = Intent(this, AboveTheEarthActivity::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed,
                    intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        } else if (integerPosition == 7) {
            val intent = Intent(this, GpsToolsActivity::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed,
                    intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        } else {
            val intent = Intent(this, EarthMap::class.java)
            if (AdsSettings.earthEpisodeNotShowInterstitialFirstTime) {
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
                )
            } else {
                InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed,
                    intent
                )
                AdsSettings.earthEpisodeNotShowInterstitialFirstTime = true
            }
        }
    }

    /**
     * Stores the exit dialog so onResume can dismiss it; a null argument throws at the !!.
     */
    override fun getExitDialogDismissState(dialogTemp: Dialog?) {
        this.dialogTemp = dialogTemp!!
    }

    /**
     * ViewModels created for this activity receive empty creation extras, so the factory gets no
     * default arguments from the activity.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Back closes the drawer first when it is open and does nothing more on that press.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // When the drawer is closed, back shows one of the exit dialogs instead
            // of closing the activity.
            if (AdsSettings.earthEpisodeDecideToShowDialog) {
                exitOnlyDialog!!.showExitOnlyDialog(this, this)
            } else {
                exitandRateUsDialog!!.showExitAndRateUsDialog(this, this)
            }
        }
    }

    /**
     * An empty module list leaves the RecyclerView without a layout manager or adapter. The
     * adapter gets this activity as its click callback, which leads to getRecyclerPosition.
     */
    fun passDashboardModulesRecyclerDataToAdapter() {
        if (modulesList.size > 0) {
            binding.mainLayout.dashboardModulesRecycler.setHasFixedSize(true)
            binding.mainLayout.dashboardModulesRecycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val adapter = DashboardModulesAdapter(this.modulesList, this, this)
            binding.mainLayout.dashboardModulesRecycler.adapter = adapter
        }
    }

    /**
     * When the user returns, this dismisses any exit dialog left open and logs an exception
     * instead of crashing. If fine location has been granted it also asks for a new fix, which
     * refreshes the weather through getLocation.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (dialogTemp != null) {
                dialogTemp?.dismiss()
            }
        } catch (e: Exception) {
            Log.d("asffsfsas", "onResume exception: " + e.message)
        }
        if (checkLocationPermission()){
            LocationUtils.get_current_location(this, this);
        }
    }

    /**
     * Unregisters the network receiver that initializeViews registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    /**
     * Registration happens only on API N and later, so on older versions the receiver is never
     * registered.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * as on versions below N. That exception is caught and printed, so onDestroy does not crash.
     */
    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
