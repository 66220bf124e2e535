/*
 * Shows a list of space videos from the NASA images API, with a banner ad below it. onCreate calls
 * initializeView, which shows a progress dialog and sets up the RecyclerView, before
 * mvvmObserverResponse, whose observer dismisses that dialog and fills the list, so that order
 * must hold. Data reaches the observer through a SpaceVideoViewModel built from a Retrofit service
 * and repository. A connectivity receiver is registered during setup and unregistered in
 * onDestroy, and back presses go through the interstitial mediator.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule.SpaceVideosModule

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SpaceVideosBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.Mars.SpaceVideoAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.SpaceVideoViewModel
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.SpaceVideoViewModelFactory
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.RepositoryFile.SpaceVideoRepository
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.RepositoryFile.SpaceVideosService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class SpaceVideos : EpisodeBaseClass() {
    lateinit var spaceVideoViewModelClass: SpaceVideoViewModel
    var spaceVideosAdapter: SpaceVideoAdapter?=null
    var progressdialog: ProgressDialog?=null
    private lateinit var binding:SpaceVideosBinding
    private var broadcastReceiver: BroadcastReceiver?=null
    var includeBanner: LinearLayout? = null



    /**
     * Returns an anchored adaptive banner size for the current orientation, computed from a width
     * in dp.
     */
    private fun getAdSizeDynamically(): AdSize {

        val currentBounds: Rect?
        val adWidthPixels: Int
        // On API 30 and above the window bounds are read and adWidthPixels is left 0. Below it the
        // display metrics supply the width and currentBounds stays null, which picks the branch
        // used in the fallback below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            currentBounds = windowMetrics.bounds
            adWidthPixels = 0
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            currentBounds = null
            adWidthPixels = displayMetrics.widthPixels
        }

        var adWidth = includeBanner?.width?.toFloat() ?: 0f
        // Fall back to the screen width while the banner container has no width yet
        if (adWidth == 0f) adWidth =
            if (currentBounds != null) currentBounds.width().toFloat() else (if (adWidthPixels != 0) adWidthPixels.toFloat() else 0).toFloat()

        // Converts pixels to dp, so 1080 px at density 2.75 gives 392.7, which toInt truncates to
        // 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidth / resources.displayMetrics.density).toInt())
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // The banner is set up only when all four PurchaseStatus checks return true. In any other
        // case both ad containers are hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val mAdView = AdView(this)
            val adSize = getAdSizeDynamically()
            mAdView.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, adSize)
        }else{
            findViewById<LinearLayout>(R.id.smallAd).visibility=View.GONE
            binding.bannerConstrait.visibility=View.GONE
        }
    }


    fun buttonClickListeners(){
        binding.back.setOnClickListener { onBackPressed() }
    }
    fun initializeView(){

        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Space_Videos_Activity", this)
        broadcastReceiver= InternetCheckClass()
        registerNetworkBroadcast()


        progressdialog= ProgressDialog(this)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // The second setProgressStyle call replaces the first, so the dialog shows a spinner. It
        // stays up until the ViewModel's LiveData first emits.
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog!!.setMessage("Please Wait....")
        progressdialog!!.show()


        binding.spaceVideoRecycler.setHasFixedSize(true)
        binding.spaceVideoRecycler.layoutManager=LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    }

    fun mvvmObserverResponse(){

        val spaceVideosService = RetrofitClient.getClient("https://images-api.nasa.gov/")!!.create(
            SpaceVideosService::class.java)
        val repositoryForSpaceVideos = SpaceVideoRepository(spaceVideosService)
        val factory = SpaceVideoViewModelFactory(repositoryForSpaceVideos)
        // ViewModelProvider returns the same ViewModel for this activity across configuration
        // changes and uses the factory to build it from the repository only the first time.
        spaceVideoViewModelClass = ViewModelProvider(this,factory).get(SpaceVideoViewModel::class.java)

        // Observing with the activity as lifecycle owner delivers updates only while it is started
        // and stops them on destroy.
        spaceVideoViewModelClass!!.spaceVideoViewModelLiveData.observe(this){ answersList ->

            progressdialog!!.dismiss()

            // The dialog is dismissed on every emission, even a null one. The adapter is replaced
            // only when both the response and its items list are non-null; otherwise the recycler
            // keeps whatever adapter it had.
            if (answersList != null) {
                val listvideo = answersList.imgVidCollection.items

                if (listvideo != null) {

                    spaceVideosAdapter = SpaceVideoAdapter(listvideo,this)
                    binding.spaceVideoRecycler.adapter = spaceVideosAdapter
                }
            }
        }
    }


    override fun onBackPressed() {
        // super is not called: the interstitial mediator finishes the activity itself.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Space_Videos_Activity", this)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(this, JourneyAnalytics.admobInterstitialAdEarthEpisode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= SpaceVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeView()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }

     override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity window.
        progressdialog?.dismiss()
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }
    fun registerNetworkBroadcast() {
        // The receiver is registered only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    fun unRegisterNetworkBroadcast() {
        // Below API 24 the receiver was never registered, so unregisterReceiver throws
        // IllegalArgumentException, which is caught here.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (e: IllegalArgumentException) {
            e.printStackTrace();
        }
    }
}
