/*
 * Shows places from a bundled JSON asset, grouped by day, in a two-column staggered grid, with
 * previous and next buttons to step through four fixed dates and an optional banner ad. onCreate
 * inflates the binding first. initializeViews then creates the four empty day lists and the date
 * list. Only after that does get_EarthEventPlaces read the asset, sort each entry into a day list
 * and wire the day buttons. The day on screen is a local index captured by both button listeners,
 * not a field. Back presses from the back button and from the system both go through
 * onBackPressed.
 */
package com.example.earthepisode.Activities.LiveStreetView.EarthEventModule

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.earthepisode.Adapters.EarthDistance.EarthPlacesAdapter
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Models.EarthDistance.EarthPlace
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.EarthEventsBinding
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class EarthEvents : AppCompatActivity() {
    private lateinit var binding: EarthEventsBinding
    /**
     * One list per entry of datesvalues, by position: values01 holds places for datesvalues[0],
     * through values04 for datesvalues[3]. All four are created in initializeViews and must exist
     * before parsing adds to them.
     */
    private lateinit var values01: MutableList<EarthPlace>
    private lateinit var values02: MutableList<EarthPlace>
    private lateinit var values03: MutableList<EarthPlace>
    private lateinit var values04: MutableList<EarthPlace>
    private lateinit var datesvalues: MutableList<String>
    var staggeredLayout: StaggeredGridLayoutManager? = null
    private var earthEventPlacesAdapter: EarthPlacesAdapter? = null
    var includeBanner: LinearLayout? = null


    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Event_Activity", this)

        values01 = ArrayList()
        values02 = ArrayList()
        values03 = ArrayList()
        values04 = ArrayList()
        datesvalues = ArrayList()
        // Each entry's date is matched by exact string equality against these four, so their order
        // here fixes which list and which step of the day navigation each date maps to.
        datesvalues.add("2022-01-01")
        datesvalues.add("2022-01-02")
        datesvalues.add("2022-01-03")
        datesvalues.add("2022-01-04")

        binding.earthEventRecycler.setHasFixedSize(true)
        // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so items
        // flow down in two columns.
        staggeredLayout = StaggeredGridLayoutManager(2, 1)
        binding.earthEventRecycler.layoutManager = staggeredLayout

    }

    private fun get_EarthEventPlaces() {
        // Index 0..3 of the date on screen. It is shared by the next and previous listeners below,
        // which keep it inside that range.
        var dateindex = 0
        try {
            val obj = JSONObject(loadJSONFromAsset_Countries())
            val m_jArry = obj.getJSONArray("Sheet1")
            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                val input01 = jo_inside.getString("place")
                val input02 = jo_inside.getString("latitude")
                val input03 = jo_inside.getString("longitude")
                val input04 = jo_inside.getString("time")

                // Only the text before the first space of time is compared, so for a value like "D
                // 12:00" the date D picks the list. Entries whose date matches none of the four
                // are dropped.
                val s5 = input04.split(" ").toTypedArray()
                val finalText = s5[0]
                if (finalText == datesvalues[0]) {
                    values01.add(EarthPlace(input01, input02, input03, input04))
                } else if (finalText == datesvalues[1]) {
                    values02.add(EarthPlace(input01, input02, input03, input04))
                } else if (finalText == datesvalues[2]) {
                    values03.add(EarthPlace(input01, input02, input03, input04))
                } else if (finalText == datesvalues[3]) {
                    values04.add(EarthPlace(input01, input02, input03, input04))
                }
            }
            // Starts on the first date. The grid gets an adapter only if that day has entries;
            // otherwise it stays empty.
            binding.textDate.text = datesvalues[dateindex]

            if (values01.size > 0) {
                earthEventPlacesAdapter = EarthPlacesAdapter(values01, this)
                binding.earthEventRecycler.adapter = earthEventPlacesAdapter
            }

        } catch (e: JSONException) {
            // A malformed asset stops parsing at the failing entry, and the lists keep what was
            // added so far. The listeners below are still attached because they sit outside the
            // try.
            e.printStackTrace()
        }
        // Moves forward one day, up to index 3. The old adapter is cleared first, so a day with no
        // entries shows an empty grid rather than the previous day's places.
        binding.next.setOnClickListener {
            if (dateindex < 3) {
                dateindex++
                binding.textDate.text = datesvalues[dateindex]
                binding.earthEventRecycler.adapter = null
                if (dateindex == 0) {
                    if (values01.size > 0) {
                        earthEventPlacesAdapter = EarthPlacesAdapter(values01, this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (dateindex == 1) {
                    if (values02.size > 0) {
                        earthEventPlacesAdapter = EarthPlacesAdapter(values02, this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (dateindex == 2) {
                    if (values03.size > 0) {
                        earthEventPlacesAdapter = EarthPlacesAdapter(values03, this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (dateindex == 3) {
                    if (values04.size > 0) {
                        earthEventPlacesAdapter = EarthPlacesAdapter(values04, this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                }
            }
        }



        // Mirror of next: steps back, down to index 0, and rebuilds the adapter from that day's
        // list the same way.
        binding.previous.setOnClickListener {
            if (dateindex > 0) {
                dateindex--
                binding.textDate.text = datesvalues[dateindex]
                binding.earthEventRecycler.adapter = null
                if (dateindex == 0) {
                    if (values01.size > 0) {
                        earthEventPlacesAdapter = EarthPlacesAdapter(values01, this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (dateindex == 1) {
                    if (values02.size > 0) {
                        earthEventPlacesAdapter = EarthPlacesAdapter(values02, this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (dateindex == 2) {
                    if (values03.size > 0) {
                        earthEventPlacesAdapter = EarthPlacesAdapter(values03, this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                } else if (dateindex == 3) {
                    if (values04.size > 0) {
                        earthEventPlacesAdapter = EarthPlacesAdapter(values04, this)
                        binding.earthEventRecycler.adapter = earthEventPlacesAdapter
                    }
                }
            }
        }
    }

    fun buttonClickListeners() {


        // Routes through the overridden onBackPressed, so this button also logs the analytics
        // event and passes through the interstitial manager.
        binding.back.setOnClickListener {
            onBackPressed()
        }


    }



    /**
     * Reads the whole EarthEvents.json asset into a UTF-8 string. The buffer is sized from
     * available() and filled by a single read.
     */
    fun loadJSONFromAsset_Countries(): String {
        var json: String? = null
        json = try {
            val `is` = assets.open("EarthEvents.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return json!!
        }
        return json
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EarthEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializeViews must run before get_EarthEventPlaces, which adds to the lists and reads
        // the datesvalues created there. initBannerAd runs last.
        initializeViews()
        buttonClickListeners()
        get_EarthEventPlaces()
        initBannerAd()
    }

    private fun initBannerAd() {
        // When ads are off, both the small ad view and the banner container are hidden instead of
        // leaving empty space.
        if (AdsPolicy(this).shouldShowAds()) {


            // includeBanner is assigned here, before getAdSizeDynamically reads its width.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            val admobBannerAdView = AdView(this)
            val mAdSize: AdSize = getAdSizeDynamically()

            admobBannerAdView.setAdSize(mAdSize)

            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, mAdSize)


        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }

    }

    /**
     * Returns an anchored adaptive banner size for a width in dp. Example: a container not yet
     * laid out has width 0, so a 1080 px screen width is used instead; with density 2.75 that
     * gives 392.7, truncated to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        var bounds: Rect? = null
        var screenWidthPixels = 0
        // Determine the screen width (less decorations) to use for the ad width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = windowManager.currentWindowMetrics
            bounds = currentWindowMetrics.bounds
        } else {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            screenWidthPixels = outMetrics.widthPixels
        }
        // Prefers the ad container's own width; if the container is missing or not laid out yet,
        // this is 0.
        var adWidthPixels = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
        // Fall back to the screen width while the container has no width yet.
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (screenWidthPixels != 0) {
                adWidthPixels = screenWidthPixels.toFloat()
            }
        }
        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * ViewModels made by the default factory get no creation extras from this activity.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * Does not call super, so this method itself does not finish the activity. It logs the
     * analytics event, then passes control to the interstitial manager.
     */
    override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Earth_Events_Activity",
            this
        )
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this,
            AdsHelper.admobInterstitialAdEarthEpisode
        )
    }

}
