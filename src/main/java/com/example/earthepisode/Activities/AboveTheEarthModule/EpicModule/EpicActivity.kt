/*
 * Shows a list of image records from the remote API in a two-column staggered grid. onCreate
 * inflates the binding, and initializeViews registers the network receiver, opens a spinner dialog
 * and prepares the RecyclerView. mvvmObserverResponse wires the Retrofit service, repository,
 * factory and view model and observes the list LiveData, and initBannerAd sets up or hides the
 * banner. Each emitted list reaches onEpicListChanged, which closes the dialog and installs a
 * fresh EpicAdapter. onDestroy closes the dialog and unregisters the receiver.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule.EpicModule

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Adapters.Mars.EpicAdapter
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.EpicViewModelClass
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.EpicViewModelFactory
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.RepositoryFile.EpicRepository
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.RepositoryFile.EpicService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.EpicBinding
import epicmodels.EpicImage

class EpicActivity : EpisodeBaseClass() {
    lateinit var epicViewModelClass: EpicViewModelClass
    /**
     * Set in initializeViews and registered only on API N and later, but always passed to
     * unregisterReceiver in onDestroy.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Replaced by a new adapter for every non-null list the view model emits.
     */
    var epicAdapter: EpicAdapter? = null
    private lateinit var binding: EpicBinding
    var includeBanner: LinearLayout? = null
    /**
     * Created in initializeViews and dismissed with !! in onEpicListChanged, so it must exist
     * before the observer is attached.
     */
    var progressdialog: ProgressDialog? = null
    var stageredLayout: StaggeredGridLayoutManager? = null

    // No default creation extras are provided for view models
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Epic_Activity", this)

        broadcastReceiver=InternetCheckClass()
        registerNetworkBroadcast()

        progressdialog = ProgressDialog(this)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog!!.setMessage("Please Wait....")
        progressdialog!!.show()
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // which lets it skip some layout passes.
        binding.epicRecycler!!.setHasFixedSize(true)
        // Two vertical columns; items of different heights stack in each column independently.
        stageredLayout=StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.epicRecycler!!.layoutManager=stageredLayout

    }

    fun mvvmObserverResponse() {
        val retrofit = RetrofitClient.getClient("https://api.nasa.gov/EPIC/api/")
        val epicService = retrofit.create(EpicService::class.java)
        val repository = EpicRepository(epicService)
        val mainViewModelFactory = EpicViewModelFactory(repository)
        // The provider returns the existing view model after configuration changes, so the factory
        // runs only when none exists yet.
        epicViewModelClass =
            ViewModelProvider(this, mainViewModelFactory).get(EpicViewModelClass::class.java)

        // Values arrive only while the activity is at least started, and the observer is removed
        // when the activity is destroyed.
        epicViewModelClass.epicViewModelLiveData.observe(this) { response -> onEpicListChanged(this, response) }

    }

    /**
     * Converts the banner container width to dp for an anchored adaptive banner, using the window
     * width while the container is still unmeasured. For example, 720 px at density 2.0 gives 360
     * dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val adSize: AdSize
        val bounds: Rect?
        val widthPixels: Int
        val density: Float
        // Only one fallback source is set: window bounds on API R and later, or the display
        // metrics width before that.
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
        // toInt truncates, and a width of 0 is passed on if no width could be found.
        val adWidth = (adWidthPixels / density).toInt()
        adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth
            )
        return adSize
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // The banner is set up only when all four PurchaseStatus checks are true; any false hides
        // the small ad holder and the banner layout.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            // Must be assigned before getAdSizeDynamically, which reads its width.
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

    override fun onBackPressed() {
        // super is not called: the interstitial mediator finishes the activity itself.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Epic_Activity", this)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }

    /*button click listeners*/
    fun buttonClickListeners() {
        // Routes the on-screen back button through onBackPressed, so it shares that method's
        // analytics event and interstitial handling with the system back key.
        binding.back.setOnClickListener { view -> onBackButtonClick(this, view) }
    }
    /* lifecycelele*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }

    override fun onDestroy() {
        // Closes the dialog in case no list arrived before the activity is destroyed.
        progressdialog?.dismiss()
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    /**register internet receiver to check when user is connected with internet*/
    fun registerNetworkBroadcast() {
        // Nothing is registered below API N, so the unregister call has to cope with a receiver
        // that was never registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /**unregister internet receiver to check when user is connected with internet*/
    fun unRegisterNetworkBroadcast() {
        try {
            // An IllegalArgumentException here means the receiver was not registered; it is
            // printed and otherwise ignored.
            unregisterReceiver(broadcastReceiver)
        } catch (cc: IllegalArgumentException) {cc.printStackTrace() }
    }

  companion object{

        private fun onBackButtonClick(activity: EpicActivity, view: View) {
            activity.onBackPressed()
        }

        private fun onEpicListChanged(activity: EpicActivity, response: List<EpicImage>?) {
            // Dismissed on every emission, null included, so the spinner clears even when no list
            // is delivered.
            activity.progressdialog!!.dismiss()
            // A null list leaves the grid without an adapter, so nothing is shown.
            if (response != null) {
                activity.epicAdapter = EpicAdapter(response, activity)
                activity. binding.epicRecycler!!.adapter = activity.epicAdapter
            }

        }

    }
}
