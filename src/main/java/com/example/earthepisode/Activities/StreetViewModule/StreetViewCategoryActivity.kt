/*
 * Lists street-view categories from a bundled JSON asset in a 3D carousel, asks for notification
 * permission on Android 13 and later, and shows an adaptive banner when the purchase checks allow
 * it. onCreate sets the content view first, then fills the list, binds the back button, requests
 * the permission and finally sizes and places the banner, so every findViewById runs against the
 * inflated layout. Each category becomes a StreetViewCategoryLinks built from the asset's "Cat"
 * and "Links" fields, and the list is handed to StreetViewCategoryAdapter together with this
 * activity.
 */
package com.example.earthepisode.Activities.StreetViewModule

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.StreetView.StreetViewCategoryAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Models.StreetViewModel.StreetViewCategoryLinks
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.material.snackbar.Snackbar
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.StreetViewCategoryBinding
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

class StreetViewCategoryActivity : EpisodeBaseClass(), View.OnClickListener {

    var binding: StreetViewCategoryBinding? = null
    /**
     * Filled once, in asset order, by get_StreetCategories.
     */
    var streetViewCatImageModels: MutableList<StreetViewCategoryLinks>? = null
    var carouselLayoutManager: CarouselLayoutManager? = null
    var categoryAdapter: StreetViewCategoryAdapter? = null
    /**
     * Set in initBannerAd only when ads are shown; getAdSizeDynamically reads its width.
     */
    var includeBanner: LinearLayout? = null

    private fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Street_View_Categories", this)

        // The list has to exist before get_StreetCategories, which adds to it through !!.
        streetViewCatImageModels = ArrayList()
        get_StreetCategories()

        // Read after the adapter may have been attached; if no entry parsed, no adapter is
        // attached.
        carouselLayoutManager = binding!!.categoryRecycler.getCarouselLayoutManager()
    }

    fun buttonClickListeners() {

        binding!!.back.setOnClickListener(this)

    }

    /**
     * Parses every object of the "Sheet1" array, then configures the carousel in one step after
     * the loop.
     */
    private fun get_StreetCategories() {
        try {
            val obj = JSONObject(loadJSONFromAsset_flags())
            val m_jArry = obj.getJSONArray("Sheet1")

            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                val title = jo_inside.getString("Cat")
                val link = jo_inside.getString("Links")

                //Add your values in your `ArrayList` as below:
                streetViewCatImageModels!!.add(StreetViewCategoryLinks(title, link))
            }

            // The adapter and carousel settings are applied only after the whole array has parsed
            // and only if it held at least one entry. For example, if the second entry lacks
            // "Links", getString throws JSONException: the first entry stays in the list, but no
            // adapter is attached and the carousel stays empty.
            if(streetViewCatImageModels!!.size > 0){
                categoryAdapter = StreetViewCategoryAdapter(streetViewCatImageModels, this)
                binding!!.categoryRecycler.adapter = categoryAdapter
                binding!!.categoryRecycler.set3DItem(true)
                binding!!.categoryRecycler.setInfinite(false)
                binding!!.categoryRecycler.setAlpha(true)
                binding!!.categoryRecycler.setFlat(false)
                binding!!.categoryRecycler.setIntervalRatio(0.5f)
                binding!!.categoryRecycler.setIsScrollingEnabled(true)
            }


        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the whole StreetViewCategories.json asset into one UTF-8 string. The buffer is sized
     * from available() and filled with a single read.
     */
    fun loadJSONFromAsset_flags(): String {
        val json: String?
        try {
            val inputStream: InputStream = assets.open("StreetViewCategories.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null!!
        }
        return json!!
    }

    /**
     * Only the back view is registered with this listener, in buttonClickListeners.
     */
    override fun onClick(v: View) {
        if(v.id == R.id.back){
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Street_View_Categories", this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StreetViewCategoryBinding.inflate(layoutInflater)
        val view: View = binding!!.root
        setContentView(view)
        initializeViews()
        buttonClickListeners()
        getNotificationPermissionFromUser()
        initBannerAd()
    }
    /**
     * Prefers the banner container's own width and falls back to the screen width while the
     * container has not been laid out. For example, with a container width of 0, a 1080 px screen
     * and a density of 2.75, this gives 1080 / 2.75 = 392 dp for the anchored adaptive size.
     */
    private fun getAdSizeDynamically(): AdSize {
        //determine the screen width to use for the ad width
        var bounds: Rect? = null
        var adWidthPixels: Int = 0
        // On Android 11 and later the width comes from the current window bounds; on older
        // versions it comes from the display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            adWidthPixels = outMetrics.widthPixels
        }
        var densityWidth = 0f
        if (includeBanner != null) {
            densityWidth = includeBanner!!.width.toFloat()
        }
        //banner container has no width yet, fall back to the screen width
        if (densityWidth == 0f) {
            if (bounds != null) {
                densityWidth = bounds.width().toFloat()
            } else if (adWidthPixels != 0) {
                densityWidth = adWidthPixels.toFloat()
            }
        }

        // Converts pixels to dp, because the adaptive size API takes its width in dp; the cast to
        // Int drops the fraction.
        val adWidth = (densityWidth / resources.displayMetrics.density).toInt()
        val adSize = AdSize
            .getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth
            )
        return adSize
    }
    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)

        // All four checks must be true for the banner. If any one is false, both the small-ad
        // container and the banner area are hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()
        ) {
            val bannerConstraint = findViewById<ConstraintLayout>(R.id.bannerConstrait)
            // Assigned before getAdSizeDynamically, which reads this container's width.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            val mAdView: BaseAdView = AdView(this)
            val adSize = getAdSizeDynamically()
            mAdView.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner, bannerConstraint,
                this, adSize
            )

        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.bannerConstrait).visibility = View.GONE
        }
    }
    /**
     * Below Android 13 nothing is asked, since the POST_NOTIFICATIONS runtime permission only
     * exists from that version.
     */
    fun getNotificationPermissionFromUser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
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


        // 0 is the value of PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == 0
    }


    fun requestNotificationPermission() {


        // 456 is the request code that onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(
            this, arrayOf(
                android.Manifest.permission.POST_NOTIFICATIONS
            ), 456
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 456) {
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")
            // An empty result, which Android returns when the request is interrupted, counts as
            // refused and also shows the snackbar.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")
            } else {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")

                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Notification Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                // The Settings action opens this app's system details page, where the user can
                // turn notifications on.
                snackbar.setAction("Settings", View.OnClickListener {
                    //Finally, open the app’s default settings for the app
                    val i = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    i.addCategory(Intent.CATEGORY_DEFAULT)
                    // Starts the settings page as a new task instead of inside this activity's
                    // task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                })
                snackbar.show()

            }
        }

    }
}
