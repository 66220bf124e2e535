/*
 * Lists the webcams of one category: the "PlaceName" intent extra is compared with each row's
 * "Cat" in the webcams.json asset, and the matching rows fill a vertical RecyclerView. onCreate
 * inflates the binding first, since initializeViews, the back listener and the banner setup all
 * write through it.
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
import h4.WebCamListAdapter
import i4.AdsConfig
import i4.AdsMediation
import i5.WebCamModel
import java.io.IOException
import m5.WebCamListBinding
import org.json.JSONException
import org.json.JSONObject

class WebCamList : AppCompatActivity()
{
    private lateinit var binding: WebCamListBinding
    /**
     * Null when the extra is absent; then no rows are read and the list gets no adapter.
     */
    private var get_Urls: String? = null
    private lateinit var webCamListAdapter: WebCamListAdapter
    private lateinit var webModel:MutableList<WebCamModel>
    /**
     * Keeps rows whose "Cat" equals the category exactly, so rows with Cat "Beach", "Park",
     * "Beach" and category "Beach" give two items. Any row missing "Cat", or a matching row
     * missing another key, throws JSONException. That ends the loop, but rows added before it stay
     * and are still shown.
     */
    private fun get_WeCamCategories_places(category:String) {

        try {
            val obj = JSONObject(loadJSONFromAsset())
            val m_jArry = obj.getJSONArray("Sheet1")

            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)

                val categories = jo_inside.getString("Cat")

                if (categories==category) {
                    val category_name = jo_inside.getString("Cat")
                    val place_name = jo_inside.getString("Place Name")
                    val video_url = jo_inside.getString("Video URL")


                    webModel.add(WebCamModel(category_name,place_name,video_url))

                }



            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // With no match, webCamListAdapter stays uninitialized and the RecyclerView stays empty.
        if (webModel.size > 0) {
            webCamListAdapter = WebCamListAdapter(webModel, this)
            binding.webcamPlaceRecycler.adapter = webCamListAdapter
        }
    }
    private fun initBannerAd()
    {

        val config = AdsConfig(this)
        // When ads are allowed, the ad containers go to AdsManager to place the banner; otherwise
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
        binding = WebCamListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and passes the interstitials held by AdsManager.
        AdsMediation.mediation_For_BackPressed_EarthEpisode_App(
            this,
            AdsManager.admobInterstitialAdEarthEpisode,
            AdsManager.maxInterstitialEarthEpisode
        )

    }
    fun initializeViews() {
        // Created before loading, because the lateinit list is appended to there.
        webModel = ArrayList()
        get_Urls = intent.getStringExtra("PlaceName")
        if (get_Urls != null) {
            binding.toolbarText.text = get_Urls
            get_WeCamCategories_places(get_Urls!!)
        }


        binding.webcamPlaceRecycler.setHasFixedSize(true)
        binding.webcamPlaceRecycler.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )




    }
    /**
     * Reads the asset whole as UTF-8, with the buffer sized from available(). On IOException, json
     * stays null and the !! throws NullPointerException, which the caller's JSONException handler
     * does not catch.
     */
    fun loadJSONFromAsset(): String {
        var json: String? = null
        try {
            val `is` = assets.open("webcams.json")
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
