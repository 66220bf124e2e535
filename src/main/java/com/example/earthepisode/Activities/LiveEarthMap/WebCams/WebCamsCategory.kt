/*
 * Lists every webcam category from the webcamscategory.json asset in a vertical RecyclerView, one
 * WebCategoryModel per row built from its "Cat" and "Links" values. onCreate inflates the binding,
 * and initializeViews then creates the list and loads it before the layout manager is set. The
 * back button and banner setup follow. Unlike the per-category list, no row is filtered out and no
 * intent extra is read.
 */
package com.example.earthepisode.Activities.LiveEarthMap.WebCams

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.earthepisode.AdsClasses.AdsManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import h4.WebCamsCategoryAdapter
import i4.AdsConfig
import i5.WebCategoryModel
import java.io.IOException
import m5.WebCamsCategoryBinding
import org.json.JSONException
import org.json.JSONObject

class WebCamsCategory : AppCompatActivity()
{
    private lateinit var binding: WebCamsCategoryBinding
    private lateinit var webCategoryModel:MutableList<WebCategoryModel>
    private lateinit var webCamAdapter: WebCamsCategoryAdapter
    /**
     * Adds every row in order. A row lacking "Cat" or "Links" throws JSONException, which ends the
     * loop but keeps rows already added, so three rows with the second one broken show one item.
     */
    private fun get_WeCam_places() {

        try {
            val obj = JSONObject(loadJSONFromAsset())
            val m_jArry = obj.getJSONArray("Sheet1")

            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                val category_name= jo_inside.getString("Cat")
                val category_links = jo_inside.getString("Links")
                webCategoryModel.add(WebCategoryModel(category_name,category_links))

            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // An empty or unreadable sheet leaves the adapter unset and the RecyclerView empty.
        if (webCategoryModel.size > 0) {
            webCamAdapter = WebCamsCategoryAdapter(webCategoryModel, this)
            binding.webcamsRecycler.adapter = webCamAdapter
        }
    }
    private fun initBannerAd()
    {

        val config = AdsConfig(this)
        // When ads are allowed, the ad container and bannerConstrait go to AdsManager; otherwise
        // both ad areas are hidden.
        if (config.shouldShowAds())
        {
            val adContainerView: LinearLayout = findViewById(R.id.adContainer)
            val bannerAdMob = AdView(this)
            bannerAdMob.setAdSize(AdSize.BANNER)
            bannerAdMob.adUnitId = AdsManager.banner_admob_inApp

            // Setting priority for banner ads
            AdsManager.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                adContainerView, binding.bannerConstrait, this
            )

        }
        else
        {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebCamsCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    /**
     * Only default back handling here, with no interstitial call.
     */
    override fun onBackPressed() {
        super.onBackPressed()

    }
    fun initializeViews() {
        // Must exist before get_WeCam_places appends to it.
        webCategoryModel = ArrayList()
        get_WeCam_places()
        binding.webcamsRecycler.setHasFixedSize(true)
        binding.webcamsRecycler.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )


    }
    /**
     * Same whole-asset read as the other lists: the buffer is sized by available() and decoded as
     * UTF-8. An IOException leaves json null, so the !! throws NullPointerException outside the
     * caller's JSONException handler.
     */
    fun loadJSONFromAsset(): String {
        var json: String? = null
        try {
            val `is` = assets.open("webcamscategory.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charsets.UTF_8) // Use UTF-8 encoding
        } catch (ex: IOException) {
            ex.printStackTrace()
            json = null
        }
        return json!!
    }

    fun buttonClickListeners()
    {
        binding.back.setOnClickListener { onBackPressed() }

    }

}
