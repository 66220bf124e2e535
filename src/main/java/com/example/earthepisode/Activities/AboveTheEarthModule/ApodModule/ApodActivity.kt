/*
 * Displays a single picture entry from the remote API: its title, a labelled date, an explanation
 * and an image. onCreate inflates the binding, and initializeViews starts the network receiver and
 * a spinner dialog. buttonClickListeners wires the back button, mvvmObserverResponse builds the
 * Retrofit service, repository, factory and view model and observes its LiveData, and initBannerAd
 * sets up or hides the banner. Each LiveData value goes to observeMainViewModelData, which closes
 * the dialog, fills the texts and starts a Glide load whose ApodImageLoadListener hides the
 * progress bar. onDestroy closes the dialog and unregisters the receiver.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule.ApodModule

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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.ApodViewModelClass
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.ApodViewModelFactory
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.RepositoryFile.ApodRepository
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.RepositoryFile.ApodService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.ApodBinding
import apodmodels.ApodModel

class ApodActivity : EpisodeBaseClass() {

    /**
     * Created in initializeViews and dismissed with !! by the observer, so it must exist before
     * any LiveData value is delivered.
     */
    var progressdialog: ProgressDialog? = null
    lateinit var mainViewModel: ApodViewModelClass
    lateinit var binding: ApodBinding

    /**
     * Set in initializeViews and registered only on API N and later, but onDestroy always tries to
     * unregister it.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Stays null until initBannerAd takes the ad branch; getAdSizeDynamically reads its width.
     */
    var includeBanner: LinearLayout? = null
    var progressBar: ProgressBar? = null

    /*banner ad*/
    private fun getAdSizeDynamically(): AdSize {
        // Turns a width into dp for an anchored adaptive banner: the container width if it has
        // been measured, else the window width, divided by screen density. For example, a 1080 px
        // fallback width at density 2.75 gives 392 dp.
        val adSize: AdSize
        val bounds: Rect?
        val widthPixels: Int
        val density: Float
        // Exactly one source feeds the fallback: window bounds on API R and later with widthPixels
        // left at 0, or the display metrics width before that with bounds left null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = this.windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            widthPixels = 0
        } else {
            val outMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(outMetrics)
            widthPixels = outMetrics.widthPixels
            bounds = null
        }
        // Called from onCreate before any layout pass, so this is 0 there and the fallback below
        // is taken.
        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f

        // Fall back to the window width while the container has no width yet
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (widthPixels != 0) {
                adWidthPixels = widthPixels.toFloat()
            }
        }

        density = resources.displayMetrics.density
        // toInt truncates, and if no width was found a width of 0 is passed on.
        val adWidth = (adWidthPixels / density).toInt()
        adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth
            )
        return adSize
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // The banner is set up only when all four PurchaseStatus checks return true; any false
        // hides both the small ad holder and the banner layout.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            // Must be assigned before getAdSizeDynamically runs, because that method reads this
            // container's width.
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)
            val mAdView = includeBanner
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                mAdView,
                binding.bannerConstrait,
                this,
                adSize
            )
        } else {
            val smallAd = findViewById<LinearLayout>(R.id.smallAd)
            smallAd.visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /*button click listeners*/
    fun buttonClickListeners() {
        // The on-screen back button goes through onBackPressed, so it logs the same analytics
        // event and takes the same interstitial step as the system back key.
        binding.back.setOnClickListener { view -> onBackButtonClick(this, view) }
    }

    // No default creation extras are provided for view models
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    fun initializeViews() {


        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Apod_Activity", this)

        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()
        // Made visible here and hidden by ApodImageLoadListener once the image load succeeds or
        // fails.
        binding.progressbar.visibility = View.VISIBLE

        /*progressdialog used while fetching the images*/
        progressdialog = ProgressDialog(this)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog!!.setMessage("Please Wait....")
        progressdialog!!.show()
    }

    /*MVVM observer to get response*/
    fun mvvmObserverResponse() {
        val retrofit = RetrofitClient.getClient("https://api.nasa.gov/")
        val apodService = retrofit!!.create(ApodService::class.java)
        val repository = ApodRepository(apodService)
        val mainViewModelFactory = ApodViewModelFactory(repository)
        // ViewModelProvider keeps one view model for this activity across configuration changes,
        // so the factory and repository are used only when none exists yet.
        mainViewModel =
            ViewModelProvider(this, mainViewModelFactory).get(ApodViewModelClass::class.java)
        // With the activity as owner, values arrive only while it is at least started, and the
        // observer is removed on destroy.
        mainViewModel.viewModelLiveData.observe(this) { response -> observeMainViewModelData(this, response) }
    }

    override fun onBackPressed() {
        // super is not called: the interstitial mediator finishes the activity itself.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Apod_Activity", this)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }

    /*lifecycle*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }

    override fun onDestroy() {
        // The dialog may still be showing if no response arrived, so it is closed before the
        // activity is torn down.
        progressdialog?.dismiss()
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    fun unRegisterNetworkBroadcast() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, as happens below API N; the exception is only printed.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (cc: IllegalArgumentException) {
            cc.printStackTrace()
        }
    }

    companion object {
        /*onClick method in this activity*/
        private fun onBackButtonClick(activity: ApodActivity, view: View) {
            activity.onBackPressed()
        }

        private fun observeMainViewModelData(activity: ApodActivity, response: ApodModel) {
            // Relies on initializeViews having created the dialog; it is dismissed on every
            // emission, repeats included.
            activity.progressdialog!!.dismiss()
            activity.binding.titleApod.text = response.title
            activity.binding.dateApod.text = "Date:  ${response.date}"
            activity.binding.explainApod.text = response.explanation

            var glideFactory = Glide.with(activity)
                .asDrawable()

            // Load the image using Glide and handle success/failure
            glideFactory.load(response.url)
                .listener(ApodImageLoadListener(activity))
                .into(activity.binding.apodImage)
        }
    }
}
