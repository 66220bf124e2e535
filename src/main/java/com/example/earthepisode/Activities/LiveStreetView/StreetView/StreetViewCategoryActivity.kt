/*
 * Lists street-view categories from a bundled JSON asset in a carousel and shows an adaptive
 * banner when the ads policy allows it. onCreate inflates the binding, then initializeViews parses
 * the asset into the model list and attaches the adapter, and only after that are the back button
 * and banner set up. The banner width comes from the ad container, or from the window when the
 * container has no width yet. Back presses close the activity first and then log analytics and
 * call the interstitial manager.
 */
package com.example.earthepisode.Activities.LiveStreetView.StreetView

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.earthepisode.Adapters.StreetView.StreetViewCategoryAdapter
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Models.StreetViewModel.StreetViewCategoryModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import f5.StreetViewCategoryBinding
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class StreetViewCategoryActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Nullable but set in onCreate before every other method, which all use it with !!.
     */
    var binding: StreetViewCategoryBinding?= null

    /**
     * Must be an empty list before get_StreetCategories runs, since entries are added with !!;
     * initializeViews ensures this.
     */
    var streetViewCatImageModels:MutableList<StreetViewCategoryModel>?=null
    var categoryAdapter : StreetViewCategoryAdapter?= null
    var carouselLayoutManager : CarouselLayoutManager?= null

    /**
     * Null until initBannerAd finds the container; getAdSizeDynamically reads its width.
     */
    var includeBanner:LinearLayout?=null
    /**
     * Expects an object whose Sheet1 array holds entries with Cat and Links strings, each becoming
     * one model. A JSONException anywhere skips the adapter setup, so the carousel stays empty
     * even if some entries were added.
     */
    private fun get_StreetCategories() {
        val obj: JSONObject
        try {
            obj = JSONObject(loadJSONFromAsset_flags())
            val m_jArry = obj.getJSONArray("Sheet1")
            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                val country = jo_inside.getString("Cat")
                val flag = jo_inside.getString("Links")
                val model = StreetViewCategoryModel(country, flag)
                model.let { streetViewCatImageModels!!.add(it) }
            }
            // No adapter is attached when the array is empty.
            if (streetViewCatImageModels!!.size > 0) {
                categoryAdapter = StreetViewCategoryAdapter(streetViewCatImageModels, this)

                binding!!.categoryRecycler.setAdapter(categoryAdapter)
                binding!!.categoryRecycler.set3DItem(true);
                binding!!.categoryRecycler.setInfinite(false);
                binding!!.categoryRecycler.setAlpha(true);
                binding!!.categoryRecycler.setFlat(false);
                binding!!.categoryRecycler.setIntervalRatio(0.5f);
                binding!!.categoryRecycler.setIsScrollingEnabled(true);

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    /**
     * Reads the whole asset with one read into a buffer sized by available(). On IOException json
     * is null and the !! throws NullPointerException, which get_StreetCategories does not catch
     * because it only catches JSONException.
     */
    fun loadJSONFromAsset_flags(): String {
        val json: String?
        json = try {
            val `is`: InputStream = this.assets.open("StreetViewCategories.json")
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
     * Returns an anchored adaptive banner size for the current orientation, with the width
     * converted from pixels to density-independent units.
     */
    private fun getAdSizeDynamically(): AdSize {
        val screenWidthPixel : Int
        val outMetrics : Rect?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics
            outMetrics = bounds.bounds
            // Zero here leaves the fallback below to use the window bounds on this path.
            screenWidthPixel = 0
        } else {
            val display = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            screenWidthPixel = displayMetrics.widthPixels
            outMetrics = null
        }
        // Fall back to the window width when the banner container has not been laid out yet
        var screenWidth = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
        if (screenWidth == 0f) {
            if (outMetrics != null) {
                screenWidth = outMetrics.width().toFloat()
            } else if (screenWidthPixel != 0) {
                screenWidth = screenWidthPixel.toFloat()
            }
        }
        // Pixel width becomes dp by dividing by density, for example 1080 px at density 2.75 gives
        // 392; if every width source is 0, 0 is passed.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            (screenWidth / resources.displayMetrics.density).toInt()
        )
    }
    /**
     * With ads allowed, the container, constraint layout and computed size go to AdsHelper;
     * otherwise both ad views are hidden.
     */
    private fun initBannerAd() {

        val policy = AdsPolicy(this)
        if (policy.shouldShowAds()) {
            val bannerConstrait = findViewById<ConstraintLayout>(R.id.bannerConstrait)
            includeBanner = findViewById(R.id.adContainer)
            val adView: AdView = AdView(this)
            val adSize: AdSize = getAdSizeDynamically()
            adView.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, bannerConstrait, this, adSize)
        } else {
            findViewById<View>(R.id.smallAd).visibility = View.GONE
            findViewById<View>(R.id.bannerConstrait).visibility = View.GONE
        }


    }
private fun  initializeViews(){
    AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Street_View_Category_Activity",this)

    streetViewCatImageModels = ArrayList()
    get_StreetCategories()
    // Read after get_StreetCategories so the recycler is already configured.
    carouselLayoutManager = binding!!.categoryRecycler.carouselLayoutManager
}

    fun buttonClickListeners() {
        binding!!.back.setOnClickListener(this)
    }

    /**
     * super runs first, so the activity is already finishing when the analytics event and
     * interstitial call happen.
     */
    override fun onBackPressed() {
    super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Street_View_Category_Activity",this)
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this,AdsHelper.admobInterstitialAdEarthEpisode)
}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StreetViewCategoryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    /**
     * Only the back button is registered with this listener.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.back -> { onBackPressed() }
        }
    }
}
