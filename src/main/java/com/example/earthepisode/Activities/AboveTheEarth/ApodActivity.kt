/*
 * Shows an astronomy picture of the day: title, date, explanation and image, fetched through a
 * view model backed by a Retrofit service. onCreate first shows a progress dialog and the layout's
 * progress bar, then builds the view model and observes its LiveData. Each emission dismisses the
 * dialog, fills the text views and starts a Glide load whose listener hides the progress bar once
 * the image loads or fails. A network-change receiver is created up front and unregistered in
 * onDestroy. The banner follows the same adaptive-width rules as the Above the Earth screen.
 */
package com.example.earthepisode.Activities.AboveTheEarth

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
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.ApodViewModel
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.ApodViewModelFactory
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.RepositoryFile.ApodRepository
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.RepositoryFile.ApodService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.ApodBinding

class ApodActivity : AppCompatActivity() {
    lateinit var binding: ApodBinding
    private var broadcastReceiver: BroadcastReceiver? = null
    var progressdialog: ProgressDialog? = null
    var progressBar: ProgressBar? = null
    lateinit var mainViewModel: ApodViewModel
    var includeBanner:LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }
    /**
     * Must run before mvvmObserverResponse, because the observer dereferences progressdialog with
     * !! when data arrives.
     */
    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Apod_Activity", this)
        broadcastReceiver = InternetCheckClass()
        binding.progressbar.visibility = View.VISIBLE
        progressdialog = ProgressDialog(this)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog!!.setMessage("Please Wait....")
        progressdialog!!.show()
    }
    /**
     * super finishes the activity; the event is then logged and the interstitial manager is given
     * the shared interstitial for the back-press route.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Apod_Activity", this)
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this,
            AdsHelper.admobInterstitialAdEarthEpisode
        )
    }
    fun registerNetworkBroadcast() {
        // Registration happens only on API 24 (N) and above; on older devices the receiver stays
        // unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }
    fun unRegisterNetworkBroadcast() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, such as on API levels below 24, so the exception is caught and only printed.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }
    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }
    fun mvvmObserverResponse() {
        // The !! throws if the client factory returns null, so a failed Retrofit setup crashes
        // here.
        val retrofitService = RetrofitClient.getClient("https://api.nasa.gov/")!!
        val apodService = retrofitService.create(ApodService::class.java)
        val repository = ApodRepository(apodService)
        val apodViewModelFactory = ApodViewModelFactory(repository)
        // ViewModelProvider keeps the view model across configuration changes, so the factory
        // builds a new one only when none exists for this activity.
        mainViewModel = ViewModelProvider(
            this, apodViewModelFactory
        )[ApodViewModel::class.java]
        // With the activity as lifecycle owner, values arrive only while it is at least started,
        // and the observer is dropped on destroy.
        mainViewModel.viewModelLiveData.observe(this) { it ->
            // hide progress dialog and set data
            progressdialog!!.dismiss()
            binding.titleApod.text = it.title
            binding.dateApod.text = "Date:  " + (it.date)
            binding.explainApod.text = it.explanation
            // The dialog is already dismissed at this point, so the progress bar alone shows that
            // the image is still loading until the listener hides it.
            Glide.with(this).asDrawable().load(it.url).listener(ImageLoadListener(this))
                .into(binding.apodImage)
        }
    }

    private fun getAdSizeDynamically(): AdSize {
        val displayMetrics: DisplayMetrics
        var building: Rect? = null
        val adWidth: Int
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = windowManager.currentWindowMetrics
            building = windowMetrics.bounds
            adWidth = 0
        } else {
            displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            adWidth = displayMetrics.widthPixels
        }


        // Take 100% of the available width.
        var adWidthPixels: Float = this.includeBanner?.width?.toFloat() ?: 0.0f
        // Falls back to the window width when the container has not been laid out. Example: 1440
        // px at density 3.5 gives 411 dp.
        if (adWidthPixels == 0f) {
            if (building != null) {

                adWidthPixels = building.width().toFloat()

            } else if (adWidth != 0) {
                adWidthPixels = adWidth.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        val adWidth2 = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth2)

    }

    private fun initBannerAd() {
        val adsPolicy= AdsPolicy(this)
        if (adsPolicy.shouldShowAds()) {
            // Assigned before getAdSizeDynamically so the measurement can use the container's own
            // width.
            includeBanner = findViewById(R.id.adContainer)

            val adView = AdView(this)
            val dynamicAdSize = getAdSizeDynamically()
            adView.setAdSize(dynamicAdSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                dynamicAdSize
            )

        }
        else{
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility=View.GONE
        }
    }

}
