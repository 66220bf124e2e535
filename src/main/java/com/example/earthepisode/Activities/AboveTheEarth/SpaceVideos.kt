/*
 * Shows a list of space videos from the NASA images API, with a banner ad below it. onCreate first
 * shows a progress dialog and wires the back button. It then builds the Retrofit service,
 * repository and ViewModel chain, observes the ViewModel's LiveData, and sets up the banner last.
 * The first emission closes the dialog and fills the RecyclerView. Back presses log an analytics
 * event and hand over to the interstitial manager, and onDestroy tries to unregister the network
 * receiver created in initializeView.
 */
package com.example.earthepisode.Activities.AboveTheEarth

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.earthepisode.Adapters.Mars.SpaceVideosAdapter
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.RepositoryFile.SpaceVideosRepository
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.RepositoryFile.SpaceVideosService
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.SpaceVideoViewModel
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.SpaceVideoViewModelFactory
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.SpaceVideosBinding
import model.SpaceVideoItem

class SpaceVideos : AppCompatActivity() {
    private lateinit var binding: SpaceVideosBinding
    var spaceVideosAdapter: SpaceVideosAdapter? = null
    var progressdialog: ProgressDialog? = null
    lateinit var spaceVideoViewModelClass: SpaceVideoViewModel
    private var broadcastReceiver: BroadcastReceiver? = null
    var includeBanner: LinearLayout? = null

    /**
     * Gives the anchored adaptive banner size in dp. The width is the container's measured width
     * when it has one, otherwise the full window width. The window width comes from
     * currentWindowMetrics on API 30 and later, and from the default display metrics before that.
     */
    private val adSizeDynamically: AdSize
        get() {
            val adSize: AdSize
            val outMetrics = DisplayMetrics()
            var bounds: Rect? = null
            if (VERSION.SDK_INT >= VERSION_CODES.R) {
                val currentBounds = windowManager.currentWindowMetrics
                bounds = currentBounds.bounds
            } else {
                windowManager.defaultDisplay.getMetrics(outMetrics)
            }
            var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f

            // falls back to the window width while the container has no width yet
            if (adWidthPixels == 0f) {
                adWidthPixels = if (bounds != null) bounds.width().toFloat()
                else outMetrics.widthPixels.toFloat()
            }
            val density = resources.displayMetrics.density
            // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives
            // 392.72, so 392 dp.
            val adWidth = (adWidthPixels / density).toInt()
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            return adSize
        }

    /**
     * Runs last in onCreate, before the first layout pass, so includeBanner still has zero width
     * and the size comes from the window. When AdsPolicy allows no ads, both banner areas are set
     * to GONE so they take no space.
     */
    private fun initBannerAd() {
        var adView: AdView
        if (AdsPolicy(this).shouldShowAds()) {
            includeBanner = findViewById(R.id.adContainer)
            adView = AdView(this)
            val adSize = adSizeDynamically
            adView.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@SpaceVideos,
                adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    fun initializeView() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Space_Videos_Activity",
            this@SpaceVideos
        )
        // The receiver is only created here. It is registered solely through
        // registerNetworkBroadcast, while onDestroy always tries to unregister it.
        broadcastReceiver = InternetCheckClass()
        progressdialog = ProgressDialog(this)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // This second call wins: style 0 is ProgressDialog.STYLE_SPINNER, so the horizontal style
        // set just before never shows.
        progressdialog!!.setProgressStyle(0)
        progressdialog!!.setMessage("Please Wait....")
        // The dialog stays up until the LiveData emits, and any emission dismisses it, a null one
        // included.
        progressdialog!!.show()
        binding.spaceVideoRecycler.setHasFixedSize(true)
        binding.spaceVideoRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    fun mvvmObserverResponse() {
        // Base URL of the NASA images API. The !! throws if RetrofitClient returns null.
        val retrofit = RetrofitClient.getClient("https://images-api.nasa.gov/")!!
        val apiService: SpaceVideosService = retrofit.create(SpaceVideosService::class.java)
        val apiRepo: SpaceVideosRepository = SpaceVideosRepository(apiService)
        val videoviewModelFactory: SpaceVideoViewModelFactory = SpaceVideoViewModelFactory(apiRepo)
        // ViewModelProvider returns the same ViewModel for this activity across configuration
        // changes, so the factory and repository are used only when none exists yet.
        spaceVideoViewModelClass = ViewModelProvider(this, videoviewModelFactory).get(
            SpaceVideoViewModel::class.java
        )
        // With the activity as owner, updates arrive only while it is at least started, and the
        // observer is removed on destroy. Each emission builds a new adapter, while a null
        // response or null item list leaves the current adapter in place.
        spaceVideoViewModelClass.spaceVideoViewModelLiveData.observe(this) { response ->
            progressdialog!!.dismiss()
            if (response != null) {
                val list: List<SpaceVideoItem>? = response.imgVidCollection.items
                if (list != null) {
                    spaceVideosAdapter = SpaceVideosAdapter(list, this)
                    binding.spaceVideoRecycler.adapter = spaceVideosAdapter
                }

            }
        }
    }

    override fun onBackPressed() {
        // By default the super call finishes the activity, so the analytics event and the
        // interstitial start while it is finishing.
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Space_Videos_Activity",
            this@SpaceVideos
        )
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this,
            AdsHelper.admobInterstitialAdEarthEpisode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpaceVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    fun registerNetworkBroadcast() {
        // Registers only from API 24 up; on older versions the receiver is never registered.
        if (VERSION.SDK_INT >= 24) {
            registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
