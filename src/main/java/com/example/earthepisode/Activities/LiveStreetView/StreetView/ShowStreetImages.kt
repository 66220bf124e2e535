/*
 * Shows one street image: the "imageUrl" extra holds a Drive file id that Glide loads into
 * showImages, and the "placename" extra titles the toolbar. onCreate inflates the binding before
 * initializeViews, the back listener and the banner setup, which all use it.
 */
package com.example.earthepisode.Activities.LiveStreetView.StreetView

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import i4.AdsConfig
import m5.ShowStreetImagesBinding

class ShowStreetImages : AppCompatActivity() {
    private lateinit var binding: ShowStreetImagesBinding

  /**
   * Read from the "placename" extra; it may be null even when an image id is present.
   */
  private  var get_name: String? = null
    private var getImageUrl: String? = null
    private fun initBannerAd()
    {

        val config = AdsConfig(this)
        // When ads are allowed, the containers are passed to AdsManager; otherwise both ad areas
        // are hidden.
        if (config.shouldShowAds())
        {
            val adContainerView: LinearLayout = findViewById(R.id.adContainer)
            val bannerAdMob = AdView(this)
            bannerAdMob.setAdSize(AdSize.BANNER)
            bannerAdMob.adUnitId = com.example.earthepisode.AdsClasses.AdsManager.banner_admob_inApp

            // Setting priority for banner ads
            com.example.earthepisode.AdsClasses.AdsManager.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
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
        binding = ShowStreetImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }
    fun initializeViews() {


            getImageUrl = intent.getStringExtra("imageUrl")
            get_name = intent.getStringExtra("placename")
            val placeName = get_name
            // The title and the image are both set only when an image id arrived; the place name
            // itself is not checked for null.
            if (getImageUrl!=null) {
                binding.toolbarText.text = placeName
                // to request the full image from drive
                Glide.with(this)
                    .load("https://drive.google.com/uc?export=download&id=$getImageUrl")
                    .into(binding.showImages)
            }







    }

    fun buttonClickListeners()
    {
// The back button goes through onBackPressed, which here only does the default handling.
binding.back.setOnClickListener { onBackPressed() }

    }

}
