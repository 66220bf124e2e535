/*
 * Shows a screen of places grouped under four fixed date keys, one key at a time, in a two-column
 * staggered grid. onCreate inflates the binding, then initializeViews creates the four place lists
 * and the keys, and only then get_EarthEventPlaces reads a JSON asset and sorts each record into
 * the list whose key equals the first word of its time. The previous button and onNextClicked move
 * one shared EarthEventContext index between 0 and 3 and swap in the adapter for that key's list.
 * The screen also asks for notification permission on newer Android versions and sizes an anchored
 * adaptive banner from the container or window width.
 */
package com.example.earthepisode.Activities.EarthEventModule

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.EarthEventsBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.EarthDistance.PlaceListAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Models.EarthDistance.EarthEventPlace
import earthevents.EarthEventContext
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

class EarthEvents : EpisodeBaseClass() {
    private var earthEventPlacesAdapter: PlaceListAdapter? = null
    /**
     * Bucket n holds the places whose date token equals datesvalues[n], so these four lists and
     * the four keys must stay aligned by index.
     */
    private var values01: MutableList<EarthEventPlace?>? = null
    private var values02: MutableList<EarthEventPlace?>? = null
    private var values03: MutableList<EarthEventPlace?>? = null
    private var values04: MutableList<EarthEventPlace?>? = null
    /**
     * Holds exactly four keys once initializeViews runs, and every index the navigation code reads
     * must stay within 0..3 of this list.
     */
    private var datesvalues: MutableList<String?>? = null
    var staggeredLayout: StaggeredGridLayoutManager? = null
    private lateinit var binding: EarthEventsBinding
    /**
     * Assigned by initBannerAd just before getAdSizeDynamically reads its width; it stays null
     * when ads are hidden.
     */
    var includeBanner:LinearLayout?=null

    override fun onBackPressed() {

        // No super call is made here, so the default back behaviour runs only if the mediator call
        // brings it about.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Earth_Event",this)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EarthEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: binding is lateinit and must be inflated first, and initializeViews must
        // create the lists and keys before get_EarthEventPlaces dereferences them with !!.
        initializeViews()
        buttonClickListeners()
        get_EarthEventPlaces()

        getNotificationPermissionFromUser()

        // Runs last so the layout already holds the ad containers that initBannerAd looks up.
        initBannerAd()
    }

    fun checkNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun getNotificationPermissionFromUser() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip both the check and the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")
                //todo notification permission allowed.
            } else {
                requestNotificationPermission()
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the else notification permission: ")
            }
        }
    }


    /**
     * 456 is the request code that onRequestPermissionsResult compares against to pick out this
     * answer.
     */
    fun requestNotificationPermission() {
        //todo, asking notificaion permission.
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 456
        )
    }

    //todo, if permission is not granted, then take the user to application settings to give the permission.
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 456) {
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")
            //todo checking if the user grant the notification permission
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")
            } else {
                // An empty grantResults array, as Android returns for an interrupted request, also
                // lands here, so the user is still offered the settings shortcut.
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")
                //todo if not granted, then take user to app settings
                val snackbar = Snackbar
                    .make(
                        findViewById(android.R.id.content),
                        "Notification Permission Not Enabled", Snackbar.LENGTH_LONG
                    )
                snackbar.setActionTextColor(getResources().getColor(R.color.white))
                // The action opens this app's details page in system settings, addressed by a
                // package: URI built from packageName, where notifications can be enabled by hand.
                snackbar.setAction("Settings") { view ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task rather than
                    // on this activity's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                snackbar.show()
            }
        }
    }


    private fun get_EarthEventPlaces() {

        // Index of the date currently shown, shared by the next/previous buttons
        val day = EarthEventContext()
        try {
            // The root object must hold a Sheet1 array whose elements each carry place, latitude,
            // longitude and time strings; a missing field throws JSONException, which ends the
            // loop and keeps the places sorted so far.
            val obj = JSONObject(loadJSONFromAsset_Countries())
            val userArray = obj.getJSONArray("Sheet1")
            for (i in 0 until userArray.length()) {
                val userDetail = userArray.getJSONObject(i)
                val Place = userDetail.getString("place")
                val latitude = userDetail.getString("latitude")
                val longitude = userDetail.getString("longitude")
                val time = userDetail.getString("time")
                // Only the text before the first space is compared, so a time such as "D T" is
                // bucketed by D alone, while the full time string is still stored in the place.
                val newtime = time.split(" ")
                    .toTypedArray()[0]
                // The first matching key wins, and a record matching none of the four keys is
                // dropped.
                if (newtime == datesvalues!![0]) {
                    values01!!.add(EarthEventPlace(Place, latitude, longitude, time))
                } else if (newtime == datesvalues!![1]) {
                    values02!!.add(EarthEventPlace(Place, latitude, longitude, time))
                } else if (newtime == datesvalues!![2]) {
                    values03!!.add(EarthEventPlace(Place, latitude, longitude, time))
                } else if (newtime == datesvalues!![3]) {
                    values04!!.add(EarthEventPlace(Place, latitude, longitude, time))
                }
            }
            // The label follows the shared index, but the first list attached is always values01;
            // when that bucket is empty the grid starts with no adapter.
            binding.textDate.text = datesvalues!![day.dateindex]
            if (values01!!.size > 0) {
                earthEventPlacesAdapter = PlaceListAdapter(values01, this)
                binding.earthEventRecycler.adapter = earthEventPlacesAdapter
            }
        } catch (e: JSONException) {
            // After a parse error the listeners below are still attached, so navigation works over
            // whatever buckets were filled.
            e.printStackTrace()
        }

        // day is shared by the previous lambda and the next step (onNextClicked), so both update
        // one counter, kept within 0..3 to match the four buckets.
        binding.next.setOnClickListener(EarthEventClickListener(0, day, this))

        binding.previous.setOnClickListener { view: View? ->
            if (day.dateindex > 0) {
                // Decrements only while above 0, so previous on the first key does nothing; for
                // example, from index 2 it moves to 1, shows datesvalues[1] and attaches values02
                // if it has places.
                day.dateindex = day.dateindex - 1
                binding.textDate.text = datesvalues!![day.dateindex]
                // Clearing before the bucket check means an empty day shows no rows rather than
                // the day shown before.
                binding.earthEventRecycler.adapter = null
                if (day.dateindex == 0) {
                    if (values01!!.size > 0) {
                        earthEventPlacesAdapter = PlaceListAdapter(values01,this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (day.dateindex == 1) {
                    if (values02!!.size > 0) {
                        earthEventPlacesAdapter = PlaceListAdapter(values02,this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (day.dateindex == 2) {
                    if (values03!!.size > 0) {
                        earthEventPlacesAdapter = PlaceListAdapter(values03,this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (day.dateindex == 3) {
                    if (values04!!.size > 0) {
                        earthEventPlacesAdapter = PlaceListAdapter(values04,this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                }
            }
        }
    }


    /**
     * onNextClicked runs inside with(screen), so binding, datesvalues and the buckets resolve to
     * that screen's private members.
     */
    companion object {
        /** The screen's next step (kind 0 of EarthEventClickListener): shows the following day's places. */
        @JvmStatic
        fun onNextClicked(day: EarthEventContext, screen: EarthEvents, view: View?) = with(screen) {
            // Stops at 3, the last key: from 3 a press changes nothing, while from 0 it moves to 1
            // and loads values02.
            if (day.dateindex < 3) {
                day.dateindex = day.dateindex + 1
                binding.textDate.text = datesvalues!![day.dateindex]
                // When the newly shown day has no places, the list stays empty.
                binding.earthEventRecycler.adapter = null
                if (day.dateindex == 0) {
                    if (values01!!.size > 0) {
                        earthEventPlacesAdapter = PlaceListAdapter(values01,this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (day.dateindex == 1) {
                    if (values02!!.size > 0) {
                        earthEventPlacesAdapter = PlaceListAdapter(values02,this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (day.dateindex == 2) {
                    if (values03!!.size > 0) {
                        earthEventPlacesAdapter = PlaceListAdapter(values03,this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (day.dateindex == 3) {
                    if (values04!!.size > 0) {
                        earthEventPlacesAdapter = PlaceListAdapter(values04,this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                }
            }
        }
    }

    /**
     * Reads the whole EarthEvents.json asset as UTF-8 text, sizing the buffer from available() and
     * filling it with one read call.
     */
    fun loadJSONFromAsset_Countries(): String {
        var json: String? = null
        try {
            val inputStream: InputStream = getAssets().open("EarthEvents.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            json = null
        }
        // When the asset cannot be opened or read, json stays null and this assertion throws
        // NullPointerException to the caller.
        return json!!
    }


    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // The banner is set up only when shouldShowAds and all three purchase checks return true;
        // otherwise both ad containers are hidden.
        if (purchaseStatus.shouldShowAds()&&purchaseStatus.YearlyPurchasedAds()&&purchaseStatus.MonthlyPurchasedAds()&&purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val latestAdView = AdView(this)

            // includeBanner is assigned just above, so the size calculation can read the
            // container's current width.
            val adsize = getAdSizeDynamically()
            latestAdView.setAdSize(adsize)

            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adsize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    private fun getAdSizeDynamically(): AdSize {
        var adWidth: Float
        var rect: Rect? = null
        var defaultDisplayWidth = 0
        // API 30 (R) and later give the window bounds from currentWindowMetrics, while older
        // versions read the pixel width from the default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            rect = windowMetrics.bounds

        } else {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            defaultDisplayWidth = outMetrics.widthPixels
        }
        var frameLayout: LinearLayout? = includeBanner
        // A container that has not been laid out yet reports width 0, which triggers the
        // screen-width fallback below.
        adWidth = if (frameLayout != null) {
            frameLayout.width.toFloat()
        } else {
            0f
        }
        // Falls back to the screen width when the banner container has no width yet
        if (adWidth == 0f) {
            if (rect != null) {
                adWidth = rect.width().toFloat()
            } else if (defaultDisplayWidth != 0) adWidth = defaultDisplayWidth.toFloat()
        }
        // Pixels become dp by dividing by density and truncating: a 1080 px window at density 2.75
        // gives 392 dp; if container, bounds and display width are all zero, 0 is passed.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, (adWidth / resources.displayMetrics.density).toInt()
        )
    }

    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Event_Activity",this)

        // Created here rather than at declaration, so get_EarthEventPlaces, which runs after this,
        // finds empty lists ready to fill.
        values01 = ArrayList()
        values02 = ArrayList()
        values03 = ArrayList()
        values04 = ArrayList()
        datesvalues = ArrayList()
        // These keys are compared as exact strings with each record's date token, and their order
        // fixes which bucket and index each one maps to.
        datesvalues!!.add("2022-01-01")
        datesvalues!!.add("2022-01-02")
        datesvalues!!.add("2022-01-03")
        datesvalues!!.add("2022-01-04")
        binding.earthEventRecycler.setHasFixedSize(true)
        // Two columns, scrolling vertically; items of unequal height are packed without aligning
        // rows.
        staggeredLayout = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        binding.earthEventRecycler.layoutManager=staggeredLayout
    }

    fun buttonClickListeners(){
        // Routes through onBackPressed so the on-screen back button gets the same analytics event
        // and mediator path as the system back action.
        binding.back.setOnClickListener { view -> onBackPressed() }
    }

}
