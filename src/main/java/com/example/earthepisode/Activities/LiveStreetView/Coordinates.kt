/*
 * Shows a map screen where the user looks up a place by typing an address or by entering a
 * latitude and longitude, and marks the result with one reusable marker. onCreate sets up the
 * location manager, the map view and its controller, the button handlers and a banner ad, in that
 * order. Coordinates reach the map from the location callbacks getLocation and
 * getLocationByAddress, from the coordinate form checked by checkifshouldsearch, and from the
 * address search chain of LatLngFetchTask then MapLocationFetchTask. Each of these ends in
 * setMarkerOnLocation. The fields current_latitude, current_longitude, zoomLevelValue and
 * osmGeoPoint are shared by these paths and by the zoom buttons, sharing and onResume, with 0.0
 * treated as no coordinate.
 */
package com.example.earthepisode.Activities.LiveStreetView

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.KeyboardUtils
import com.example.earthepisode.Constant.LatLngFetchTask
import com.example.earthepisode.Constant.LocationHelper
import com.example.earthepisode.Constant.LocationSettingsHelper
import com.example.earthepisode.Constant.MapLocationFetchTask
import com.example.earthepisode.Constant.MapUtils
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import compat.PermissionCompat
import databinding.ActivityCoordinatesBinding
import mapconfig.ConfigProvider
import tilesource.MapboxSatelliteLabel
import geo.GeoPoint
import org.osmdroid.views.MapView
import overlay.OsmMarker
import mapapi.MapController
import listeners.AddressListener
import listeners.AddressResultListener
import listeners.LocationCallback2
import viewmodel.ViewModelExtras

class Coordinates : AppCompatActivity(), AddressListener, AddressResultListener,
    LocationCallback2 {
    /**
     * Raw latitude and longitude text from the coordinate form, kept as typed so
     * checkifshouldsearch can check its characters before parsing.
     */
    private var Slati: String? = null
    private var Slongi: String? = null
    /**
     * Last coordinate shown, from a device fix, the coordinate form or getLocationByAddress. A 0.0
     * in either field counts as no coordinate and skips both the address lookup and the marker.
     * Sharing and onResume read these too.
     */
    private var current_latitude: Double? = 0.0
    private var current_longitude: Double? = 0.0
    /**
     * Created in initializeViews. registerNetworkBroadcast and unRegisterNetworkBroadcast both use
     * this one instance.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * lateinit and set in initializeViews, so onCreate must call that before
     * osmMapInitializationWithPermission, which reads it.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Last address text from getAddressByLatLng, appended to the shared text.
     */
    var getCurrentAddress: String? = null
    /**
     * Set from the map view in each setup branch. The zoom methods dereference it with !!.
     */
    var mapController: MapController? = null
    /**
     * Result of the address search. It is stored before MapLocationFetchTask runs, because
     * MapLocationCallback reads these fields when the place name arrives.
     */
    var mapMarkerLatitude = 0.0
    var mapMarkerLongitude = 0.0
    var MapboxSatelliteLabel2: MapboxSatelliteLabel? = null
    var oSMMapView: MapView? = null
    /**
     * The single marker reused for every placement. addLocationMarkerOnMap removes it from the
     * overlays and adds it again at the new point.
     */
    var currentMarker: OsmMarker? = null
    /**
     * Zoom used for each placement. The zoom buttons keep it between 0 and 18.
     */
    var zoomLevelValue: Int = 16

    var placeNameMap: String? = null
    var includeBanner: LinearLayout? = null
    lateinit var binding : ActivityCoordinatesBinding
    lateinit var osmGeoPoint: GeoPoint
    /**
     * Moves the shared marker rather than creating a new one. Any exception is logged and
     * swallowed, so a failed placement leaves the map as it stood after whatever steps had already
     * run.
     */
    private fun addLocationMarkerOnMap(geoPoint: GeoPoint, address: String?) {
        try {
            // Removing the marker first keeps it from being added to the overlay list twice.
            if (currentMarker != null) {
                val mapOverlays = oSMMapView!!.overlays
                mapOverlays.remove(currentMarker!!)
            }
            currentMarker?.setOnMarkerClickListener(MarkerClickListener())
            currentMarker!!.setPosition(geoPoint)
            currentMarker!!.setSnippet(address)
            // The bitmap is decoded on every call and handed to MapUtils after the existing icon
            // is cleared.
            val bitmap =
                BitmapFactory.decodeResource(this.resources, R.drawable.custom_marker_for_osm)
            currentMarker!!.setIcon(null as Drawable?)
            MapUtils.setMarkerIconImageAsPhotoForBing(
                this, currentMarker!!, bitmap
            )
            binding.mapView.overlays.add(currentMarker)
        } catch (e1: Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: " + e1.message)
        }
    }

    /**
     * Only fine location is checked. Map setup and onResume both branch on this result.
     */
    fun checkLocationPermission(): Boolean {
        return PermissionCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Rejects input with more than one '-' or '.', a '-' that is not leading, or a '.' after the
    // integer digits (two for latitude, three for longitude, plus one for a leading '-').
    fun checkifshouldsearch(latiCheck: String, longiCheck: String): Boolean {
        // caseone and casetwo only hold the per-character match while counting. casethree records
        // a misplaced '-' and casefour a '.' that comes too late.
        var caseone = false
        var casetwo = false
        var casethree = false
        var casefour = false
        var toSearch = true
        var char: Char
        var subString: String

        // Counts of '-' and '.' in each field, one loop per character and field. Empty fields give
        // all zero counts and pass, so the caller has to catch emptiness.
        var negLatiCount = 0
        for (i in latiCheck.indices) {
            char = latiCheck[i]
            subString = ("-")
            caseone = subString.indexOf(char) >= 0
            if (caseone) {
                negLatiCount += 1
            }
        }
        var decLatiCount = 0
        for (i in latiCheck.indices) {
            char = latiCheck[i]
            subString = (".")
            caseone = subString.indexOf(char) >= 0
            if (caseone) {
                decLatiCount += 1
            }
        }
        var negLongiCount = 0
        for (i in longiCheck.indices) {
            char = longiCheck[i]
            subString = ("-")
            casetwo = subString.indexOf(char) >= 0
            if (casetwo) {
                negLongiCount += 1
            }
        }
        var decLongiCount = 0
        for (i in longiCheck.indices) {
            char = longiCheck[i]
            subString = (".")
            casetwo = subString.indexOf(char) >= 0
            if (casetwo) {
                decLongiCount += 1
            }
        }

        // Each '-' or '.' may appear at most once in either field. For "12.5" the '.' is at index
        // 2, so the input passes. As a latitude, "123.4" has it at index 3, so the input fails.
        if (negLatiCount <= 1 && decLatiCount <= 1 && negLongiCount <= 1 && decLongiCount <= 1) {
            if (negLatiCount > 0) {
                // indexOf > 0 means the '-' is not the first character. For example, "1-2" has it
                // at index 1 and fails.
                casethree = latiCheck.indexOf("-") > 0
            }
            if (decLatiCount > 0) {
                // Worked example: "-12.5" has its one '-' at index 0, which passes. Its '.' at
                // index 3 is not above the limit of 3, so it passes too.
                casefour = latiCheck.indexOf(".") > (if (negLatiCount > 0) 3 else 2)
            }
            if (negLongiCount > 0) {
                casethree = casethree || longiCheck.indexOf("-") > 0
            }
            if (decLongiCount > 0) {
                // As a longitude, "-123.4" puts the '.' at index 4, equal to the limit of 4, so it
                // passes. "1234.5" puts it at 4 against a limit of 3 and fails.
                casefour = casefour || longiCheck.indexOf(".") > (if (negLongiCount > 0) 4 else 3)
            }
            toSearch = if (casethree) {
                false
            } else if (casefour) {
                false
            } else {
                true
            }


        } else {
            toSearch = false
        }
        return toSearch
    }


    /**
     * Wires every button on the screen and sets the starting panel state. onCreate calls it once,
     * after the binding and map are set up.
     */
    fun buttonClickListeners() {

        binding.share.setOnClickListener {
           // Built at click time from current_latitude, current_longitude and getCurrentAddress,
           // so it carries whatever coordinate was shown last. Before any fix these are 0.0.
           val url = "https://www.google.com/maps/?q=" + current_latitude + "," + current_longitude+","+getCurrentAddress;
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(share, "Share in..."))
        }

        binding.zoomIn.setOnClickListener {

            try {
                // Exceptions here are caught and printed, such as the NullPointerException thrown
                // when mapController is still null.
                zoomInto_map()

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        binding.zoomOut.setOnClickListener {
            try {
                zoomOut_map()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.back.setOnClickListener {
            // Routes to the overridden onBackPressed, so the back arrow and the system back key
            // follow the same ad path.
            onBackPressed()
        }




        // The starting state matches the btnAddress branch: the lat/lng panel is shown and the
        // address panel is hidden.
        binding.btnAddress.setBackgroundDrawable(this.resources.getDrawable(R.drawable.find_address_button_styling))
        binding.btnLatlng.setBackgroundDrawable(this.resources.getDrawable(R.drawable.find_latlng_button_styling))
        binding.constraintAddress.setVisibility(View.GONE)
        binding.constraintLatlng.setVisibility(View.VISIBLE)
        binding.cccnnnn.setVisibility(View.VISIBLE)
        binding.btnAddress.setOnClickListener {
            binding.btnAddress.setBackgroundDrawable(this.resources.getDrawable(R.drawable.find_address_button_styling))
            binding.btnLatlng.setBackgroundDrawable(this.resources.getDrawable(R.drawable.find_latlng_button_styling))
            binding.constraintAddress.setVisibility(View.GONE)
            binding.constraintLatlng.setVisibility(View.VISIBLE)
            binding.cccnnnn.setVisibility(View.VISIBLE)
        }

        // The reverse of the btnAddress branch: it swaps the two styling drawables and shows
        // constraintAddress instead of constraintLatlng.
        binding.btnLatlng.setOnClickListener {
            binding.btnAddress.setBackgroundDrawable(this.resources.getDrawable(R.drawable.find_latlng_button_styling_right))
            binding.btnLatlng.setBackgroundDrawable(this.resources.getDrawable(R.drawable.find_address_button_styling_left))
            binding.constraintLatlng.setVisibility(View.GONE)
            binding.constraintAddress.setVisibility(View.VISIBLE)
            binding.cccnnnn.setVisibility(View.VISIBLE)

        }
        // Any editor action, whatever its actionId, runs the address search and returns true to
        // report the action handled.
        binding.etAddress.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                registerNetworkBroadcast()
                findSearchedLocation()
                return true
            }

        })

        binding.findLatlng.setOnClickListener {
            registerNetworkBroadcast()
            findSearchedLocation()
        }

        // The text is copied into txtLat and txtLng before validation, so the shown values change
        // even when the input is then rejected.
        binding.findAddress.setOnClickListener {
            registerNetworkBroadcast()
            Slati = binding.etLatitude.text.toString()
            Slongi = binding.etLongitude.text.toString()
            binding.txtLat.setText(Slati)
            binding.txtLng.setText(Slongi)
            // checkifshouldsearch runs before the empty check. Empty fields pass it and then reach
            // the toast in the else branch below.
            if (checkifshouldsearch(Slati!!, Slongi!!)) {
                if (!TextUtils.isEmpty(Slati) && !TextUtils.isEmpty(Slongi)) {
                    try {
                        current_latitude = Slati!!.toDouble()
                        current_longitude = Slongi!!.toDouble()
                        // A zero in either field stops both the lookup and the marker. For
                        // example, 0 and 45 does nothing.
                        if (current_latitude != 0.0 && current_longitude != 0.0) {
                            // AddressFetchTask is given this activity, which implements
                            // AddressListener and overrides getAddressByLatLng. The lookup starts
                            // before the range check, so out-of-range input is still looked up.
                            AddressFetchTask(this,this,current_latitude!!, current_longitude!!).execute()
                            // The marker is placed when both coordinates are within their ranges
                            if ((current_latitude!! > -90 && current_latitude!! < 90) &&
                                (current_longitude!! > -180 && current_longitude!! < 180)) {
                                // The bounds are strict, so a value of exactly 90 or -180 is not
                                // placed.
                                setMarkerOnLocation(current_latitude!!, current_longitude!!,zoomLevelValue,"")
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("Fsfasffa", "buttonClickListeners exception: " + e.message)
                    }
                } else {
                    Toast.makeText(this, "Enter Valid Latitude Longitude", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Enter Valid Latitude Longitude", Toast.LENGTH_SHORT).show()
            }
            // Runs after every outcome: it hides the cursor in the address field and closes the
            // keyboard.
            binding.etAddress.setCursorVisible(false)
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etAddress.applicationWindowToken, 0)
        }

    }


    /**
     * LatLngFetchTask turns the trimmed text into a LatLng. On success the result is stored and
     * shown, then MapLocationFetchTask looks up a place name and MapLocationCallback places the
     * marker. A null result or a failure only returns or logs, and leaves the field text in place.
     */
    private fun findSearchedLocation() {
        var searchText = binding.etAddress.text.toString().trim()
        KeyboardUtils.hideKeybordWhenPlaceSearched(this)
        LatLngFetchTask(this, searchText, object : LatLngFetchTask.LatLngCallback {
            override fun EarthEpisodeMaplatlngFetched(lng: LatLng?) {
                if (lng == null) {
                    return
                }
                binding.etAddress.setText("")
                val latitude = lng.latitude
                val longitude = lng.longitude
                // A zero coordinate stops the chain here, the same rule the coordinate form uses.
                if (latitude != 0.0 && longitude != 0.0) {
                    // These must be stored before MapLocationFetchTask starts, because the
                    // callback reads them back rather than receiving them.
                    mapMarkerLatitude = latitude
                    mapMarkerLongitude = longitude
                    binding.txtLat.setText(mapMarkerLatitude.toString())
                    binding.txtLng.setText(mapMarkerLongitude.toString())
                    val latLng = LatLng(lng.latitude, lng.longitude)
                    MapLocationFetchTask(
                        this@Coordinates,
                        latLng,
                        MapLocationCallback(this@Coordinates)
                    ).execute()
                }
            }

            override fun EarthEpisodeMapOnFailedLocationFetched() {
                Log.d("dgvsdgfvdsg", "globeMapOnFailedLocationFetched: ")
            }

        }).execute()
    }


    /**
     * Holds the activity so the callback can reach its fields and binding.
     */
    private class MapLocationCallback(private val coordinates: Coordinates) :
        MapLocationFetchTask.LocationCallback {
        override fun EarthEpisodeMapLocationFetched(placeName: String?) {
            // placeName!! throws if the task reports null. It is evaluated before the call, so
            // neither the marker nor txtAddress is updated in that case.
            coordinates.setMarkerOnLocation(
                coordinates.mapMarkerLatitude,
                coordinates.mapMarkerLongitude,coordinates.zoomLevelValue,
                placeName!!
            )
            coordinates.binding.txtAddress.setText(placeName)
        }

        override fun EarthEpisodeMaponFailedLocationFetched() {
            Log.d("fsfsfsfsfsw", "EarthEpisodeMaponFailedLocationFetched: ")
        }
    }

    /**
     * Returns the ad width in dp, taken from the container's pixel width, or from the window width
     * if the container is not laid out yet. Worked example: 1080 px at density 2.75 gives 392 dp
     * after truncation.
     */
    private fun getAdSizeDynamically(): AdSize {
        val adSize: AdSize
        var widthPixels = 0
        // API 30 and up use the current window bounds. Older versions read display metrics into
        // widthPixels and leave bounds null.
        val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = this.windowManager.currentWindowMetrics
            windowMetrics.bounds
        } else {
            val display = this.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            widthPixels = outMetrics.widthPixels
            null
        }
        // Falls back to the window width while the banner container is not laid out yet
        var width = if (this.includeBanner != null) this.includeBanner!!.width.toFloat() else 0f
        if (width == 0f) {
            if (bounds != null) {
                width = bounds.width().toFloat()
            } else if (widthPixels != 0) {
                width = widthPixels.toFloat()
            }
        }
        adSize = AdSize
            .getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                (width / this.resources.displayMetrics.density).toInt()
            )
        return adSize
    }

    /**
     * Must run after setContentView so that adContainer and smallAd can be found. onCreate calls
     * it last.
     */
    private fun initBannerAd() {
        if (AdsPolicy(this).shouldShowAds()) {
            this.includeBanner = this.findViewById(R.id.adContainer)
            val bannerAdView = AdView(this)
            val adSize = getAdSizeDynamically()
            bannerAdView.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                this.includeBanner,
                this.binding.bannerConstrait,
                this, adSize
            )
        } else {
            // With ads turned off, both the small ad view and the banner container are hidden.
            this.findViewById<LinearLayout>(R.id.smallAd).setVisibility(View.GONE)
            this.binding.bannerConstrait.setVisibility(View.GONE)
        }
    }

    override fun getDefaultViewModelCreationExtras(): ViewModelExtras {
        return ViewModelExtras.NoExtras
    }

    /**
     * Device fix callback for the request made through LocationHelper.get_current_location with
     * this activity. A null location throws at the !!. The text fields update first, then, for
     * non-zero coordinates, the address lookup, osmGeoPoint and the marker follow.
     */
    override fun getLocation(location: Location?) {

        current_latitude = location!!.latitude
        current_longitude = location.longitude
        try {
            binding.txtLat.setText("" + current_latitude)
            binding.txtLng.setText("" + current_longitude)

        } catch (e: Exception) {
            Log.d("dskhfusdfhsd", "getLocation: ${e.message}")
        }
        if (current_latitude != 0.0 && current_longitude != 0.0) {
            setLatLngNew(current_latitude!!, current_longitude!!)
            // osmGeoPoint is lateinit and is set only here. Both zoom methods animate to it once
            // it is set; before the first fix they only change the zoom.
            osmGeoPoint = GeoPoint(current_latitude!!, current_longitude!!)

            if (!(current_latitude!! > -90 && current_latitude!! < 90)) {
                if (!(current_longitude!! > -180 && current_longitude!! < 180)) {
                    return
                }
            }
            setMarkerOnLocation(current_latitude!!, current_longitude!!,zoomLevelValue,"")
        }
    }

    /**
     * Starts AddressFetchTask only when both values are non-zero.
     */
    private fun setLatLngNew(latitude: Double, longitude: Double) {
        if (latitude != 0.0 && longitude != 0.0) {
            AddressFetchTask(this,this,latitude, longitude).execute()
        }
    }



    /**
     * super.onBackPressed is not called. After logging a journey event, the press is handed to
     * InterstitialAdManager along with the interstitial held in AdsHelper.
     */
    override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Coordinates_Activity", this)

        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this,
            AdsHelper.admobInterstitialAdEarthEpisode
        )
    }

    /**
     * Stores the address for the share text before updating the view. A failure to set the text is
     * ignored, and getCurrentAddress stays updated.
     */
    override fun getAddressByLatLng(address: String?) {
        getCurrentAddress = address
        try {
           binding.txtAddress.setText(address)
        } catch (e1: Exception) {
        }

    }

    /**
     * Same flow as getLocation, except osmGeoPoint is not updated, so the zoom buttons keep
     * centering on the last device fix.
     */
    override fun getLocationByAddress(location: LatLng?) {
        current_latitude = location!!.latitude
        current_longitude = location.longitude
        try {
            binding.txtLat.setText("" + current_latitude)
            binding.txtLng.setText("" + current_longitude)

        } catch (e: Exception) {
            Log.d("dsadada", "getLocationByAddress: ${e.message}")
        }
        if (current_latitude != 0.0 && current_longitude != 0.0) {
            setLatLngNew(current_latitude!!, current_longitude!!)
            if (!(current_latitude!! > -90 && current_latitude!! < 90)) {
                if (!(current_longitude!! > -180 && current_longitude!! < 180)) {
                    return
                }
            }
            setMarkerOnLocation(current_latitude!!, current_longitude!!,zoomLevelValue,"")
        }    }

    /**
     * Returns true for every click and does nothing else. addLocationMarkerOnMap attaches a new
     * instance on each placement.
     */
    class MarkerClickListener : OsmMarker.OnMarkerClickListener {
        override fun onMarkerClick(marker: OsmMarker, mapView: MapView): Boolean {
            return true
        }
    }

    /**
     * Caps the zoom at 18, below the map's 19.3 maximum, so two presses from the starting value of
     * 16 reach the cap. It throws on a null mapController, which the click handler catches.
     */
    fun zoomInto_map() {
        if (zoomLevelValue < 18) {
            zoomLevelValue += 1
            if (::osmGeoPoint.isInitialized) {
                mapController!!.animateTo(osmGeoPoint, null, null, null)
            }
            mapController!!.setZoom(zoomLevelValue)
        }
    }

    /**
     * Floors the zoom at 0. With a fix, the animated move carries the new zoom; without one, only
     * the zoom is set.
     */
    private fun zoomOut_map() {
        if (zoomLevelValue > 0) {
            zoomLevelValue -= 1
            if (::osmGeoPoint.isInitialized) {
                mapController!!.animateTo(osmGeoPoint, zoomLevelValue.toDouble(), 2000, 0.5f)
            } else {
                mapController!!.setZoom(zoomLevelValue)
            }
        }
    }

    /**
     * All three branches share the same map setup. Only the branch with permission granted and GPS
     * on requests a location, sets zoom and center, and applies the satellite styling. The center
     * is taken from current_latitude and current_longitude as they stand after
     * get_current_location returns.
     */
    fun osmMapInitializationWithPermission() {
        if (checkLocationPermission()) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.getController()
                binding.mapView.setMaxZoomLevel(19.3)
                currentMarker = OsmMarker(binding.mapView)
                LocationHelper.get_current_location(this, this)
                val pp = GeoPoint(current_latitude!!, current_longitude!!)
                mapController = oSMMapView!!.getController()
                mapController!!.setZoom(zoomLevelValue)
                mapController!!.setCenter(pp)
                MapUtils.bingMapStylingSatelliteView(oSMMapView!!, this)
            } else {
                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.getController()
                binding.mapView.setMaxZoomLevel(19.3)
                currentMarker = OsmMarker(binding.mapView)
                // With GPS off, no location is requested here and the settings prompt is shown
                // instead.
                LocationSettingsHelper.showSettingsAlert(this)
            }

        } else {
            oSMMapView = binding.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.getController()
            binding.mapView.setMaxZoomLevel(19.3)
            currentMarker = OsmMarker(binding.mapView)
            // Without permission, the answer arrives in onRequestPermissionsResult under request
            // code 123.
            requestLocationPermission()
        }
    }


    /**
     * Order matters here. The binding must exist before initializeViews and the map setup, and
     * initializeViews sets locationManager, which osmMapInitializationWithPermission reads.
     * ConfigProvider failures are logged and setup continues.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            ConfigProvider.getInstance().initialize(this.applicationContext, PreferenceManager.getDefaultSharedPreferences(this.applicationContext))
        } catch (e : Exception){
            Log.d("TAG", "onCreate: ${e.message}")
        }
        binding = ActivityCoordinatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        osmMapInitializationWithPermission()
        buttonClickListeners()
        initBannerAd()
    }


    /**
     * On return to the screen, re-places the marker at the last coordinate if permission is
     * granted, GPS is on and both values are non-zero.
     */
    public override fun onResume() {
        super.onResume()
        binding.mapView.c()
        if (checkLocationPermission()) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (current_latitude != 0.0 && current_longitude != 0.0) {
                    if (!(current_latitude!! > -90 && current_latitude!! < 90)) {
                        if (!(current_longitude!! > -180 && current_longitude!! < 180)) {
                            return
                        }
                    }
                    setMarkerOnLocation(current_latitude!!, current_longitude!!,zoomLevelValue,"")
                }
            }
        }
    }

    /**
     * Code 123 must match the check in onRequestPermissionsResult.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION), 123)
    }

    /**
     * When no search has run, the receiver was never registered, and the resulting
     * IllegalArgumentException is caught in unRegisterNetworkBroadcast.
     */
    public override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    /**
     * Common end point of every placement path: it moves the shared marker, then animates the
     * camera to the point at place_zoom if the controller exists.
     */
    fun setMarkerOnLocation(PlaceLatitude_double : Double, PlaceLongitude_double :Double,place_zoom : Int ,PlaceName : String?){
            val latitude = PlaceLatitude_double
            val longitude = PlaceLongitude_double
            val geoPoint = GeoPoint(latitude, longitude)
            addLocationMarkerOnMap(geoPoint, PlaceName)
            if (mapController != null) {
                MapUtils.zoomCameraWithAnimate(
                    mapController!!,
                    GeoPoint(latitude, longitude),
                    place_zoom
                )
            }
    }



    fun unRegisterNetworkBroadcast() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, for
            // example before the first search or below API 24.
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the screen visit, creates the network receiver and fetches the location manager. It
     * must run before any method that reads locationManager.
     */
    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Coordinates_Activity", this)
        broadcastReceiver = InternetCheckClass()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Called on every search. Registration happens only on API 24 and up.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.b()
    }

    /**
     * Handles the answer to requestLocationPermission. If granted with GPS on, it repeats the map
     * setup and requests a location, which arrives through getLocation. If granted with GPS off,
     * it shows the settings prompt. Otherwise it shows a message.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // An empty result array, which Android can deliver when the request is interrupted, is
            // treated as a denial.
            if (grantResults.size > 0 && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    oSMMapView = binding.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    mapController = oSMMapView!!.getController()
                    binding.mapView.setMaxZoomLevel(19.3)
                    currentMarker = OsmMarker(binding.mapView)
                    LocationHelper.get_current_location(this, this)
                } else {
                    LocationSettingsHelper.showSettingsAlert(this)
                }
            } else {
                val snackbar: Snackbar = Snackbar.h(
                    this.findViewById<View>(android.R.id.content),
                    "Location Permission Not Enabled"
                )
                snackbar.j(this.resources.getColor(android.R.color.holo_blue_light))
                // Opens this app's system settings page
                snackbar.i {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + this.packageName)
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.startActivity(intent)
                }
                snackbar.k()
            }
        }
    }

}
