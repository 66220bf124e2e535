/*
 * Shows a list of street-view places for one category, taken from the "Category" intent extra and
 * read from the bundled StreetView360.json asset, with an adaptive banner ad below the list when
 * the purchase checks allow it. onCreate inflates the binding and then calls initializeViews,
 * which filters the asset into categoryModel and attaches the adapter. It then wires the back
 * button and sets up the banner. The binding must exist before any of these steps run.
 */
package com.example.earthepisode.Activities.StreetViewModule

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.StreetViewListBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Adapters.StreetView.StreetViewPlacesAdapter
import com.example.earthepisode.Models.StreetViewModel.StreetViewPlace
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

class StreetViewCategoryPlaces : EpisodeBaseClass() {
    private lateinit var binding: StreetViewListBinding
    private var get_category: String? = null
    private lateinit var categoryModel: MutableList<StreetViewPlace>
    private var streetviewAdapter: StreetViewPlacesAdapter? = null
    var includeBanner: LinearLayout? = null

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)


        // The banner path runs only when all four PurchaseStatus checks return true. If any check
        // is false, both the smallAd view and bannerConstrait are hidden instead.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            // includeBanner must be assigned before getAdSizeDynamically runs, because that method
            // reads its width. If it were null there, the width would fall back to the whole
            // window.
            includeBanner = findViewById(R.id.adContainer)
            val bannerAdView = AdView(this)
            val adSize = getAdSizeDynamically()

            bannerAdView.adSize = adSize

            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )
        } else {
            // Hide the custom banner layout

            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE

        }
    }

    /**
     * Finds the ad width in dp. It uses the container's pixel width if that width is nonzero. If
     * the view has not been laid out yet, which is likely during onCreate, it uses the window
     * bounds on API 30 and above, or the display's widthPixels on older versions.
     */
    private fun getAdSizeDynamically(): AdSize {
        val metrics: DisplayMetrics?
        val width: Int
        val bounds: Rect?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = this.windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            metrics = null
            width = 0
        } else {
            metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            bounds = null
            width = metrics.widthPixels
        }

        // A null container and an unmeasured container both produce 0 here, and so both take the
        // fallback width.
        val adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        val viewIsZeroWidth = adWidthPixels == 0f

        val finalWidth = if (viewIsZeroWidth) {
            bounds?.width()?.toFloat() ?: width.toFloat()
        } else {
            adWidthPixels
        }

        val density = resources.displayMetrics.density
        // The conversion truncates. For example, a 1080 px width at density 2.75 gives 392.7,
        // which becomes 392 dp.
        val adWidth = (finalWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    //--------------------------------------------------------INITIALIZING VIEWS------------------------------------------------------------------
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Street_View_List_Activity", this)
        // categoryModel must be created before get_category_places adds to it. Otherwise the
        // lateinit access would throw.
        categoryModel = ArrayList()
        val intent = intent
        get_category = intent.getStringExtra("Category")
        // When the "Category" extra is missing, the title is not set, no places are loaded and the
        // list stays empty.
        if (get_category != null) {
            binding.categoryName.text = get_category
            get_category_places(get_category!!)
        }
        binding.categoryPlaceRecycler.setHasFixedSize(true)
        binding.categoryPlaceRecycler.layoutManager = LinearLayoutManager(this)
    }

    //--------------------------------------------------------BUTTON CLICK LISTENERS------------------------------------------------------------------
    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Street_View_List_Activity", this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StreetViewListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    /**
     * Reads the entire asset in one buffer sized by available(). If an IOException occurs, its
     * stack trace is printed and the !! on null then throws NullPointerException.
     * get_category_places does not catch that exception, because it catches only JSONException.
     */
    fun loadJSONFromAsset(): String {
        var json: String? = null
        json = try {
            val `is`: InputStream = assets.open("StreetView360.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
        return json!!
    }

    /**
     * Keeps only entries whose "Cat" value exactly equals the category, with case counting. Each
     * match becomes a StreetViewPlace built from the Cat value first, then Place, Lat, Long, Image
     * Url, Video Url and Links.
     */
    private fun get_category_places(category: String) {
        try {
            val obj = JSONObject(loadJSONFromAsset())
            val m_jArry = obj.getJSONArray("Sheet1")
            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                if (jo_inside.getString("Cat") == category) {
                    val place = jo_inside.getString("Cat")
                    val categories = jo_inside.getString("Place")
                    val lat = jo_inside.getString("Lat")
                    val long = jo_inside.getString("Long")
                    val place_link = jo_inside.getString("Image Url")
                    val video_link = jo_inside.getString("Video Url")
                    val link = jo_inside.getString("Links")
                    //Add your values in your `ArrayList` as below:
                    val countryModel = StreetViewPlace(
                        place,
                        categories,
                        lat,
                        long,
                        place_link,
                        video_link,
                        link
                    )
                    categoryModel.add(countryModel)
                }
            }
        } catch (e: JSONException) {
            // A JSONException, for example from a missing key in one entry, stops the loop. Places
            // added before that point are kept and still shown.
            e.printStackTrace()
        }
        // The adapter is attached only when at least one place matched. With zero matches the
        // RecyclerView has no adapter at all.
        if (categoryModel.size > 0) {
            streetviewAdapter = StreetViewPlacesAdapter(categoryModel, this)
            binding.categoryPlaceRecycler.adapter = streetviewAdapter
        }
    }
}
