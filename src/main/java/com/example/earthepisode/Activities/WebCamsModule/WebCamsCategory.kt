/*
 * Lists webcam categories read from webcamscategory.json in assets, turning every "Sheet1" entry
 * into a CategoryModel built from its "Cat" and "Links" fields. The rows are shown through
 * WebCamCategoryAdapter. onCreate binds the list, sets the back listener, asks for the
 * notification permission on Android 13+, and then sets up the banner. The permission request uses
 * code 456, which onRequestPermissionsResult checks before reacting. A denial there offers a
 * shortcut to the app's system settings. Back presses always navigate back, then log the event.
 */
package com.example.earthepisode.Activities.WebCamsModule

import android.Manifest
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
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WebcamsBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.WebCams.WebCamCategoryAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import models.CategoryModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class WebCamsCategory : EpisodeBaseClass() {
     /** Global variables */
     private lateinit var binding: WebcamsBinding
     /**
      * Created empty in initializeViews just before get_WeCam_places fills it.
      */
     private lateinit var webCategoryModel: MutableList<CategoryModel>
     private var webCamAdapter: WebCamCategoryAdapter? = null
    /**
     * Set only on the ad-showing path of initBannerAd; getAdSizeDynamically reads its width.
     */
    var includeBanner: LinearLayout? = null

     /**
      * Gives the default view-model factory an empty extras set instead of the activity's
      * arguments.
      */
     override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

     override fun onCreate(bundle: Bundle?) {
         super.onCreate(bundle)
         binding = WebcamsBinding.inflate(layoutInflater)
         setContentView(binding.root)
         initializeViews()
         buttonClickListeners()
         // On Android 13+ this can show the system permission dialog before the banner is set up.
         getNotificationPermissionFromUser()
        initBannerAd()
     }

    /** Ads Methods */
    private fun getAdSizeDynamically(): AdSize {
        // Screen density
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val density = displayMetrics.density

        // Get actual screen width depending on Android version
        val widthPixels: Int
        // API 30+ uses the window bounds and leaves widthPixels at 0; older versions use display
        // metrics and leave bounds null.
        val bounds: Rect? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            widthPixels = 0
            windowMetrics.bounds
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            widthPixels = metrics.widthPixels
            null
        }

        // Use the width of the banner placeholder if available
        val adWidthPixels: Float =
            includeBanner?.width?.toFloat() ?: 0f

        // The container width wins when nonzero. An unlaid-out container reports 0, so a 1440 px
        // window is used instead.
        val finalWidth: Float = when {
            adWidthPixels != 0f -> adWidthPixels
            bounds != null -> bounds.width().toFloat()
            widthPixels != 0 -> widthPixels.toFloat()
            else -> 0f
        }

        // Converts pixels to dp for the adaptive size; 1440 px at density 3.5 gives 411 dp.
        val adWidth = (finalWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this@WebCamsCategory)
        // All four purchase checks must be true for a banner to load; otherwise the ad views are
        // hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)

            // 1. Create the AdView
            val adView = AdView(this)

            // 2. Set Ad size (adaptive)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            // 3. Call your logic to load the ad
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@WebCamsCategory,
                adSize
            )
        } else {
            // Hiding both containers keeps the layout from reserving space for an ad that never
            // loads.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }



    /** Button Click Listener Methods */
     fun buttonClickListeners() {
         binding.back.setOnClickListener { onBackPressed() }
    }

    fun checkNotificationPermission(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, and this check is
        // reached only on that path.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }


    /** Initialize Global Varaibale and views */
     fun initializeViews() {
         JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Web_Cam_Category_Activity", this)
         webCategoryModel = mutableListOf()
         // The JSON is parsed synchronously on the main thread before the layout manager is set;
         // the RecyclerView lays out once both adapter and manager are present.
         get_WeCam_places()
         binding.webcamsRecycler.setHasFixedSize(true)
         binding.webcamsRecycler.layoutManager = LinearLayoutManager(this@WebCamsCategory)


     }


    /**Json Methods*/
     private fun get_WeCam_places() {
         try {
             val cat_detail = JSONObject(loadJSONFromAsset())
             val webOnline_Cat: JSONArray =
                 cat_detail.getJSONArray("Sheet1") // JSON array of categories
             // There is no filter or de-duplication, so every array entry becomes one row, in file
             // order.
             for (i in 0 until webOnline_Cat.length()) {
                 val webObj = webOnline_Cat.getJSONObject(i)
                 val placeName = webObj.getString("Cat")
                 // A missing "Links" or "Cat" key throws JSONException, which ends the loop and
                 // keeps only the earlier rows.
                 val placeUrl = webObj.getString("Links")
                 webCategoryModel.add(CategoryModel(placeName,placeUrl))
             }
         } catch (e: JSONException) {
             e.printStackTrace()
         }
         // With no parsed rows, no adapter is attached and the list stays blank.
         if (webCategoryModel.isNotEmpty()) {
             webCamAdapter = WebCamCategoryAdapter(
                webCategoryModel,
                 this@WebCamsCategory
             )
             binding.webcamsRecycler.adapter = webCamAdapter
         }
     }
     /**
      * Reads the entire asset into one buffer sized by available() and decodes it as UTF-8.
      */
     fun loadJSONFromAsset(): String {
         var jsonString: String?

         try {
             val inputStream = assets.open("webcamscategory.json")
             val size = inputStream.available()
             val buffer = ByteArray(size)
             inputStream.read(buffer)
             inputStream.close()
             jsonString = String(buffer, charset = Charsets.UTF_8)
         } catch (ex: IOException) {
             ex.printStackTrace()
             jsonString = null
         }
         return jsonString!!
     }

    override fun onBackPressed() {
        // The screen closes first and the event is logged afterwards; this screen uses no
        // interstitial counter.
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Web_Cam_Category_Activity", this)
    }


    /** Handle result of permission request */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 456 is the code passed in requestNotificationPermission; results for other codes are
        // ignored here.
        if (requestCode == 456) {
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")
            // An empty grantResults array, as when the dialog is interrupted, counts as a denial
            // and shows the snackbar.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")
                // Permission granted
            } else {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")
                // The snackbar is anchored to the activity's root content view.
                val snackbar = Snackbar.make(findViewById(android.R.id.content), "Notification Permission Not Enabled", Snackbar.LENGTH_LONG)
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                // Open the app's system settings page
                snackbar.setAction("Settings") {
                    // Opens this package's app details page in system settings, where the user can
                    // turn notifications on by hand.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                snackbar.show()
            }
        }
    }

    /**
     * The answer arrives later in onRequestPermissionsResult with request code 456.
     */
    fun requestNotificationPermission(){
        // Request for permission
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 456)
    }

    // Call this method to initiate the permission request process
    fun getNotificationPermissionFromUser(){
        // Below Android 13 no runtime prompt is needed, so nothing happens here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkNotificationPermission()) {
                    // Already granted
                    Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")
                } else {
                    // If permission is not granted, request it
                    requestNotificationPermission()
                    Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the else notification permission: ")
                }
            }

    }
}
