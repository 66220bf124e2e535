/*
 * Shows eight planets that each open a details screen. It also shows an adaptive banner when the
 * purchase checks allow it, and asks for the notification permission. onCreate inflates the
 * binding, then starts the planet animations, wires the click handlers, requests the permission
 * and builds the banner, in that order. Every planet tap goes through one seven-step counter held
 * in AdsSettings, so the counter is shared by all planets and by all instances of this screen. If
 * the permission is denied, a Snackbar offers to open the app's system settings page.
 */
package com.example.earthepisode.Activities.SolarSystemModule

import android.Manifest.permission.POST_NOTIFICATIONS
import android.animation.AnimatorSet
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.EarthDistanceBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import launcher.ActivityLauncher.launch

/**
 * Activity built on EpisodeBaseClass. Every view it touches comes from EarthDistanceBinding,
 * except adContainer and smallAd, which are looked up by id.
 */
class PlanetsDistance : EpisodeBaseClass() {
    var set: AnimatorSet? = null

    // The click counter is shared by all planets; steps 2 and 6 open the details through an interstitial ad.
    companion object{
        /**
         * Moves the shared counter 0→1→…→6→0, so the cycle is seven taps long, and the 3rd and 7th
         * taps of each cycle take the ad path. Example: with the counter at 5, a Saturn tap
         * launches details directly and stores 6, and the next tap on any planet takes the ad path
         * and stores 0. A value outside 0 to 6 matches no branch, so the tap opens nothing and
         * leaves the counter as it is.
         */
        private fun clickSaturn(activity: PlanetsDistance,view: View){
            if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 0){
                launch(activity,PlanetsDetails::class.java,"Planets","Saturn")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=1
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 1){
                launch(activity,PlanetsDetails::class.java,"Planets","Saturn")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=2
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 2){
                // The ad path builds the intent itself, with the same "Planets" extra that names
                // the planet, and hands it to InterstitialAdMediator instead of calling launch.
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Saturn")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=3

            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 3){
                launch(activity,PlanetsDetails::class.java,"Planets","Saturn")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=4
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 4){
                launch(activity,PlanetsDetails::class.java,"Planets","Saturn")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=5
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 5){
                launch(activity,PlanetsDetails::class.java,"Planets","Saturn")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=6
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 6){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Saturn")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                // Wrapping back to 0 here restarts the seven-tap cycle for whichever planet is
                // tapped next.
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=0
            }

        }
         /**
          * Same seven-step cycle as clickSaturn, differing only in the "Earth" value. Any change
          * to the ad pattern must be made in all eight handlers, because they read and write one
          * counter.
          */
         private fun clickEarth(activity: PlanetsDistance, view: View){
            if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 0){
                launch(activity,PlanetsDetails::class.java,"Planets","Earth")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=1
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 1){
                launch(activity,PlanetsDetails::class.java,"Planets","Earth")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=2
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 2){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Earth")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=3

            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 3){
                launch(activity,PlanetsDetails::class.java,"Planets","Earth")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=4
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 4){
                launch(activity,PlanetsDetails::class.java,"Planets","Earth")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=5
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 5){
                launch(activity,PlanetsDetails::class.java,"Planets","Earth")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=6
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 6){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Earth")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=0
            }

        }
         /**
          * Same cycle as the other planet handlers, with "Neptune" as the extra. A tap here
          * advances the counter for every planet.
          */
         private fun clickNeptune(activity: PlanetsDistance, view: View){
            if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 0){
                launch(activity,PlanetsDetails::class.java,"Planets","Neptune")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=1
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 1){
                launch(activity,PlanetsDetails::class.java,"Planets","Neptune")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=2
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 2){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Neptune")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=3

            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 3){
                launch(activity,PlanetsDetails::class.java,"Planets","Neptune")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=4
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 4){
                launch(activity,PlanetsDetails::class.java,"Planets","Neptune")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=5
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 5){
                launch(activity,PlanetsDetails::class.java,"Planets","Neptune")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=6
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 6){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Neptune")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=0
            }

        }

         /**
          * Same cycle with "Mars". The branch chosen depends on how many taps, on any planet, came
          * before this one.
          */
         private fun clickMars(activity: PlanetsDistance, view: View){
            if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 0){
                launch(activity,PlanetsDetails::class.java,"Planets","Mars")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=1
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 1){
                launch(activity,PlanetsDetails::class.java,"Planets","Mars")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=2
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 2){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Mars")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=3

            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 3){
                launch(activity,PlanetsDetails::class.java,"Planets","Mars")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=4
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 4){
                launch(activity,PlanetsDetails::class.java,"Planets","Mars")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=5
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 5){
                launch(activity,PlanetsDetails::class.java,"Planets","Mars")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=6
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 6){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Mars")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=0
            }

        }
         /**
          * Same cycle with "Mercury". The 3rd and 7th taps of the shared cycle go through the
          * interstitial path.
          */
         private fun clickMercury(activity: PlanetsDistance, view: View){
            if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 0){
                launch(activity,PlanetsDetails::class.java,"Planets","Mercury")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=1
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 1){
                launch(activity,PlanetsDetails::class.java,"Planets","Mercury")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=2
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 2){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Mercury")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=3

            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 3){
                launch(activity,PlanetsDetails::class.java,"Planets","Mercury")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=4
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 4){
                launch(activity,PlanetsDetails::class.java,"Planets","Mercury")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=5
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 5){
                launch(activity,PlanetsDetails::class.java,"Planets","Mercury")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=6
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 6){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Mercury")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=0
            }

        }
         /**
          * Same cycle with "Uranus", sharing the counter with the seven other planet handlers.
          */
         private fun clickUranus(activity: PlanetsDistance, view: View){
            if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 0){
                launch(activity,PlanetsDetails::class.java,"Planets","Uranus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=1
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 1){
                launch(activity,PlanetsDetails::class.java,"Planets","Uranus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=2
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 2){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Uranus")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=3

            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 3){
                launch(activity,PlanetsDetails::class.java,"Planets","Uranus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=4
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 4){
                launch(activity,PlanetsDetails::class.java,"Planets","Uranus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=5
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 5){
                launch(activity,PlanetsDetails::class.java,"Planets","Uranus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=6
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 6){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Uranus")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=0
            }

        }

         /**
          * Same cycle with "Jupiter". Counter values 0 to 6 are the only ones handled.
          */
         private fun clickJupiter(activity: PlanetsDistance, view: View){
            if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 0){
                launch(activity,PlanetsDetails::class.java,"Planets","Jupiter")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=1
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 1){
                launch(activity,PlanetsDetails::class.java,"Planets","Jupiter")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=2
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 2){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Jupiter")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=3

            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 3){
                launch(activity,PlanetsDetails::class.java,"Planets","Jupiter")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=4
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 4){
                launch(activity,PlanetsDetails::class.java,"Planets","Jupiter")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=5
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 5){
                launch(activity,PlanetsDetails::class.java,"Planets","Jupiter")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=6
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 6){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Jupiter")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=0
            }

        }

         /**
          * Same cycle with "Venus", the last of the eight handlers that share the counter.
          */
         private fun clickVenus(activity: PlanetsDistance, view: View){
            if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 0){
                launch(activity,PlanetsDetails::class.java,"Planets","Venus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=1
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 1){
                launch(activity,PlanetsDetails::class.java,"Planets","Venus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=2
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 2){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Venus")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=3

            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 3){
                launch(activity,PlanetsDetails::class.java,"Planets","Venus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=4
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 4){
                launch(activity,PlanetsDetails::class.java,"Planets","Venus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=5
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 5){
                launch(activity,PlanetsDetails::class.java,"Planets","Venus")
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=6
            }else if(AdsSettings.earthEpisodeItemClickCountPlanetDistance == 6){
                val intentj = Intent(activity, PlanetsDetails::class.java)
                intentj.putExtra("Planets","Venus")
                InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intentj)
                AdsSettings.earthEpisodeItemClickCountPlanetDistance=0
            }

        }
        /**
         * Goes through this activity's onBackPressed override, so the on-screen back control logs
         * the same Back_Press_Planet_Distance event before the default back handling.
         */
        private fun clickBack(activity: PlanetsDistance, view: View){
            activity.onBackPressed()
        }

        /**
         * Opens the system details page for this app, where the user can turn notifications on.
         * The "package:" URI built from packageName selects this app's page.
         */
        private fun openAppSettings(activity: PlanetsDistance,view: View) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.packageName)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task instead of on top of
            // this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    /**
     * Holds the adContainer layout. It stays null until initBannerAd looks it up, and
     * getAdSizeDynamically reads its width.
     */
    var includeBanner: LinearLayout? = null
    /**
     * Computes an anchored adaptive banner size in dp for the current orientation. It prefers the
     * container's width and falls back to the window's width. Example: container width 0, window
     * 1080 px and density 2.75 give 1080 / 2.75 = 392.7, which is truncated to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        // Only one of these is filled, depending on the API branch below. Both start empty so the
        // fallback can tell which one it has.
        var bounds: Rect? = null
        var adWidthPixels: Int = 0

        // API 30 and above reads the window bounds. Older releases fill a DisplayMetrics from the
        // default display instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            adWidthPixels = displayMetrics.widthPixels
        }

        var adWidth = 0f
        // During onCreate the container has not been laid out yet, so this width is usually 0 and
        // the fallback below decides.
        if (includeBanner != null) {
            adWidth = includeBanner!!.getWidth().toFloat()
        }
        // Falls back to the window width while the banner container has no width yet
        if (adWidth == 0f) {
            if (bounds != null) {
                adWidth = bounds.width().toFloat()
            } else if (adWidthPixels != 0) {
                adWidth = adWidthPixels.toFloat()
            }
        }

        val density = getResources().getDisplayMetrics().density
        // toInt truncates toward zero. If every width source was 0, the banner size is requested
        // for 0 dp.
        val adWidthDp = (adWidth / density).toInt()

        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp)

        return adSize
    }

    private lateinit var binding:EarthDistanceBinding
    /**
     * Builds the banner only when all four PurchaseStatus checks return true. Any false result
     * hides both the smallAd layout and bannerConstrait, and View.GONE also removes their space
     * from the layout.
     */
    private fun initBannerAd() {
        val purchasestatus = PurchaseStatus(this)
        if (purchasestatus.shouldShowAds() && purchasestatus.YearlyPurchasedAds() && purchasestatus.MonthlyPurchasedAds() && purchasestatus.WeeklyPurchasedAds()) {

            // Must be assigned before getAdSizeDynamically runs, since that method reads this
            // container's width.
            includeBanner = findViewById(R.id.adContainer)
            val byMenuBannerView = AdView(this)
            val adsize = getAdSizeDynamically()
            byMenuBannerView.setAdSize(adsize)

            // The container, the constraint layout, this activity and the computed size are handed
            // to JourneyAnalytics, which receives the banner work from here.
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adsize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /**
     * Each listener passes this activity to a companion handler. Because all eight planet handlers
     * share the AdsSettings counter, the order of taps across planets decides which tap takes the
     * ad path.
     */
    fun buttonClickListeners() {
        binding.apply {
            planetEarth.setOnClickListener { clickEarth(this@PlanetsDistance, it) }
            planetSaturn.setOnClickListener { clickSaturn(this@PlanetsDistance, it) }
            planetNeptune.setOnClickListener { clickNeptune(this@PlanetsDistance, it) }
            planetMars.setOnClickListener { clickMars(this@PlanetsDistance, it) }
            planetMercury.setOnClickListener { clickMercury(this@PlanetsDistance, it) }
            planetUranus.setOnClickListener { clickUranus(this@PlanetsDistance, it) }
            planetJupiter.setOnClickListener { clickJupiter(this@PlanetsDistance, it) }
            planetVenus.setOnClickListener { clickVenus(this@PlanetsDistance, it) }
            back.setOnClickListener { clickBack(this@PlanetsDistance, it) }

        }
    }
    /**
     * Within this class it is called only from getNotificationPermissionFromUser, behind the API
     * 33 guard.
     */
    fun checkNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns CreationExtras.Empty, so view model factories used through this activity get no
     * extras from it, such as the saved-state registry owner or the intent's default arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * On API 33 and above, requests POST_NOTIFICATIONS when it is not yet granted. Below API 33
     * nothing is asked. The answer arrives in onRequestPermissionsResult under request code 456.
     */
    fun getNotificationPermissionFromUser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")
            } else {
                requestNotificationPermission()
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the else notification permission: ")
            }
        }

    }
    /**
     * Logs the Planet_Distance journey event and attaches animations to the eight planet images.
     */
    fun initializeViews(){
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Planet_Distance",this)
        // Each loadAnimation call inflates a fresh object, so rotateAnimation and innerAnimation
        // are separate instances.
        val rotateAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.earth_planet_animation)
        val innerAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.earth_planet_inner_animation)
        binding.apply {
            // Mercury alone gets earth_planet_animation. The other seven views share the single
            // innerAnimation object, so they all run on its one timeline. Setting the property
            // calls setAnimation rather than startAnimation, and since the loaded animations have
            // no explicit start time, they begin when the views are first drawn.
            imageMercury.animation=rotateAnimation
            imageVenus.animation=innerAnimation
            imageEarth.animation=innerAnimation
            imagemars.animation=innerAnimation
            imageJupiter.animation=innerAnimation
            imageSaturn.animation=innerAnimation
            imageUranus.animation=innerAnimation
            imageNeptune.animation=innerAnimation
        }
    }
    /**
     * Logs Back_Press_Planet_Distance before the default back handling. clickBack also routes
     * through here.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Planet_Distance",this)
        super.onBackPressed()
    }
    /**
     * Order matters here. The binding must be inflated and set as content before initializeViews,
     * buttonClickListeners and initBannerAd read it. initBannerAd also looks up adContainer and
     * smallAd by id in that content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=EarthDistanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        getNotificationPermissionFromUser()
        initBannerAd()
    }
    /**
     * Handles only request code 456, the code that requestNotificationPermission uses. Other codes
     * go no further than the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 456) {


            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")

            // An empty grantResults array, which Android returns when the request is interrupted,
            // is treated the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")

            } else {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")
                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Notification Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setTextColor(resources.getColor(R.color.white))
                // The Settings action passes the tapped view to openAppSettings, which lets the
                // user enable notifications on this app's system page.
                snackbar.setAction("Settings") { openAppSettings(this, it) }
                snackbar.show()

            }
        }
    }


    /**
     * Asks for POST_NOTIFICATIONS with request code 456, which onRequestPermissionsResult checks.
     * If the code changes here, it must change there too.
     */
    fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(POST_NOTIFICATIONS), 456)
    }

}
