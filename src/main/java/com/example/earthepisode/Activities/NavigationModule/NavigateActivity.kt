/*
 * Serves as the navigation hub screen: it inflates its layout, logs journey events, wires its
 * buttons to three destination screens and shows a banner ad only when the purchase checks allow
 * it. onCreate runs the setup in order: analytics, click listeners, the notification permission
 * prompt on Android 13 and later, then the banner. Every destination is opened by passing an
 * Intent to InterstitialAdMediator rather than calling startActivity directly. The permission
 * result comes back through onRequestPermissionsResult, matched by request code 456. On denial, a
 * Snackbar offers a shortcut to this app's system settings page.
 */
package com.example.earthepisode.Activities.NavigationModule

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
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.databinding.ActivityNavigateBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.RouteFinderNavigate
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.NearByQuestions
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class NavigateActivity : EpisodeBaseClass() {

    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityNavigateBinding
    /**
     * Stays null until initBannerAd looks up the ad container. getAdSizeDynamically reads the
     * container's width from this field, so the lookup must happen first.
     */
    var includeBanner: LinearLayout? = null

    /**
     * Turns the banner container's pixel width into dp and asks the ads SDK for an anchored
     * adaptive banner of that width.
     */
    private fun getAdSizeDynamically(): AdSize {
        var bounds: Rect? = null
        var screenWidthPixels = 0
        // Only one source of width is filled per API level: window bounds on Android 11 and later,
        // or display metrics below that, where screenWidthPixels stays 0 otherwise.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ){
            val windowMetrics: WindowMetrics = windowManager.getCurrentWindowMetrics()
            bounds = windowMetrics.getBounds()
        }
        else{
            val displayMetrics = DisplayMetrics()
            windowManager.getDefaultDisplay().getMetrics(displayMetrics)
            screenWidthPixels = displayMetrics.widthPixels
        }

        // A missing container yields 0, which makes the code fall through to the window width.
        var adWidthPixels = includeBanner?.getWidth()?.toFloat() ?: 0f

        // The container has no width before layout, so fall back to the window width
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (screenWidthPixels != 0) {
                adWidthPixels = screenWidthPixels.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        // For example, a 1080 px window with density 2.75 gives 392.72, which toInt truncates to a
        // 392 dp ad width.
        val adWidth = (adWidthPixels/density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidth
        )
    }

    private fun initBannerAd() {
        val purchase = PurchaseStatus(this)
        // A banner is shown only when all four PurchaseStatus checks return true. If any one
        // returns false, both ad areas are hidden instead.
        if (purchase.shouldShowAds() && purchase.YearlyPurchasedAds() && purchase.MonthlyPurchasedAds() && purchase.WeeklyPurchasedAds()) {
            // Must be assigned before getAdSizeDynamically runs, so the size calculation can use
            // this container's width.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)

            var adView:AdView = AdView(this)
            var adSize:AdSize = getAdSizeDynamically()
            adView.setAdSize(adSize)
            // Hands the container, the banner's constraint layout and the computed size to
            // JourneyAnalytics to fill the banner.
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )
        } else {
            // Hides both the small ad view and the banner layout, so no empty ad space remains on
            // screen.
            findViewById<LinearLayout>(R.id.smallAd).setVisibility(View.GONE)
            binding.bannerConstrait.setVisibility(View.GONE)

        }
    }

    /**
     * Each destination has two entry points. The route finder, navigate and quick navigation
     * screens are each reachable from a card and from a button.
     */
    fun buttonClickListeners() {
        binding.back.setOnClickListener { goBack(this, it) }
        binding.routeFinderIconCard.setOnClickListener { openRouteFinder(this, it) }
        binding.findRoute.setOnClickListener { openRouteFinderAd(this, it) }
        binding.navigationIconCard.setOnClickListener { openNavigationCard(this, it) }
        binding.btnNavigate.setOnClickListener { openRouteFinderNavigate(this, it) }
        binding.quickNavigationIconCard.setOnClickListener { openNearByQuestions(this, it) }
        binding.quickNavigation.setOnClickListener { openQuickNavigation(this, it) }
    }



    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Navigation_Activity", this)
    }

    /**
     * The journey event is logged after the default back handling. The in-screen back button also
     * reaches this through goBack, so both paths are logged.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Navigation_Activity", this)

    }

    /**
     * The binding must be inflated and set as content first, because the listeners and the banner
     * setup read views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        getNotificationPermissionFromUser()
        initBannerAd()
    }

    fun getNotificationPermissionFromUser() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 onward. Older versions
        // skip the prompt entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
                //permission granted
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")
            } else {
                requestNotificationPermission()
                Log.d(
                    "vkbdbvjsdvsdbjvsdvk",
                    "initializeView inside the else notification permission: "
                )
            }

        }
    }

    fun checkNotificationPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun requestNotificationPermission() {
        // Request code 456 is the value onRequestPermissionsResult checks to recognise this
        // request.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
            456
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 456) {
            //check for the results
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")
            // An empty grantResults array, which occurs when the request is interrupted, is
            // treated the same as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")
            } else {
                //notification permission is not enabled by the user
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")
                var snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Notification Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                // The Settings action opens this app's details page, where the user can turn
                // notifications on by hand.
                snackbar.setAction("Settings") { openAppSettings(this, it) }

                snackbar.show()
            }
        }
    }

    companion object {

        /**
         * Companion helpers have no instance, so each one receives the activity explicitly from
         * its click listener.
         */
        private fun goBack(
            activity: NavigateActivity,
            view: View
        ){
            activity.onBackPressed()
        }

        private fun openRouteFinderAd(
            activity: NavigateActivity,
            view: View
        ) {
            val intent: Intent = Intent(activity, RouteFinder::class.java)
            // The Intent is handed to InterstitialAdMediator rather than started here, so starting
            // RouteFinder is left to the mediator.
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
            )

        }
        private fun openRouteFinder(
            activity: NavigateActivity,
            view: View
        ) {
            val intent: Intent = Intent(activity, RouteFinder::class.java)
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
            )

        }

        private fun openRouteFinderNavigate(
            activity: NavigateActivity,
            view: View
        ) {
            val intent: Intent = Intent(activity, RouteFinderNavigate::class.java)
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
            )

        }

        private fun openNavigationCard(
            activity: NavigateActivity,
            view: View
        ) {
            val intent: Intent = Intent(activity, RouteFinderNavigate::class.java)
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
            )

        }

        private fun openNearByQuestions(
            activity: NavigateActivity,
            view: View
        ) {
            val intent: Intent = Intent(activity, NearByQuestions::class.java)
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
            )

        }

        private fun openQuickNavigation(
            activity: NavigateActivity,
            view: View
        ) {
            val intent: Intent = Intent(activity, NearByQuestions::class.java)
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                activity, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent
            )

        }

        private fun openAppSettings(
            activity: NavigateActivity,
            view: View
        ) {
            // The "package:" URI scheme with this app's package name points the settings screen at
            // this app's own details page.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.packageName)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets the settings screen open in its own task rather than in this
            // activity's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
