/*
 * Shows the street-view places of one category, passed in the intent, by reading them from a
 * bundled JSON asset into a RecyclerView. onCreate inflates the binding, then initializeViews logs
 * an analytics event, creates the list, reads the "Category" extra and, if it is present, has
 * get_category_places keep the asset's "Sheet1" rows whose "Cat" equals it. The adapter is
 * attached only when at least one row matched. initBannerAd then either requests a banner sized to
 * the container or window width, or hides both ad views when AdsPolicy says not to show ads.
 */
package com.example.earthepisode.Activities.LiveStreetView.StreetView

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.Adapters.StreetView.StreetViewPlacesAdapter
import com.example.earthepisode.Models.StreetViewModel.StreetViewPlaceModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.StreetViewCategoryPlacesBinding
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class StreetViewCategoryPlaces : AppCompatActivity() {
    private lateinit var binding: StreetViewCategoryPlacesBinding
    private var get_category: String? = null
    private var streetviewAdapter: StreetViewPlacesAdapter? = null
    /**
     * Filled only by get_category_places, so it must be assigned before that lookup runs.
     */
    private lateinit var categoryModel: MutableList<StreetViewPlaceModel>
    var includeBanner: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StreetViewCategoryPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    public fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Street_View_List_Activity", this)
        // The list has to exist before get_category_places adds to it; reading an unassigned
        // lateinit property would throw.
        categoryModel = ArrayList<StreetViewPlaceModel>()
        get_category = intent.getStringExtra("Category")
        // Without the extra no lookup runs, the header keeps its layout text and the recycler gets
        // no adapter.
        if (get_category != null) {
            binding.categoryName.text = get_category
            get_category_places(get_category!!)
        }
        binding.categoryPlaceRecycler.setHasFixedSize(true)
        binding.categoryPlaceRecycler.layoutManager = LinearLayoutManager(this)
    }

    private fun initBannerAd() {
        val machineClass = AdsPolicy(this)
        if (machineClass.shouldShowAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            // includeBanner is assigned just above so the getter can read its width; before layout
            // that width is 0 and the window width is used instead.
            val adSize = adSizeDynamically
            adView.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )
        } else {
            findViewById<View>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    private val adSizeDynamically: AdSize
        get() {
            var adWidthPixels = 0f
            var bounds: Rect? = null
            var displayWidth = 0
            // On API 30 and later the window bounds are used, and on older versions the default
            // display metrics; only one of bounds or displayWidth is filled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                bounds = windowMetrics.bounds
            } else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayWidth = displayMetrics.widthPixels
            }
            if (includeBanner != null) {
                adWidthPixels = includeBanner!!.width.toFloat()
            }
            // Fall back to the window width when the container has not been laid out yet
            if (adWidthPixels == 0f) {
                if (bounds != null) {
                    adWidthPixels = bounds.width().toFloat()
                } else if (displayWidth != 0) {
                    adWidthPixels = displayWidth.toFloat()
                }
            }
            // Pixels become dp here, e.g. a 1080-pixel window at density 2.75 gives 392 dp for the
            // adaptive banner size.
            val adWidth = (adWidthPixels / resources.displayMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun get_category_places(category: String) {
        try {
            val obj = JSONObject(loadJSONFromAsset())
            val userDetailsArray = obj.getJSONArray("Sheet1")
            for (i in 0 until userDetailsArray.length()) {
                val userDetail = userDetailsArray.getJSONObject(i)
                // Matching is exact, case-sensitive equality. A row missing any of the read keys
                // makes getString throw JSONException, which ends the loop but keeps the rows
                // already added.
                if (userDetail.getString("Cat") == category) {
                    val cat = userDetail.getString("Cat")
                    val place = userDetail.getString("Place")
                    val latitude = userDetail.getString("Lat")
                    val longitude = userDetail.getString("Long")
                    val imgUrl = userDetail.getString("Image Url")
                    val video = userDetail.getString("Video Url")
                    val link = userDetail.getString("Links")
                    categoryModel.add(
                        StreetViewPlaceModel(
                            cat,
                            place,
                            latitude,
                            longitude,
                            imgUrl,
                            video,
                            link
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // When nothing matched, the recycler is left without an adapter.
        if (categoryModel.size > 0) {
            streetviewAdapter = StreetViewPlacesAdapter(categoryModel, this)
            binding.categoryPlaceRecycler.adapter = streetviewAdapter
        }
    }

    fun loadJSONFromAsset(): String {
        var jsonString: String? = null
        try {
            val `is` = assets.open("StreetView360.json")
            // available() is taken as the full asset size and a single read fills the buffer.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            jsonString = String(buffer, charset("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // If the asset cannot be opened or read, jsonString stays null and !! throws a
        // NullPointerException, which the JSONException handler in get_category_places does not
        // catch.
        return jsonString!!
    }

    /**
     * View-model factories created for this activity receive none of the default extras, such as
     * the intent's bundle.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * The event is logged after the default back handling, which the back button on screen also
     * triggers.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Street_View_List_Activity", this)
    }
}
