/*
 * Shows a vertical list of Mars photos in a RecyclerView, fed by a view model that is built from a
 * Retrofit service, a repository and a factory. onCreate must inflate the binding first, because
 * every later step reads it. initializeViews then registers a connectivity receiver and shows a
 * progress dialog. mvvmObserverResponse hooks the view model's LiveData so that each response
 * replaces the photo list, closes the dialog and attaches a new adapter. A banner ad is set up
 * last, or its containers are hidden, and onDestroy closes the dialog and unregisters the
 * receiver.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule

import android.annotation.SuppressLint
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
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MarsPhotosBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.Mars.MarsImageAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.MarsViewModelClass
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.MarsViewModelFactory
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.RepositoryFile.MarsRepository
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.RepositoryFile.MarsService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import marsmodels.MarsPhoto

class MarsPhotos : EpisodeBaseClass() {
    private lateinit var binding: MarsPhotosBinding

    var progressdialog: ProgressDialog? = null
    lateinit var marsViewModelClass: MarsViewModelClass
    var marsAdapter: MarsImageAdapter? = null
    var photo_model: List<MarsPhoto>? = null
    var includeBanner: LinearLayout? = null
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Hands out no creation extras; the Mars view model gets its repository from
     * MarsViewModelFactory instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Mars_Photos_Activity", this@MarsPhotos)

        // The receiver is kept in a field so unRegisterNetworkBroadcast removes the same instance
        // that was registered.
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()

        // The second setProgressStyle call replaces the first, so the dialog shows a spinner. It
        // stays up until the observer in mvvmObserverResponse receives a response.
        progressdialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setMessage("Please Wait....")
        }
        progressdialog!!.show()

        // Starts empty and is replaced by the photos of each response.
        photo_model = ArrayList<MarsPhoto>()

        binding.marsRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MarsPhotos, LinearLayoutManager.VERTICAL, false)
        }
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
    }

    fun mvvmObserverResponse() {
        // Each onCreate builds a fresh Retrofit service, repository and factory, but
        // ViewModelProvider keeps the existing view model across configuration changes, so the
        // factory is only used when none exists yet.
        val retrofitClient = RetrofitClient.getClient("https://api.nasa.gov/mars-photos/api/v1/")
        val marsService = retrofitClient!!.create(MarsService::class.java)
        val repository = MarsRepository(marsService)
        val factory = MarsViewModelFactory(repository)
        marsViewModelClass = ViewModelProvider(this, factory).get(MarsViewModelClass::class.java)
        // The dialog is dismissed and the adapter attached whenever a response arrives, even one
        // with no photos.
        marsViewModelClass.viewModelLiveData.observe(this) {
            photo_model = it.photos
            progressdialog!!.dismiss()
            marsAdapter = MarsImageAdapter(photo_model, this)
            binding.marsRecycler.setAdapter(marsAdapter)
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getAdSizeDynamically(): AdSize {
        var windowWidth = 0f
        var screenWidth = 0
        var bounds: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
        }
        includeBanner?.let {
            windowWidth = it.width.toFloat()
        }
        // Use the window width while the banner container has no width yet
        if (windowWidth == 0f) {
            windowWidth = if (bounds != null) bounds.width().toFloat() else (screenWidth).toFloat()
        }

        val density = resources.displayMetrics.density
        val adWidth = (windowWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this@MarsPhotos)
        // The banner is set up only when all four PurchaseStatus checks return true; if any of
        // them is false, both ad containers are hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() &&
            purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            // Assigned before getAdSizeDynamically runs so that method can read the container's
            // width.
            includeBanner = findViewById(R.id.adContainer)
            AdView(this).also { mAdView ->
                val adSizeDynamically = getAdSizeDynamically()
                mAdView.setAdSize(adSizeDynamically)
                JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this@MarsPhotos, adSizeDynamically)
            }

        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MarsPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }

    override fun onBackPressed() {
        // super is not called: the interstitial mediator finishes the activity itself.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Mars_Photos_Activity", this@MarsPhotos)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(this, JourneyAnalytics.admobInterstitialAdEarthEpisode)
    }

    override fun onDestroy() {
        // Dismissing before the window goes away keeps a showing dialog from leaking the activity
        // window, and the ?. call skips a dialog that was never created.
        progressdialog?.dismiss()
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    fun registerNetworkBroadcast() {
        // Registered only on API N and newer; on older versions nothing is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    fun unRegisterNetworkBroadcast() {
        // Unregistering a receiver that was never registered, as happens below API N, throws
        // IllegalArgumentException, which is caught and printed.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
