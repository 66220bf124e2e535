/*
 * Shows a two-column staggered grid of EPIC photo entries, fetched through a Retrofit service,
 * repository and view-model chain, with an adaptive banner ad when the ad policy allows. onCreate
 * inflates the binding first and then sets up the views and a progress dialog. It then wires the
 * back button, subscribes to the view model's LiveData and finally sizes and requests the banner.
 * The progress dialog is shared between initializeViews, which shows it, and the LiveData
 * observer, which dismisses it. A connectivity receiver is created during setup and unregistered
 * in onDestroy.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Adapters.Mars.EpicPhotoAdapter
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.EpicViewModel
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.EpicViewModelFactory
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.RepositoryFile.EpicApiService
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.RepositoryFile.EpicRepository
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.EpicBinding

class EpicActivity : AppCompatActivity() {
    /**
     * Created and shown in initializeViews. The observer dereferences it with !!, so
     * initializeViews must run before the view model can emit.
     */
    var  progressdialog: ProgressDialog? = null
    /**
     * Assigned in mvvmObserverResponse, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var epicViewModelClass: EpicViewModel
    var epicAdapter: EpicPhotoAdapter?=null
    var stageredLayout: StaggeredGridLayoutManager?=null
    var includeBanner: LinearLayout? = null
    /**
     * Holds the InternetCheckClass instance created in initializeViews, and onDestroy passes it to
     * unregisterReceiver.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    private lateinit var binding: EpicBinding
    /**
     * Returns an anchored adaptive banner size in dp. The width comes from the measured container
     * first, then the window bounds on API 30+, then the display pixel width. Example: the
     * container is unmeasured (width 0) and the window bounds are 1080 px at density 2.75, so 1080
     * / 2.75 = 392.7, which truncates to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val adWidth: Int
        val bounds: Rect?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            adWidth = 0 // not needed when using bounds
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            adWidth = displayMetrics.widthPixels
            bounds = null
        }

        // includeBanner must be assigned before this call, as initBannerAd does. A null or
        // not-yet-measured container yields 0, so the window width is used instead.
        val viewWidth = includeBanner?.width?.toFloat() ?: 0f

        val density = resources.displayMetrics.density

        val finalWidth = when {
            viewWidth != 0f -> viewWidth
            bounds != null -> bounds.width().toFloat()
            adWidth != 0 -> adWidth.toFloat()
            else -> 0f
        }

        // The pixel width is divided by density because the ad size is requested in dp, and toInt
        // truncates the result.
        val adWidthDp = (finalWidth / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp)
    }
    /**
     * When ads are allowed, the container is looked up before sizing and handed to AdsHelper with
     * the banner layout. Otherwise the small-ad view and banner layout are set to GONE so they
     * take no space.
     */
    private fun initBannerAd() {



        if (AdsPolicy(this).shouldShowAds()){

            includeBanner= findViewById<LinearLayout>(R.id.adContainer)

            val amazonBanner = AdView(this)

            val adSize = getAdSizeDynamically()
            amazonBanner.setAdSize(adSize)


            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner,binding.bannerConstrait,this@EpicActivity,adSize)

        }
        else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }


    }
    fun buttonClickListeners() {

        // for back button
        binding.back.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })


    }

    /**
     * Empty extras mean the factory receives no default creation data, so EpicViewModelFactory
     * must build the view model from its repository alone.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {

        return CreationExtras.Empty

    }


    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Epic_Activity", this)
        broadcastReceiver = InternetCheckClass()

        //for progress dialog
        progressdialog = ProgressDialog(this)
        progressdialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressdialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog?.setMessage("Please Wait....")
        progressdialog?.show()

        // initializing of recylerview


        binding.epicRecycler.setHasFixedSize(true)

        // using staggered layout manager class
        stageredLayout = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )

        binding.epicRecycler.layoutManager = stageredLayout

    }

    fun mvvmObserverResponse() {


        val retrofitClient = RetrofitClient.getClient("https://api.nasa.gov/EPIC/api/")
        val apiService = retrofitClient.create(EpicApiService::class.java)
        val repository = EpicRepository(apiService)
        val viewModelFactory = EpicViewModelFactory(repository)
        // If a view model survived a configuration change, ViewModelProvider returns it, and the
        // factory built above goes unused.
        epicViewModelClass = ViewModelProvider(
            this,
            viewModelFactory
        ).get(EpicViewModel::class.java)
        // Bound to this activity's lifecycle, the observer receives updates only while the
        // activity is started and is removed on destroy.
        epicViewModelClass.epicViewModelLiveData.observe(this@EpicActivity, Observer {

                // The dialog is dismissed on every emission, null included, so a null result ends
                // the spinner without setting an adapter.
                progressdialog!!.dismiss()
                if (it != null ) {

                    // Each non-null emission creates a new adapter that replaces the previous one.
                    epicAdapter = EpicPhotoAdapter(it, this@EpicActivity)
                    binding.epicRecycler.adapter = epicAdapter
                }
        })

    }


    /**
     * super.onBackPressed finishes the activity first, and then the back event is logged and the
     * interstitial manager is called.
     */
    override     fun onBackPressed(){
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Epic_Activity", this)
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this@EpicActivity,AdsHelper.admobInterstitialAdEarthEpisode)

    }

    /**
     * binding must be inflated before any method that touches its views.
     */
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
        super.onDestroy()

        unRegisterNetworkBroadcast()

    }

    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= 24) {
            registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * The exception is caught here so onDestroy completes.
     */
    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

}
