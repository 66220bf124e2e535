/*
 * Lists street-view places for one category: the "Category" intent extra is matched against each
 * row's "Cat" in the StreetView.json asset. Each match becomes a StreetViewModel of category,
 * place, latitude, longitude, image URL and video URL, shown in a vertical RecyclerView. onCreate
 * inflates the binding first, because initializeViews, the back listener and the banner setup all
 * use it.
 */
package com.example.earthepisode.Activities.LiveStreetView.StreetView

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.earthepisode.AdsClasses.AdsManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import g4.StreetViewAdapter
import g5.StreetViewModel
import i4.AdsConfig
import java.io.IOException
import m5.StreetViewListBinding
import org.json.JSONException
import org.json.JSONObject

class StreetViewList : AppCompatActivity()
{
    private lateinit var binding: StreetViewListBinding
    /**
     * Read from the "Category" extra; when it is null, the header is not set and no rows are read.
     */
    private var get_category: String? = null
    private lateinit var streetviewAdapter:StreetViewAdapter
    private lateinit var categoryModel:MutableList<StreetViewModel>
    /**
     * Exact, case-sensitive match on "Cat"; latitude and longitude are kept as the strings read,
     * not parsed. For rows with Cat "Parks", "Towers", "Parks" and category "Parks", two items
     * result. Any row missing "Cat", or a matching row missing one of the other five keys, throws
     * JSONException, which ends the loop with earlier matches kept.
     */
    private fun get_category_places(category:String) {

        try {
            val obj = JSONObject(loadJSONFromAsset())
            val m_jArry = obj.getJSONArray("Sheet1")

            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)

                val categories = jo_inside.getString("Cat")

                if (categories==category) {
                    val category_name = jo_inside.getString("Cat")
                    val place = jo_inside.getString("Place")
                    val latt = jo_inside.getString("Lat")
                    val longg = jo_inside.getString("Long")
                    val imgUrl = jo_inside.getString("Image Url")
                    val videoUrl = jo_inside.getString("Video Url")


                    categoryModel.add(StreetViewModel(category_name,place,latt,longg,imgUrl,videoUrl))

                }



            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // No matches leaves streetviewAdapter uninitialized and the list empty.
        if (categoryModel.size > 0) {
            streetviewAdapter = StreetViewAdapter(categoryModel, this)
            binding.categoryPlaceRecycler.adapter = streetviewAdapter
        }
    }
    private fun initBannerAd()
    {

        val config = AdsConfig(this)
        // When ads are allowed, the containers are handed to AdsManager; otherwise both ad areas
        // are hidden.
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
        binding = StreetViewListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()
        initBannerAd()

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    fun initializeViews() {
        // Created before get_category_places appends to it.
        categoryModel= ArrayList()
        get_category = intent.getStringExtra("Category")
        if (get_category != null) {
            binding.categoryName.text = get_category
            get_category_places(get_category!!)
        }


        binding.categoryPlaceRecycler.setHasFixedSize(true)
        binding.categoryPlaceRecycler.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )


    }
    /**
     * Reads StreetView.json whole as UTF-8, with a buffer sized by available(). An IOException
     * leaves json null, and the !! throws NullPointerException, which the caller's JSONException
     * handler does not catch.
     */
    fun loadJSONFromAsset(): String {
        var json: String? = null
        try {
            val `is` = assets.open("StreetView.json")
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
        // The back button gets the same default handling as the system back.
        binding.back.setOnClickListener { onBackPressed() }

    }
}
