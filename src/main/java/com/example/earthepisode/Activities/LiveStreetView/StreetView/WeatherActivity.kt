/*
 * Shows a weather forecast for a latitude and longitude that arrive as intent extras or from a
 * place search, with an optional banner ad. onCreate builds the view model first, then
 * initializeViews reads the coordinates, checks location permission and GPS, and asks the view
 * model for weather. The LiveData observer in mvvmObserverResponse then fills in the current
 * conditions, a Celsius/Fahrenheit toggle and a carousel of forecast rows. A search result in
 * onActivityResult, an address lookup through getLocationByAddress, a permission grant and
 * onResume all pass coordinates into the same view model call, so every update lands in that one
 * observer. The chosen unit is kept in shared preferences and mirrored in the static
 * statusFahrenheit flag.
 */
package com.example.earthepisode.Activities.LiveStreetView.StreetView

import android.Manifest
import android.app.Activity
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
import android.view.WindowMetrics
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationSettingsHelper
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity
import com.example.earthepisode.GeoNamingClasses.GeoNameResult
import com.example.earthepisode.Adapters.StreetView.WeatherAdapter
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherRepository
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherService
import com.example.earthepisode.Models.WeatherModel.DailyWeather
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.WeatherBinding
import listeners.AddressListener
import listeners.AddressResultListener
import viewmodels.WeatherViewModel
import viewmodels.WeatherViewModelFactory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Implements AddressListener to receive the reverse-geocoded place name and AddressResultListener
 * to receive coordinates; the first callback updates the place label and the second refetches
 * weather.
 */
class WeatherActivity : AppCompatActivity(), AddressListener, AddressResultListener {

    private lateinit var binding: WeatherBinding
    var includeBanner: LinearLayout? = null
    /**
     * Coordinates used for every weather request and address lookup; setLatLngNew,
     * onActivityResult, getLocationByAddress, onRequestPermissionsResult and onResume all treat
     * 0.0 in either one as no location and skip their calls.
     */
    var dLatitude: Double? = 0.0
    var dLongitude: Double? = 0.0
    /**
     * Raw extra strings, parsed into dLatitude and dLongitude in initializeViews.
     */
    var get_place_lat: String? = null
    var get_place_lng: String? = null
    /**
     * Kelvin min and max of the latest matched forecast entry, overwritten on each match while
     * newModel is built.
     */
    var next_min_temp: Double? = 0.0
    var next_max_temp: Double? = 0.0
    var myLatitude:  Double? = 0.0
    var myLongitude:  Double? = 0.0
    var progressdialog: ProgressDialog? = null
    var weatherAdapter: WeatherAdapter? = null
    var new_days: String? = null
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    lateinit var weatherViewModel: WeatherViewModel
    var placeNameMap: String? = null
    /**
     * Forecast rows shown in the carousel; cleared and rebuilt on every observer update.
     */
    var newModel: MutableList<DailyWeather>? = null
    /**
     * Celsius min, max and current temperature of the first forecast entry, truncated toward zero;
     * the Fahrenheit fields below are derived from these.
     */
    var integer: Int? = null
    var integer1: Int? = null
    var integer2: Int? = null
    /**
     * Request code for the place search; onActivityResult only handles results that carry this
     * code.
     */
    val SEARCH_LOCATION_REQUEST_CODE = 12345
    private var locationManager: LocationManager? = null
    var fahrenheitMin: Int = 0
    var fahrenheitMax: Int = 0
    var fahrenheitCurrent: Int = 0
    /**
     * Connectivity receiver, created in initializeViews and unregistered in onDestroy.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    var carouselLayoutManager: CarouselLayoutManager? = null

    /**
     * Works out the adaptive anchored banner size in dp. The width comes from the banner container
     * if it has been laid out, otherwise from the window bounds on Android R and above, or from
     * the display metrics below R. Example: a width of 1080 px at density 2.75 gives 1080 / 2.75 =
     * 392.7, truncated to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        var screenWidth: Int = 0
        var bounds: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val outMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(outMetrics)
            screenWidth = outMetrics.widthPixels
        }

        var adWidthPixels = 0f

        // Prefer the width of the banner container when it is available
        if (includeBanner != null) {
            // The width is 0 until the container has been laid out, which sends control to the
            // fallback below.
            adWidthPixels = includeBanner?.width?.toFloat()!!
        }

        if (adWidthPixels == 0f) {
            if (bounds != null) {
                // if we have bounds captured then its for Android R
                adWidthPixels = bounds.width().toFloat()
            } else if (screenWidth != 0) {
                // else if we don't have bounds then its for Android lower than R
                // and if screenWidth is not 0 then we have some value to work with to calculate
                adWidthPixels = screenWidth.toFloat()
            }
        }
        val density = getResources().getDisplayMetrics().density
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Shows a banner only when AdsPolicy allows it; otherwise it hides both the small ad container
     * and the banner layout so they take no space. It must run after setContentView because it
     * looks up views by id.
     */
    private fun initBannerAd() {
        val adPolicy = AdsPolicy(this)
        if (adPolicy.shouldShowAds()) {
            val bannerContainer = findViewById<LinearLayout>(R.id.adContainer)
            // Stored before getAdSizeDynamically runs, so the size can be taken from this
            // container's width.
            includeBanner = bannerContainer
            val adView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, adSize)
        } else {
            val smallAd = findViewById<LinearLayout>(R.id.smallAd)
            smallAd.visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /**
     * Reads the target coordinates, sets up preferences, the network receiver and the progress
     * dialog, then starts the first weather request. It relies on weatherViewModel already being
     * set by mvvmObserverResponse; called earlier, the lateinit access would throw.
     */
    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Weather_Activity", this)
        get_place_lat = intent.getStringExtra("place_latitude")
        get_place_lng = intent.getStringExtra("place_longitude")
        try {
            dLatitude = get_place_lat!!.toDouble()
            dLongitude = get_place_lng!!.toDouble()
        } catch (e: Exception) {
            Log.d("checkthecatch", "initializeViews: ${e.localizedMessage}")
        }

        broadcastReceiver = InternetCheckClass()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        sharedPreferences = getSharedPreferences("Fahrenheit", MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        // Restores the saved unit choice, which is false (Celsius) when nothing has been stored
        // yet.
        statusFahrenheit = sharedPreferences!!.getBoolean("Fahrenheit", false)
        carouselLayoutManager = binding.nextWeatherRecycler.getCarouselLayoutManager()
        progressdialog = ProgressDialog(this)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // The second style call replaces the first, so the dialog shows a spinner. It stays up
        // until the observer gets a result or the permission is denied.
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog!!.setMessage("Please Wait....")
        progressdialog!!.show()

        // Three outcomes: with permission and GPS on, weather is fetched at once; with permission
        // but no GPS, the settings alert is shown; without permission, a request starts whose
        // answer arrives in onRequestPermissionsResult.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // GPS enabled, get data
                weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!, this@WeatherActivity)
            } else {
                // GPS not enabled, show alert
                LocationSettingsHelper.showSettingsAlert(this)
            }
        } else {
            // Request location permission
            requestLocationPermission()
        }

        newModel = mutableListOf()
        // weatherAdapter is still null at this point; the observer creates the adapter that shows
        // data and attaches it once a result arrives.
        binding.nextWeatherRecycler.setAdapter(weatherAdapter)
    }

    /**
     * Starts a reverse-geocode lookup for the coordinates, skipped when either one is 0.0; the
     * resulting text comes back through getAddressByLatLng.
     */
    private fun setLatLngNew(dLatitude: Double, dLongitude: Double) {
        if (dLatitude != 0.0 && dLongitude != 0.0) {
            AddressFetchTask(this@WeatherActivity, this, dLatitude, dLongitude).execute()
        }
    }

    /**
     * AddressListener callback that puts the place name found by AddressFetchTask on screen.
     */
    override fun getAddressByLatLng(address: String?) {
        binding.placeName.setText(address)
    }

    /**
     * Opens the place search screen; the chosen place comes back through onActivityResult with
     * SEARCH_LOCATION_REQUEST_CODE.
     */
    fun searchLocationGeoNaming() {
        val intent = Intent(this@WeatherActivity, EarthEpisodeGeoNameActivity::class.java)
        startActivityForResult(intent, SEARCH_LOCATION_REQUEST_CODE)
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }

        // The search field and the search icon both open the same search screen.
        binding.searchWeather.setOnClickListener {
            searchLocationGeoNaming()
        }

        binding.iconSearch.setOnClickListener {
            searchLocationGeoNaming()
        }

    }

    /**
     * Uses request code 123, which onRequestPermissionsResult checks for.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 123)
    }

    fun checkLocationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Wires Retrofit, the repository, the factory and the view model, then registers the single
     * observer that renders every weather result. It runs first in onCreate so that later code can
     * call weatherViewModel.
     */
    fun mvvmObserverResponse() {
        val retrofit = RetrofitClient.getClient("https://api.openweathermap.org/data/2.5/")
        val apiInterface = retrofit!!.create(WeatherService::class.java)
        val repository = WeatherRepository(apiInterface)
        val factory = WeatherViewModelFactory(repository)
        // ViewModelProvider returns the same view model across configuration changes of this
        // activity; the factory is used only when a new one has to be created.
        weatherViewModel = ViewModelProvider(this, factory)[WeatherViewModel::class.java]
        weatherViewModel.weatherViewModelLiveData.observe(this) { model ->
            progressdialog!!.dismiss()
            // Each result starts a fresh address lookup, so the place name follows whatever
            // coordinates were fetched last.
            setLatLngNew(dLatitude!!, dLongitude!!)
            // A null model, or one without a city, leaves the screen unchanged apart from the
            // dismissed dialog.
            if (model != null && model.city != null) {
                try {
                    // The first list entry is treated as the current conditions. Its icon code
                    // picks a day drawable or, for codes ending in n, the matching night drawable.
                    // An unknown code keeps the previous image, and any failure while reading the
                    // code is swallowed by the catch.
                    val icon = model.list[0].weather[0].icon
                    when (icon) {
                        "01d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.clear_sky).into(binding.weatherIcon)
                        }

                        "02d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.few_clouds).into(binding.weatherIcon)
                        }

                        "03d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.scattered_clouds).into(binding.weatherIcon)
                        }

                        "04d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.day_broken_clouds).into(binding.weatherIcon)
                        }

                        "09d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.shower_rain).into(binding.weatherIcon)
                        }

                        "10d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.day_shower_rain).into(binding.weatherIcon)
                        }

                        "11d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.thunderstorm).into(binding.weatherIcon)
                        }

                        "13d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.snow).into(binding.weatherIcon)
                        }

                        "50d" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.mist).into(binding.weatherIcon)
                        }

                        "01n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_clear_sky).into(binding.weatherIcon)
                        }

                        "02n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_few_clouds).into(binding.weatherIcon)
                        }

                        "03n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_scattered_clouds).into(binding.weatherIcon)
                        }

                        "04n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_broken_clouds).into(binding.weatherIcon)
                        }

                        "09n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_shower_rain).into(binding.weatherIcon)
                        }

                        "10n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_rain).into(binding.weatherIcon)
                        }

                        "11n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_thunderstorm).into(binding.weatherIcon)
                        }

                        "13n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_snow).into(binding.weatherIcon)
                        }

                        "50n" -> {
                            Glide.with(this@WeatherActivity).load(R.drawable.night_mist).into(binding.weatherIcon)
                        }

                        else -> {}
                    }
                } catch (e: java.lang.Exception) {
                }
                val fmReal = StringBuilder()
                // Kelvin to Celsius, truncated toward zero: 293.7 K gives 20.55, shown as 20°C.
                // The unit branch below then overwrites this text.
                val kelvinTemp: Int = (model.list[0].main.temp - 273.15).toInt() // Convert to Celsius
                fmReal.append(kelvinTemp).append("°C")
                binding.temprature.text = fmReal

                binding.wind.text =
                    "Wind: " + model.list[0].wind.speed + "m/s"

                binding.humidity.text = "Humadity: " + model.list[0].main.humidity + "%"
                // dtTxt is split at the space into date and time, and only the date part is shown.
                val dateTime: String = model.list[0].dtTxt
                val dateTimeArray = dateTime.split(" ").toTypedArray()
                val date = dateTimeArray[0]
                binding.currentDay.text = "" + date
                // Highlights the active unit button and fills in min, max and current temperature
                // in that unit. Fahrenheit uses integer math on the truncated Celsius value: 21°C
                // gives 21 * 9 / 5 = 37, plus 32 = 69°F, while the exact value is 69.8.
                if (statusFahrenheit) {
                    binding.fahrenheit.setBackgroundColor(resources.getColor(R.color.dark_blue))
                    binding.fahrenheit.setTextColor(resources.getColor(R.color.white))
                    binding.celsius.setBackgroundColor(resources.getColor(R.color.white))
                    binding.celsius.setTextColor(resources.getColor(R.color.black))
                    integer = (model.list[0].main.tempMin - 273.15).toInt()
                    val tempMin = integer!!
                    fahrenheitMin = (tempMin * 9 / 5) + 32

                    binding.minTemp.text = "min: " + fahrenheitMin + "°F"
                    integer1 = (model.list[0].main.tempMax - 273.15).toInt()
                    val tempMax: Int = integer1!!
                    fahrenheitMax = (tempMax * 9 / 5) + 32
                    binding.maxTemp.text = "max: " + fahrenheitMax + "°F"
                    integer2 = (model.list[0].main.temp - 273.15).toInt()
                    val temp: Int = integer2!!
                    fahrenheitCurrent = (temp * 9 / 5) + 32
                    binding.temprature.text = "${fahrenheitCurrent}°F"
                } else {
                    binding.celsius.setBackgroundColor(resources.getColor(R.color.dark_blue))
                    binding.celsius.setTextColor(resources.getColor(R.color.white))
                    binding.fahrenheit.setBackgroundColor(resources.getColor(R.color.white))
                    binding.fahrenheit.setTextColor(resources.getColor(R.color.black))
                    integer = (model.list[0].main.tempMin - 273.15).toInt()
                    binding.minTemp.text = "min: " + integer + "°C"
                    integer1 = (model.list[0].main.tempMax - 273.15).toInt()
                    binding.maxTemp.text = "max: " + integer1 + "°C"
                    integer2 = (model.list[0].main.temp - 273.15).toInt()
                    binding.temprature.text = "${integer2}°C"
                }
                // The listeners are set again on every update, so they close over the newest
                // model. Each one writes the unit with apply, which updates the in-memory
                // preferences at once, so the getBoolean right after already sees the new value.
                // It then redraws the three temperatures and asks the adapter to rebind its rows.
                binding.celsius.setOnClickListener {
                    editor!!.putBoolean("Fahrenheit", false)
                    editor!!.apply()
                    statusFahrenheit =
                        sharedPreferences!!.getBoolean("Fahrenheit", false)
                    binding.celsius.setBackgroundColor(resources.getColor(R.color.dark_blue))
                    binding.celsius.setTextColor(resources.getColor(R.color.white))
                    binding.fahrenheit.setBackgroundColor(resources.getColor(R.color.white))
                    binding.fahrenheit.setTextColor(resources.getColor(R.color.black))
                    integer = (model.list[0].main.tempMin - 273.15).toInt()
                    binding.minTemp.text = "min: " + integer + "°C"
                    integer1 = (model.list[0].main.tempMax - 273.15).toInt()
                    binding.maxTemp.text = "max: " + integer1 + "°C"
                    integer2 = (model.list[0].main.temp - 273.15).toInt()
                    binding.temprature.text = "${integer2}°C"
                    // weatherAdapter is assigned later in this same observer run, before any click
                    // can reach this line.
                    weatherAdapter!!.notifyDataSetChanged()
                }
                binding.fahrenheit.setOnClickListener {
                    editor!!.putBoolean("Fahrenheit", true)
                    editor!!.apply()
                    statusFahrenheit =
                        sharedPreferences!!.getBoolean("Fahrenheit", false)
                    binding.fahrenheit.setBackgroundColor(resources.getColor(R.color.dark_blue))
                    binding.fahrenheit.setTextColor(resources.getColor(R.color.white))
                    binding.celsius.setBackgroundColor(resources.getColor(R.color.white))
                    binding.celsius.setTextColor(resources.getColor(R.color.black))
                    // Same integer conversion as the branch above; for 270.0 K the Celsius value
                    // -3.15 truncates to -3, and -3 * 9 / 5 = -5 (truncated toward zero), giving
                    // 27°F.
                    integer = (model.list[0].main.tempMin - 273.15).toInt()
                    val tempMin = integer!!
                    fahrenheitMin = (tempMin * 9 / 5) + 32
                    binding.minTemp.text =
                        "min: " + fahrenheitMin + "°F"
                    integer1 = (model.list[0].main.tempMax - 273.15).toInt()
                    val tempMax: Int = integer1!!
                    fahrenheitMax = (tempMax * 9 / 5) + 32
                    binding.maxTemp.text =
                        "max: " + fahrenheitMax + "°F"
                    integer2 = (model.list[0].main.temp - 273.15).toInt()
                    val temp: Int = integer2!!
                    fahrenheitCurrent = (temp * 9 / 5) + 32
                    binding.temprature.text =
                        "${fahrenheitCurrent}°F"
                    weatherAdapter!!.notifyDataSetChanged()
                }

                // The device clock is read here for this update; currentHour decides which time of
                // day is kept from the forecast.
                var day: Int = SimpleDateFormat("dd", Locale.getDefault()).format(Date()).toInt()
                val toDay: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                val currentHour: Int = SimpleDateFormat("HH", Locale.getDefault()).format(Date()).toInt()
                newModel!!.clear()
                // -1 marks that no time slot has been chosen yet.
                var checkTime = -1
                // For each forecast entry, dtTxt is parsed as yyyy-MM-dd HH:mm:ss by splitting on
                // the space, the dashes and the colons; dayChecks is the day of the month and t is
                // the hour.
                for (i in 0 until model.list.size) {
                    val dateTimeS: String = model.list[i].dtTxt
                    val dateTimeTODAY: Array<String> =
                        dateTimeS.split(" ").toTypedArray()
                    val dateT: Array<String> =
                        dateTimeTODAY.get(0).split("-").toTypedArray()
                    val dayChecks: Int = dateT.get(2).toInt()
                    val timeDateCheck: Array<String> = dateTimeTODAY.get(1).split(":").toTypedArray()
                    val t = timeDateCheck.get(0).toInt()
                    val calendar: Calendar = Calendar.getInstance()
                    // The weekday label comes from the entry's own date.
                    calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateTimeTODAY.get(0))!!
                    val tommorrowdate: Date = calendar.time

                    // Date.toString starts with the abbreviated weekday, so the first
                    // space-separated token gives a label such as Mon.
                    val dayOfTheWeek = tommorrowdate.toString().split(" ").toTypedArray()[0]


                    // checkTime is set from the current hour at the first entry, and it keeps
                    // its value for all later entries.
                    if (checkTime == -1) {
                        // Rounds the current hour down to a multiple of 3: at 14:xx checkTime
                        // becomes 12, so only entries whose hour is 12 are kept.
                        when (currentHour) {
                            0, 1, 2 -> {
                                checkTime = 0
                            }
                            3, 4, 5 -> {
                                checkTime = 3
                            }

                            6, 7, 8 -> {
                                checkTime = 6
                            }

                            9, 10, 11 -> {
                                checkTime = 9
                            }

                            12, 13, 14 -> {
                                checkTime = 12
                            }

                            15, 16, 17 -> {
                                checkTime = 15
                            }

                            18, 19, 20 -> {
                                checkTime = 18
                            }

                            21, 22, 23 -> {
                                checkTime = 21
                            }
                        }
                    }

                    // Entries at the chosen hour become carousel rows, so when each date has one
                    // entry at that hour, each date gets one row. Each row keeps the weekday
                    // label, the entry's icon code and its Kelvin min and max.
                    if (t == checkTime) {
                        next_min_temp = model.list[i].main.tempMin
                        next_max_temp = model.list[i].main.tempMax
                        new_days = dayOfTheWeek
                        // Inserting at index 0 builds the list in reverse order; the reverse call
                        // below restores the forecast order.
                        newModel!!.add(
                            0,
                            DailyWeather(
                                new_days,
                                model.list[i].weather[0].icon,
                                next_min_temp!!,
                                next_max_temp!!
                            )
                        )
                    }
                    day++
                }

                // Example: entries for Mon, Tue and Wed are inserted as Wed, Tue, Mon and reversed
                // back to Mon, Tue, Wed.
                Collections.reverse(newModel)
                // A new adapter is built on every update and replaces the old one on the carousel.
                // The carousel is then set to a finite, scrollable, non-flat 3D layout with alpha
                // fading and an interval ratio of 0.5.
                weatherAdapter = WeatherAdapter(
                    newModel,
                    applicationContext
                )
                binding.nextWeatherRecycler.adapter = weatherAdapter
                binding.nextWeatherRecycler.set3DItem(true)
                binding.nextWeatherRecycler.setInfinite(false)
                binding.nextWeatherRecycler.setAlpha(true)
                binding.nextWeatherRecycler.setFlat(false)
                binding.nextWeatherRecycler.setIntervalRatio(0.5f)
                binding.nextWeatherRecycler.setIsScrollingEnabled(true)
            }
        }
    }

    /**
     * Logs the back event after the default handling has begun finishing the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Weather_Activity", this)
    }

    /**
     * Handles the place search result. The coordinates arrive as strings in the GeoNameResult and
     * are parsed. Both parses happen before dLatitude and dLongitude are assigned, so a parse
     * failure is logged and leaves the current location and weather as they were. A valid non-zero
     * pick updates the search text, starts the address lookup and requests weather for the new
     * place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SEARCH_LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val geoNameResult = data.getParcelableExtra<GeoNameResult>("GEONAME_CLASS_TO_ACTIVITY_RESULTS")
            if (geoNameResult != null) {
                try {
                    myLatitude = geoNameResult.lat.toDouble()
                    myLongitude = geoNameResult.lng.toDouble()
                    binding.searchWeather.setText(geoNameResult.name)
                    placeNameMap = geoNameResult.name
                    dLatitude = myLatitude
                    dLongitude = myLongitude
                    if (dLatitude != 0.0 && dLongitude != 0.0) {
                        setLatLngNew(dLatitude!!, dLongitude!!)
                        weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!, this@WeatherActivity)
                    }
                }catch (e :Exception){
                    Log.d("dbhmfsdgjas", "onActivityResult exception: ${e.localizedMessage}")
                }

            }
        }
    }

    /**
     * Stores the coordinates even when one of them is 0.0; in that case only the weather request
     * is skipped.
     */
    override fun getLocationByAddress(lng: LatLng?) {
        dLatitude = lng!!.latitude
        dLongitude = lng.longitude

        if (dLatitude != 0.0 && dLongitude != 0.0) {
            weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!, this@WeatherActivity)
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * the catch lets onDestroy finish whether or not registration happened.
     */
    fun unRegisterNetworkBroadcast(){
        try {
            unregisterReceiver(broadcastReceiver)
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
    }

    /**
     * Registers for the connectivity change action only on Android N and above; on older versions
     * nothing is registered, and the catch in unRegisterNetworkBroadcast covers that case.
     */
    fun registerNetworkBroadcast(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    /**
     * Answers the request made with code 123. On a grant it fetches weather if GPS is on and the
     * coordinates are non-zero, or else shows the GPS settings alert. On a denial or an empty
     * result array it closes the progress dialog and shows a snackbar whose Settings action opens
     * this app's system details page.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // GPS enabled, get data
                    if (dLatitude != 0.0 && dLongitude != 0.0) {
                        weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!, this@WeatherActivity)
                    }
                } else {
                    // GPS not enabled, show alert
                    LocationSettingsHelper.showSettingsAlert(this)
                }
            } else {
                progressdialog!!.dismiss()
                val snackbar = Snackbar.make(findViewById(android.R.id.content), "Location Permission Not Enabled", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(resources.getColor(R.color.white));
                snackbar.setAction("Settings", object :View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                });
                snackbar.show();
            }
        }
    }

    /**
     * Unit flag shared by every instance and exposed to Java as a static; it is set from
     * preferences in initializeViews and by the unit buttons.
     */
    companion object {
        @JvmStatic
        var statusFahrenheit: Boolean = false
    }

    /**
     * Refetches weather each time the screen comes back to the foreground, as long as permission
     * is granted, GPS is on and the coordinates are non-zero. Because onResume follows onCreate, a
     * first launch that meets these conditions sends this request right after the one from
     * initializeViews. Returning from the GPS settings screen or from the place search also passes
     * through here.
     */
    override fun onResume() {
        super.onResume()

        if (checkLocationPermission()) {
            // Permission granted
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && dLatitude != 0.0 && dLongitude != 0.0) {
                // GPS enabled, get data
                weatherViewModel.getWeatherFromViewModel(dLatitude!!, dLongitude!!, this@WeatherActivity)
            }
        }
    }

    /**
     * Unregisters the connectivity receiver after the default teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    /**
     * Order matters: the binding must exist before any view access, the view model must exist
     * before initializeViews uses it, and initBannerAd runs last, once the content view is in
     * place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mvvmObserverResponse()
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }
}
