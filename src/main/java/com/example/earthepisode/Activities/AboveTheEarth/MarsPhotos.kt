/*
 * Shows a vertical list of Mars rover photos, fetched through a Retrofit service, repository and
 * view-model chain, with an adaptive banner ad when the ad policy allows. onCreate inflates the
 * binding, sets up the list and a progress dialog, wires the back button, subscribes to the view
 * model's LiveData and then requests the banner. photo_model and the progress dialog are shared
 * between initializeViews and the observer. The observer replaces the list with each response's
 * photos and dismisses the dialog only when that list is non-empty. onDestroy dismisses the dialog
 * and unregisters the connectivity receiver.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Adapters.Mars.MarsPhotoAdapter
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.MarsViewModel
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.MarsViewModelFactory
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.RepositoryFile.MarsApiService
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.RepositoryFile.MarsRepository
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.MarsBinding
import models.MarsPhoto
import models.MarsPhotosResponse
import retrofit2.Retrofit

class MarsPhotos : AppCompatActivity() {
    var progressdialog: ProgressDialog? = null
    /**
     * Starts as an empty ArrayList in initializeViews and is replaced by each response's photos
     * list, which the adapter receives.
     */
    var photo_model: List<MarsPhoto>? = null
    var marsAdapter: MarsPhotoAdapter? = null
    var includeBanner: LinearLayout? = null
    private var broadcastReceiver: BroadcastReceiver? = null
        /**
         * Assigned in mvvmObserverResponse, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var marsViewModelClass: MarsViewModel
    private lateinit var binding: MarsBinding

    /**
     * The width comes from the measured container first, then the window bounds on API 30+, then
     * the display pixel width, and is converted to dp. Example: a measured container of 720 px at
     * density 2.0 gives 360 dp even when the window is wider.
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

        // A null or unmeasured container gives 0, which falls through to the window width.
        val viewWidth = includeBanner?.width?.toFloat() ?: 0f

        val density = resources.displayMetrics.density

        val finalWidth = when {
            viewWidth != 0f -> viewWidth
            bounds != null -> bounds.width().toFloat()
            adWidth != 0 -> adWidth.toFloat()
            else -> 0f
        }

        val adWidthDp = (finalWidth / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp)
    }
    /**
     * The container must be assigned before getAdSizeDynamically reads its width. Without ads, the
     * small-ad view and banner layout are set to GONE.
     */
    private fun initBannerAd() {



        if (AdsPolicy(this).shouldShowAds()){

            includeBanner= findViewById<LinearLayout>(R.id.adContainer)

            val amazonBanner = AdView(this)

            val adSize = getAdSizeDynamically()
            amazonBanner.setAdSize(adSize)


            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner,binding.bannerConstrait,this@MarsPhotos,adSize)

        }
        else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }


    }
    fun buttonClickListeners() {


        // for back button clicks
        binding.back.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

    }

    /**
     * With empty extras, MarsViewModelFactory gets no default creation data and must build the
     * view model from the repository it was given.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {

        return CreationExtras.Empty

    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Mars_Photos_Activity", this)
        broadcastReceiver = InternetCheckClass()

        //for progress dialog
        progressdialog = ProgressDialog(this)
        progressdialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressdialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog?.setMessage("Please Wait....")
        progressdialog?.show()

        // initializing of photo list
        photo_model = ArrayList()

        // setting up the recycler view from layout reference
        binding.marsRecycler.setHasFixedSize(true)
        // Passing false for reverseLayout keeps items in top-to-bottom order.
        binding.marsRecycler.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

    }
    fun mvvmObserverResponse() {

         // getClient is typed nullable here, and the !! below throws NullPointerException for a
         // null client before any view model is created.
         val retrofitClient: Retrofit? = RetrofitClient.getClient("https://api.nasa.gov/mars-photos/api/v1/")
         val apiService: MarsApiService = retrofitClient!!.create(MarsApiService::class.java)
         val repository = MarsRepository(apiService)
         val viewModelFactory = MarsViewModelFactory(repository)
         // After a configuration change, the surviving view model is returned and the factory
         // built above is not used.
         marsViewModelClass =
             ViewModelProvider(this, viewModelFactory).get(MarsViewModel::class.java)
         marsViewModelClass.viewModelLiveData.observe(
             this@MarsPhotos ,Observer<MarsPhotosResponse>{
                 // A response with an empty photos list sets no adapter and leaves the dialog
                 // showing, which onDestroy then dismisses.
                 photo_model = it.photos
                 if (photo_model!!.size >0) {
                     progressdialog!!.dismiss()
                     // Each non-empty response gets a fresh adapter that replaces the previous
                     // one.
                     marsAdapter = MarsPhotoAdapter(photo_model, this@MarsPhotos)
                     binding.marsRecycler.adapter = marsAdapter
                 }
             })

     }


    /**
     * super.onBackPressed finishes the activity first, and then the back event is logged and this
     * activity is passed to the interstitial manager.
     */
    override   fun  onBackPressed(){
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Mars_Photos_Activity", this)
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this@MarsPhotos,AdsHelper.admobInterstitialAdEarthEpisode)

    }
    /**
     * binding must be inflated before the setup methods use it, and the dialog must exist before
     * the observer can dismiss it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MarsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }

    override fun onDestroy() {
        // Dismissing here covers the case where no non-empty response arrived, so the dialog is
        // not left attached to a destroyed window.
        progressdialog?.dismiss()
        super.onDestroy()

        unRegisterNetworkBroadcast()

    }

    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= 24) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    /**
     * Catches the IllegalArgumentException that unregisterReceiver throws for a receiver that is
     * not registered, so onDestroy completes.
     */
    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
