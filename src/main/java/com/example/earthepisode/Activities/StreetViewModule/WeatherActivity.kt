/*
 * Shows a weather forecast for one coordinate pair, taken either from the launching intent or from
 * a place picked on a search screen. The view model is asked for the forecast, and its LiveData
 * result is rendered. onCreate must build the view model in mvvmObserverResponse before
 * initializeViews sends the first request, because the lateinit weatherViewModel is used there.
 * Each response dismisses the progress dialog and starts a reverse-geocode through
 * AddressFetchTask, whose result comes back in getAddressByLatLng. It then fills in the current
 * conditions and rebuilds the carousel of one forecast entry per day. The Celsius/Fahrenheit
 * choice is kept in a shared preference and in the companion flag statusFahrenheit, and the two
 * unit buttons update both together.
 */
package com.example.earthepisode.Activities.StreetViewModule

import android.Manifest
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import callbacks.AddressCallback
import callbacks.LocationByAddressCallback

import com.bumptech.glide.Glide
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity
import com.example.earthepisode.GeoNamingClasses.GeoName
import com.example.earthepisode.Models.WeatherModel.DailyForecast
import com.example.earthepisode.Models.WeatherModel.WeatherResponse
import com.example.earthepisode.Adapters.StreetView.WeatherAdapter
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherRepository
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import viewmodels.WeatherViewModel
import viewmodels.WeatherViewModelFactory
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import app.databinding.WeatherBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

class WeatherActivity : EpisodeBaseClass(), AddressCallback, LocationByAddressCallback {
    private lateinit var binding: WeatherBinding
    var progressdialog: ProgressDialog? = null
    /**
     * Raw coordinate strings from the launching intent; initializeViews parses them into dLatitude
     * and dLongitude.
     */
    var get_place_lat: String? = null
    var get_place_lng: String? = null
    private var locationManager: LocationManager? = null
    lateinit var weatherViewModel: WeatherViewModel
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var carouselLayoutManager: CarouselLayoutManager? = null
    var weatherAdapter: WeatherAdapter? = null
    /**
     * Coordinates of the current forecast request. An exact 0.0 in either one counts as unset in
     * the guards before most requests and in setLatLngNew.
     */
    var dLatitude: Double? = 0.0
    var dLongitude: Double? = 0.0
    /**
     * Last whole-degree Celsius min, max and current values, written whenever the Celsius view is
     * rendered.
     */
    var integer: Int? = null
    var integer1: Int? = null
    var integer2: Int? = null
    var next_min_temp: Double? = 0.0
    var next_max_temp: Double? = 0.0
    var new_days: String? = null
    /**
     * Forecast rows handed to WeatherAdapter; it is cleared and refilled on every non-empty
     * response.
     */
    var newModel: MutableList<DailyForecast>? = null
    /**
     * Last whole-degree Fahrenheit min, max and current values, written whenever the Fahrenheit
     * view is rendered.
     */
    var fahrenheitMin = 0
    var fahrenheitMax = 0
    var fahrenheitCurrent = 0
    private var broadcastReceiver: BroadcastReceiver? = null
    var myLatitude: Double? = 0.0
    var myLongitude: Double? = 0.0
    var placeNameMap: String? = null
    /**
     * Ties the launch in searchLocationGeoNaming to the matching branch in onActivityResult.
     */
    val SEARCH_LOCATION_REQUEST_CODE = 12345
    companion object{
        /**
         * Shared by every instance of this activity. initializeViews loads it from preferences,
         * and the unit buttons rewrite it.
         */
        @JvmStatic
        var statusFahrenheit = false
    }
    //For AdMob Ads
    var includeBanner: LinearLayout? = null

    /**
     * Width comes from the banner container when it has been measured, otherwise from the window
     * or display. It is converted to dp for the adaptive anchored banner size.
     */
    private fun getAdSizeDynamically(): AdSize {
        var bounds: Rect? = null
        var screenWidth = 0
        //Determine the screen width to use for the ad width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
        }
        var adWidthpx = if (includeBanner != null) {
            includeBanner!!.width.toFloat()
        } else {
            0f
        }
        // The container reports 0 before it is laid out, so the screen width is used until then.
        if (adWidthpx == 0f) { // happens when layout is null or has zero width
            if (bounds != null) {
                adWidthpx = bounds.width().toFloat()
            } else if (screenWidth != 0) {
                adWidthpx = screenWidth.toFloat()
            }
        }
        val density = resources.displayMetrics.density
        // Pixels become density-independent units, truncated: 1080 px at density 2.75 gives 392.
        val adWidth = (adWidthpx / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // Banner loading happens only when every one of these PurchaseStatus checks returns true;
        // in every other case both ad areas are hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById<View>(R.id.adContainer) as LinearLayout
            val bannerAd = AdView(this)
            val adSize = getAdSizeDynamically()
            bannerAd.adSize = adSize
            // Ad loading is handed off together with the container, the constraint layout and the
            // computed size.
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, adSize)
        }else {
            (findViewById<View>(R.id.smallAd) as LinearLayout).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    private fun onWeatherResponse(data: WeatherResponse?) {
        // Runs for every emission, including null data, so the dialog never outlives a response.
        progressdialog!!.dismiss()
        // Looks up the address for the coordinates this response was requested for; the text
        // arrives later in getAddressByLatLng.
        setLatLngNew(dLatitude!!, dLongitude!!)
        // A response with no city updates nothing else on screen.
        if (data != null && data.city != null) {
            try {
                // Only the first entry's first icon code picks the main image. Codes are compared
                // exactly, and an unmatched code, or an exception while reading it, leaves the
                // previous image in place.
                if (data.list?.get(0)?.weather?.get(0)?.icon == "01d") {
                    Glide.with(this).load(R.drawable.clear_sky).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "02d") {
                    Glide.with(this).load(R.drawable.few_clouds).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "03d") {
                    Glide.with(this).load(R.drawable.scattered_clouds).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "04d") {
                    Glide.with(this).load(R.drawable.day_broken_clouds).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "09d") {
                    Glide.with(this).load(R.drawable.shower_rain).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "10d") {
                    Glide.with(this).load(R.drawable.day_shower_rain).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "11d") {
                    Glide.with(this).load(R.drawable.thunderstorm).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "13d") {
                    Glide.with(this).load(R.drawable.snow).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "50d") {
                    Glide.with(this).load(R.drawable.mist).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "01n") {
                    Glide.with(this).load(R.drawable.night_clear_sky).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "02n") {
                    Glide.with(this).load(R.drawable.night_few_clouds).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "03n") {
                    Glide.with(this).load(R.drawable.night_scattered_clouds).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "04n") {
                    Glide.with(this).load(R.drawable.night_broken_clouds).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "09n") {
                    Glide.with(this).load(R.drawable.night_shower_rain).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "10n") {
                    Glide.with(this).load(R.drawable.night_rain).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "11n") {
                    Glide.with(this).load(R.drawable.night_thunderstorm).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "13n") {
                    Glide.with(this).load(R.drawable.night_snow).into(binding.weatherIcon)
                } else if (data.list?.get(0)?.weather?.get(0)?.icon == "50n") {
                    Glide.with(this).load(R.drawable.night_mist).into(binding.weatherIcon)
                }
            } catch (e: Exception) {
            }
            // Temperatures arrive in Kelvin
            val conversion = (data.list!![0].main!!.temp - 273.15).toInt()
            binding.temprature.setText("$conversion°C")
            binding.wind.setText("Wind: " + data.list!![0].wind!!.speed.toString() + "m/s")
            binding.humidity.setText("Humadity: " + data.list!![0].main!!.humidity.toString() + "%")
            val currentDate = data.list!![0].dtTxt
            // dtTxt holds a date part and a time part separated by a space; only the date part is
            // shown here.
            val currentDaySet = currentDate!!.split(" ").toTypedArray()
            binding.currentDay.setText("" + currentDaySet[0])
            // The saved unit decides the first rendering; with Fahrenheit on, the temperature set
            // just above is overwritten.
            if (statusFahrenheit) {
                binding.fahrenheit.setBackgroundColor(resources.getColor(R.color.dark_blue))
                binding.fahrenheit.setTextColor(resources.getColor(R.color.white))
                binding.celsius.setBackgroundColor(resources.getColor(R.color.white))
                binding.celsius.setTextColor(resources.getColor(R.color.black))
                // Fahrenheit is converted from the unrounded Celsius value and truncated once. For
                // example, 21.9°C gives 71°F.
                fahrenheitMin = ((data.list!![0].main!!.tempMin - 273.15) * 9 / 5 + 32).toInt()
                binding.minTemp.text = "min: " + fahrenheitMin + "°F"
                fahrenheitMax = ((data.list!![0].main!!.tempMax - 273.15) * 9 / 5 + 32).toInt()
                binding.maxTemp.text = "max: " + fahrenheitMax + "°F"
                fahrenheitCurrent = ((data.list!![0].main!!.temp - 273.15) * 9 / 5 + 32).toInt()
                binding.temprature.text = "$fahrenheitCurrent°F"
            } else {
                binding.celsius.setBackgroundColor(resources.getColor(R.color.dark_blue))
                binding.celsius.setTextColor(resources.getColor(R.color.white))
                binding.fahrenheit.setBackgroundColor(resources.getColor(R.color.white))
                binding.fahrenheit.setTextColor(resources.getColor(R.color.black))
                integer = ((data.list!![0].main!!.tempMin - 273.15).toInt())
                binding.minTemp.text = "min: $integer°C"
                integer1 = ((data.list!![0].main!!.tempMax - 273.15).toInt())
                binding.maxTemp.text = "max: $integer1°C"
                integer2 = ((data.list!![0].main!!.temp - 273.15).toInt())
                binding.temprature.text = "$integer2°C"
            }
            // Both listeners capture this response's data, so a toggle recomputes from it without
            // a new request. Each later response installs fresh listeners over these.
            binding.celsius.setOnClickListener { view: View? ->
                editor!!.putBoolean(
                    "Fahrenheit",
                    false
                )
                editor!!.apply()
                // Reading back right after apply() returns the value just put, because apply
                // updates the in-memory preferences immediately.
                statusFahrenheit = sharedPreferences!!.getBoolean("Fahrenheit", false)
                binding.celsius.setBackgroundColor(resources.getColor(R.color.dark_blue))
                binding.celsius.setTextColor(resources.getColor(R.color.white))
                binding.fahrenheit.setBackgroundColor(resources.getColor(R.color.white))
                binding.fahrenheit.setTextColor(resources.getColor(R.color.black))
                integer = ((data.list!![0].main!!.tempMin - 273.15).toInt())
                binding.minTemp.text = "min: $integer°C"
                integer1 = ((data.list!![0].main!!.tempMax - 273.15).toInt())
                binding.maxTemp.text = "max: $integer1°C"
                integer2 = ((data.list!![0].main!!.temp - 273.15).toInt())
                binding.temprature.text = "$integer2°C"
                // Rebinds the carousel rows after the unit change; weatherAdapter is set further
                // down in this same call, before any click can happen.
                weatherAdapter!!.notifyDataSetChanged()
            }
            binding.fahrenheit.setOnClickListener { view: View? ->
                editor!!.putBoolean(
                    "Fahrenheit",
                    true
                )
                editor!!.apply()
                statusFahrenheit = sharedPreferences!!.getBoolean("Fahrenheit", false)
                binding.fahrenheit.setBackgroundColor(resources.getColor(R.color.dark_blue))
                binding.fahrenheit.setTextColor(resources.getColor(R.color.white))
                binding.celsius.setBackgroundColor(resources.getColor(R.color.white))
                binding.celsius.setTextColor(resources.getColor(R.color.black))
                fahrenheitMin = ((data.list!![0].main!!.tempMin - 273.15) * 9 / 5 + 32).toInt()
                binding.minTemp.text = "min: " + fahrenheitMin + "°F"
                fahrenheitMax = ((data.list!![0].main!!.tempMax - 273.15) * 9 / 5 + 32).toInt()
                binding.maxTemp.text = "max: " + fahrenheitMax + "°F"
                fahrenheitCurrent = ((data.list!![0].main!!.temp - 273.15) * 9 / 5 + 32).toInt()
                binding.temprature.text = "$fahrenheitCurrent°F"
                weatherAdapter!!.notifyDataSetChanged()
            }
            // Starts as today's day of the month and grows by one after every entry, so it acts as
            // a moving counter rather than a fixed date.
            var next_day = SimpleDateFormat("dd", Locale.getDefault()).format(Date())
                .toInt()
            val current_date =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            // Current hour (0 to 23), used to pick one 3-hour slot per day.
            val hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date()).toInt()
            // -1 matches no entry hour, so nothing is collected until a slot has been chosen.
            var date_to_take = -1
            newModel!!.clear()
            // Take one forecast entry per day, at the 3-hour slot matching the current hour
            for (i in data.list!!.indices) {
                val new_date = data.list!![i].dtTxt
                val newdate = new_date!!.split(" ").toTypedArray()
                val new_day = newdate[0]
                val getDate = new_day.split("-").toTypedArray()
                // Year, month and day fields of the entry's date part, in that order.
                val Date_number = getDate[2].toInt()
                val CurrentDate = newdate[1]
                val currentTime = CurrentDate.split(":").toTypedArray()
                val next_hour = currentTime[0].toInt()
                val cal = Calendar.getInstance()
                // The weekday label comes from the entry's own date. The first token of
                // Date.toString() is the abbreviated weekday name.
                cal.set(getDate[0].toInt(), getDate[1].toInt() - 1, Date_number)
                val day = cal.time.toString()
                val Current_day = day.split(" ").toTypedArray()[0]
                // The slot is chosen at the first entry whose day equals the counter at that
                // moment. Later matches set the same value because the hour does not change; for
                // example, at hour 14 the slot is 12, and only entries timed at hour 12 are taken.
                if (Date_number == next_day) {
                    when (hour) {
                        0, 1, 2 -> date_to_take = 0
                        3, 4, 5 -> date_to_take = 3
                        6, 7, 8 -> date_to_take = 6
                        9, 10, 11 -> date_to_take = 9
                        12, 13, 14 -> date_to_take = 12
                        15, 16, 17 -> date_to_take = 15
                        18, 19, 20 -> date_to_take = 18
                        21, 22, 23 -> date_to_take = 21
                    }
                }
                if (next_hour == date_to_take) {
                    next_min_temp = data.list!![i].main!!.tempMin
                    next_max_temp = data.list!![i].main!!.tempMax
                    new_days = Current_day
                    // Inserting at index 0 builds the list in reverse; the reverse after the loop
                    // restores response order. For example, Mon, Tue, Wed are stored as [Wed, Tue,
                    // Mon] and become [Mon, Tue, Wed].
                    newModel!!.add(
                        0,
                        DailyForecast(
                            new_days,
                            data.list[i].weather!![0].icon,
                            next_min_temp!!,
                            next_max_temp!!
                        )
                    )
                }
                next_day++
            }
            Collections.reverse(newModel)
            // A new adapter is made for each response, and it becomes the one the unit buttons
            // notify.
            weatherAdapter = WeatherAdapter(newModel, applicationContext)
            binding.nextWeatherRecycler.adapter = weatherAdapter
            // Carousel look: 3D items, no wrap-around, fading and non-flat layout, with items
            // spaced at half the interval ratio.
            binding.nextWeatherRecycler.set3DItem(true)
            binding.nextWeatherRecycler.setInfinite(false)
            binding.nextWeatherRecycler.setAlpha(true)
            binding.nextWeatherRecycler.setFlat(false)
            binding.nextWeatherRecycler.setIntervalRatio(0.5f)
            binding.nextWeatherRecycler.setIsScrollingEnabled(true)
        }
    }

    private fun setLatLngNew(latitude: Double, longitude: Double) {
        // An exact 0.0 in either coordinate counts as unset and skips the lookup.
        if (latitude != 0.0 && longitude != 0.0) {
            // This activity is passed as the callback that receives the resolved address text.
            val getAddressFromLngLat = AddressFetchTask(this,this, latitude, longitude)
            getAddressFromLngLat.execute()
        }
    }

    /**
     * AddressCallback callback. It writes the resolved address into placeName.
     */
    override fun getAddressByLatLng(address: String?) {
        binding.placeName.text = address
    }

    fun buttonClickListeners() {
        // Routed through onBackPressed so the back-press analytics event is logged there.
        binding.back.setOnClickListener { onBackPressed() }
        // The search field and the search icon both open the same place picker.
        binding.searchWeather.setOnClickListener { searchLocationGeoNaming() }
        binding.iconSearch.setOnClickListener { searchLocationGeoNaming() }
    }
    /**
     * Only fine location is checked; most automatic weather requests are gated on this result.
     */
    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Callback from an address-to-coordinates lookup. It stores the result and requests weather
     * unless a coordinate is 0.0; the LatLng must not be null.
     */
    override fun getLocationByAddress(address: LatLng?) {
        dLatitude = address!!.latitude
        dLongitude = address.longitude
        if (dLatitude != 0.0 && dLongitude != 0.0) {
            weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!,this)
        }
    }

    /**
     * Reads the launch coordinates, prepares preferences, the receiver and the dialog, then either
     * sends the first request or starts the permission or settings flow.
     */
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Weather_Activity",this)
        get_place_lat = intent.getStringExtra("place_latitude")
        get_place_lng = intent.getStringExtra("place_longitude")
        // A missing or unparsable extra is logged and leaves that coordinate, and any after it, at
        // its previous value, which is initially 0.0.
        try {
            dLatitude = get_place_lat!!.toDouble()
            dLongitude = get_place_lng!!.toDouble()
        } catch (e: Exception) {
            Log.e("checkthecatch", "initializeViews: " + e.message)
        }
        // Only created here; registerNetworkBroadcast registers it afterwards.
        broadcastReceiver = InternetCheckClass()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // The preference file and its key share one name, and the flag defaults to Celsius.
        sharedPreferences = getSharedPreferences("Fahrenheit", MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        statusFahrenheit = sharedPreferences!!.getBoolean("Fahrenheit", false)
        carouselLayoutManager = binding.nextWeatherRecycler.getCarouselLayoutManager()
        progressdialog = ProgressDialog(this)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // The second style call is the one in effect.
        progressdialog!!.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER)
        progressdialog!!.setMessage("Please Wait....")
        // The dialog stays up until onWeatherResponse dismisses it, or until no request is sent.
        progressdialog!!.show()
        // Without permission the dialog stays up while the system prompt is shown;
        // onRequestPermissionsResult continues from there.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!,this)
            } else {
                progressdialog!!.dismiss()
                // With GPS off, the dialog is closed and the user is sent toward location settings
                // instead of a request being made.
                LocationSettingsAlert.showSettingsAlert(this)
            }
        } else {
            requestLocationPermission()
        }
        // Created here, after the first request has been sent; onWeatherResponse clears and
        // refills it.
        newModel = ArrayList()
        binding.nextWeatherRecycler.adapter = weatherAdapter
    }

    fun mvvmObserverResponse() {
        // Builds the request chain by hand: Retrofit client, service, repository, factory, and
        // then the view model scoped to this activity.
        val retrofit = RetrofitClient.getClient("https://api.openweathermap.org/data/2.5/")
        val apiInterface = retrofit!!.create(
            WeatherService::class.java
        )
        val weatherRepository = WeatherRepository(apiInterface)
        val weatherViewModelFactory = WeatherViewModelFactory(weatherRepository)
        weatherViewModel =
            ViewModelProvider(this, weatherViewModelFactory)[WeatherViewModel::class.java]
        // Every emission, including one delivered again to a new observer, goes through
        // onWeatherResponse.
        weatherViewModel.weatherViewModelLiveData.observe(this) { data -> onWeatherResponse(data) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the search screen that carry RESULT_OK and data are handled.
        if (requestCode == SEARCH_LOCATION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val geoName = data.getParcelableExtra<GeoName>("GEONAME_CLASS_TO_ACTIVITY_RESULTS")
            if (geoName != null) {
                try {
                    // A coordinate that fails to parse is logged by the catch below, and the rest
                    // of this block is skipped.
                    myLatitude = geoName.lat.toDouble()
                    myLongitude = geoName.lng.toDouble()
                    // The picked place name replaces the search field text and is also kept in
                    // placeNameMap.
                    binding.searchWeather.text = geoName.name
                    placeNameMap = geoName.name
                    val latitude = myLatitude
                    dLatitude = myLatitude
                    dLongitude = myLongitude
                    // latitude holds the same value as dLatitude here, so both coordinates are
                    // checked against 0.0.
                    if (latitude != 0.0 && dLongitude != 0.0) {
                        // Address lookup starts now and runs again when the weather response
                        // arrives.
                        setLatLngNew(dLatitude!!, dLongitude!!)
                        weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!,this)
                    }
                } catch (e: Exception) {
                    Log.e("dbhmfsdgjas", "onActivityResult exception: " + e.message)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logs after super, so the event is still recorded while the activity finishes.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Weather_Activity",this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        mvvmObserverResponse()
        initializeViews()
        registerNetworkBroadcast()
        buttonClickListeners()
        initBannerAd()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy, because a dialog still showing when the activity goes
        // away would leak its window.
        progressdialog?.dismiss()
        super.onDestroy()
        // Runs on every destroy, whether or not the receiver was registered.
        unRegisterNetworkBroadcast()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 is the request code used by requestLocationPermission.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Coordinates that are still 0.0 send no request, and the dialog stays up.
                    if (dLatitude != 0.0 && dLongitude != 0.0) {
                        weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!,this)
                    }
                } else {
                    progressdialog?.dismiss()
                    LocationSettingsAlert.showSettingsAlert(this)
                }
            } else {
                // On denial, the dialog is closed and a Snackbar offers the app settings page.
                progressdialog?.dismiss()
                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Location Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                // Opens this app's settings page so the permission can be granted there
                snackbar.setAction("Settings") {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // NEW_TASK starts the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                snackbar.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because onResume also runs right after onCreate, this can send a request in addition to
        // the one from initializeViews. Each response re-runs onWeatherResponse and rebuilds the
        // list.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (dLatitude != 0.0 && dLongitude != 0.0) {
                    weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!,this)
                }
            }
        }
    }

    fun registerNetworkBroadcast() {
        // Below Android N the receiver is never registered, and unRegisterNetworkBroadcast then
        // catches the resulting IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }
    fun searchLocationGeoNaming() {
        // The picked place comes back through onActivityResult under SEARCH_LOCATION_REQUEST_CODE.
        startActivityForResult(
            Intent(
                this,
                EarthEpisodeGeoNameActivity::class.java
            ), SEARCH_LOCATION_REQUEST_CODE
        )
    }
    fun unRegisterNetworkBroadcast() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, which the catch absorbs.
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
