/*
 * Shows an osmdroid map with a single marker and converts between coordinates and addresses in
 * both directions, while also handling location and notification permissions and a banner ad.
 * onCreate loads osmdroid settings, inflates the layout, then sets up the location manager, the
 * map, the button listeners and the banner in that order. Coordinates arrive by three paths: the
 * device location through getLocation, typed latitude and longitude through the findAddress
 * button, and a typed address through findSearchedLocation. Each path ends in setMarkerOnLocation.
 * current_latitude, current_longitude and osmGeoPoint are the shared state read by sharing,
 * onResume and the zoom buttons, and addresses come back through getAddressByLatLng.
 */
package com.example.earthepisode.Activities.CoordinatesConverterModule

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Rect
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
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.databinding.CoordinatesBinding
import callbacks.AddressCallback
import callbacks.LocationByAddressCallback
import callbacks.LocationCallback2

import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.AddressToLatLngTask
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.KeyboardUtils
import com.example.earthepisode.Constant.LocationFetchTask
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Implements three callback interfaces so helper tasks can hand results straight back to this
 * activity: a LatLng for an address, an address string for coordinates, and a Location for the
 * device position.
 */
class Coordinates : EpisodeBaseClass(), LocationByAddressCallback, AddressCallback,
    LocationCallback2 {

    lateinit var binding: CoordinatesBinding

    /**
     * Last coordinates shown on screen. The marker checks treat 0.0 in either value as no
     * position, so a point lying exactly on the equator or the prime meridian never gets a marker.
     */
    private var current_latitude: Double? = 0.0
    private var current_longitude: Double? = 0.0

    /**
     * Raw text from the latitude and longitude fields, kept as typed so it can be echoed to txtLat
     * and txtLng before it is validated.
     */
    private var Slati: String? = null
    private var Slongi: String? = null

    /**
     * Created in initializeViews, registered before each search and unregistered in onDestroy.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    var includeBanner: LinearLayout? = null

    /**
     * Must be assigned by initializeViews before osmMapInitializationWithPermission and onResume
     * dereference it with !!, which is why onCreate calls them in that order.
     */
    private var locationManager: LocationManager? = null

    /**
     * lateinit. The zoom methods read it only after an isInitialized check.
     */
    lateinit var osmGeoPoint: GeoPoint
    var mapController: IMapController? = null
    /**
     * The single marker reused for every placement. It is created in each branch of
     * osmMapInitializationWithPermission and again when location permission is granted.
     */
    var currentMarker: Marker? = null
    var oSMMapView: MapView? = null

    var MapboxSatelliteLabel2: MapBoxTileSource? = null

    /**
     * Shared zoom level, starting at 16. The zoom buttons keep it between 0 and 18, and it is
     * passed to every marker placement, so a new marker keeps the zoom the user last chose.
     */
    var zoomLevelValue = 16
    /**
     * Last address delivered to getAddressByLatLng. It is appended to the share text.
     */
    var getCurrentAddress: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Loaded before the layout is inflated, so the MapView created by inflation reads
            // osmdroid's configuration from the default shared preferences. A failure is only
            // logged and startup continues.
            Configuration.getInstance().load(
                applicationContext,
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
            )
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: " + e.message)
        }

        binding = CoordinatesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: initializeViews assigns locationManager, which
        // osmMapInitializationWithPermission dereferences.
        initializeViews()
        osmMapInitializationWithPermission()
        buttonClickListeners()
        initBannerAd()
    }

    /**
     * Receives the reverse-geocoded address for the last coordinates passed to AddressFetchTask.
     * The value is kept for sharing even if updating the text view throws.
     */
    override fun getAddressByLatLng(address: String?) {
        getCurrentAddress = address
        try {
            binding.txtAddress.text = address

        } catch (e:Exception){

        }

    }

    /**
     * super.onBackPressed is not called, so this method does not finish the activity itself. It
     * logs the event and hands control to InterstitialAdMediator.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Coordinates_Activity",
            this
        )

        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )

    }

     fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Coordinates_Activity", this)
        broadcastReceiver = InternetCheckClass()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onResume() {
        super.onResume()

        binding.mapView.onResume()
        // Each time the screen returns, with permission granted and GPS on, the marker is redrawn
        // at the last coordinates. The bounds are strict, so exactly ±90 or ±180 is skipped.
        if (checkLocationPermission()) {

            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The flag lets the notification permission be asked once after the app-open ad is
                // dismissed. Clearing it right after keeps later resumes from asking again.
                if (AdsSettings.appOpenIsDismissedForPostNotificationPermission) {
                    getNotificationPermissionFromUser()
                    AdsSettings.appOpenIsDismissedForPostNotificationPermission = false

                }

                if (current_latitude != 0.0 && current_longitude != 0.0) {

                    if (current_latitude!! > -90 && current_latitude!! < 90 && current_longitude!! > -180 && current_longitude!! < 180) { // -90 -0-180
                        setMarkerOnLocation(
                            current_latitude!!,
                            current_longitude!!,
                            zoomLevelValue,
                            ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Reuses the single currentMarker. It is first removed from the overlays so it is never added
     * twice, then moved, retitled and added again. If currentMarker is still null, the !! below
     * throws and the exception is only logged, so no marker appears.
     */
    private fun addLocationMarkerOnMap(point: GeoPoint, title: String) {
        try {
            if (currentMarker != null) {
                oSMMapView!!.overlays.remove(currentMarker!!)
            }
            // Returning true marks the tap as handled, so the marker's default click behaviour
            // does not run.
            currentMarker?.setOnMarkerClickListener(object : Marker.OnMarkerClickListener {
                override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
                    return true
                }

            })
            currentMarker!!.position = point
            currentMarker!!.title = title

            val drawable = BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)
            // The icon is cleared before the helper applies the decoded custom_marker_for_osm
            // bitmap.
            currentMarker!!.setIcon(null)

            EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(
                this,
                currentMarker!!,
                drawable!!
            )

            // Once the map is initialized, binding.mapView and oSMMapView are the same view, so
            // the remove above and this add act on one overlay list.
            binding.mapView.overlays.add(currentMarker)
        } catch (e:Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: " + e.message)
        }
    }

     /**
      * Listens for connectivity changes only on API 24 and above. On older versions nothing is
      * registered, and unRegisterNetworkBroadcast then catches the resulting
      * IllegalArgumentException.
      */
     fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    /**
     * Steps the zoom down by one with a 2-second animation centred on osmGeoPoint, and the lowest
     * level it can reach is 0. Nothing happens until osmGeoPoint has been set by a location or a
     * marker.
     */
    private fun zoomOut_map() {

        if (zoomLevelValue > 0 && ::osmGeoPoint.isInitialized) {
            zoomLevelValue--

            mapController!!.animateTo(osmGeoPoint, zoomLevelValue.toDouble(), 2000L, 0.5f)

        }
    }


    /**
     * Steps the zoom up by one, capped at 18: from 16, two presses reach 18 and a third does
     * nothing. The map pans to osmGeoPoint with default animation settings, then setZoom applies
     * the new level.
     */
    fun zoomInto_map() {

        if (zoomLevelValue < 18 && ::osmGeoPoint.isInitialized) {
            zoomLevelValue++
            mapController!!.animateTo(osmGeoPoint, null, null, null)
            mapController!!.setZoom(zoomLevelValue)

        }

    }

     /**
      * Accepts at most one '-' and one '.' in each string. The latitude's '-' must come first, and
      * at most two digits may stand before its '.': "12.5" and "-33.85" pass, "123.5" fails. The
      * longitude's '-' must come first too, with at most three digits before its '.'. Empty strings pass here
      * and are rejected by the emptiness check at the call site.
      */
     fun checkifshouldsearch(
        latiCheck: String,
        longiCheck: String
    ): Boolean {
        // Counts each '-' and '.' separately for both strings. A count above one in any of the
        // four fails the whole check in the else branch.
        var lati_conatins_minus = 0
        for (i in 0 until latiCheck.length) {
            if ("-".contains(latiCheck[i])) {
                lati_conatins_minus++
            }
        }
        var lati_conatins_dot = 0
        for (i in 0 until latiCheck.length) {
            if (".".contains(latiCheck[i])) {
                lati_conatins_dot++
            }
        }

        var longi_contains_minus = 0
        for (i in 0 until longiCheck.length) {
            if ("-".contains(longiCheck[i])) {
                longi_contains_minus++
            }
        }
        var longi_conatins_dot = 0
        for (i in 0 until longiCheck.length) {
            if (".".contains(longiCheck[i])) {
                longi_conatins_dot++
            }
        }
        var flag = true
        if (lati_conatins_minus <= 1 && lati_conatins_dot <= 1 && longi_contains_minus <= 1 && longi_conatins_dot <= 1) {
            // indexOf("-") > 0 means a minus is present but not first, as in "3-3".
            if (lati_conatins_minus > 0 && latiCheck.indexOf("-") > 0) {
                flag = false
            }
            // The allowed dot position grows by one when a minus is present. "-33.85" has its dot
            // at index 3, not above 2 + 1, so it passes, while "333.5" has its dot at index 3 > 2
            // and fails.
            if (lati_conatins_dot > 0 && latiCheck.indexOf(".") > 2 + lati_conatins_minus) {
                flag = false
            }

            if (longi_contains_minus > 0 && longiCheck.indexOf("-") > 0) {
                flag = false
            }
            // Same rule with three digits. "-151.21" has its dot at index 4, not above 3 + 1, and
            // passes; "1512.1" has its dot at index 4 > 3 and fails.
            if (longi_conatins_dot > 0 && longiCheck.indexOf(".") > 3 + longi_contains_minus) {
                flag = false
            }
        } else {
            flag = false
        }
        return flag
    }


    /**
     * Called with the LatLng found for an address, which must be non-null because it is
     * dereferenced with !!. It updates the shown coordinates, requests the address text through
     * setLatLngNew, and places the marker when both values are non-zero and inside the open
     * ranges.
     */
    override fun getLocationByAddress(latLng: LatLng?) {
        current_latitude = latLng!!.latitude
        current_longitude = latLng.longitude
        try {
            binding.txtLat.text = "" + current_latitude
            binding.txtLng.text = "" + current_longitude
        } catch (e:Exception) {
            Log.d("dsadada", "getLocationByAddress: " + e.message)
        }
        if (current_latitude != 0.0 && current_longitude != 0.0) {
            setLatLngNew(current_latitude!!, current_longitude!!)
            if (current_latitude!! > -90 && current_latitude!! < 90 && current_longitude!! > -180 && current_longitude!! < 180) { // -90 -0-180
                setMarkerOnLocation(current_latitude!!, current_longitude!!, zoomLevelValue, "")
            }
        }
    }


    /**
     * osmGeoPoint is assigned here and whenever a marker is placed. Until one of those runs, the
     * zoom buttons do nothing.
     */
    override fun getLocation(location: Location?) {
        current_latitude = location!!.latitude
        current_longitude = location.longitude
        try {
            binding.txtLat.text = "" + current_latitude
            binding.txtLng.text = "" + current_longitude
        } catch (e:Exception) {
            Log.d("dskhfusdfhsd", "getLocation: " + e.message)
        }
        // Unlike getLocationByAddress, this sets osmGeoPoint before the range check, so the zoom
        // buttons follow the device position even when the marker is skipped.
        if (current_latitude != 0.0 && current_longitude != 0.0) {
            setLatLngNew(current_latitude!!, current_longitude!!)
            osmGeoPoint = GeoPoint(current_latitude!!, current_longitude!!)
            if (current_latitude!! > -90 && current_latitude!! < 90 && current_longitude!! > -180 && current_longitude!! < 180) { // -90 -0-180
                setMarkerOnLocation(current_latitude!!, current_longitude!!, zoomLevelValue, "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

     /**
      * unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
      * for example when no search ran or below API 24. That case is only printed.
      */
     fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

     fun buttonClickListeners() {

        binding.share.setOnClickListener {
            // The text is the latitude, longitude and encoded address joined with commas. Before
            // any address arrives, the address part is left out.
            if (current_latitude == 0.0 && current_longitude == 0.0) return@setOnClickListener
            val addressPart = getCurrentAddress?.let { "," + Uri.encode(it) } ?: ""
            val shareBody = "https://www.google.com/maps/?q=" + current_latitude + "," + current_longitude + addressPart
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(shareIntent, "Share in..."))
        }

        // Exceptions from the zoom helpers are printed and the tap is ignored.
        binding.zoomIn.setOnClickListener {
            try {
                zoomInto_map()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        binding.zoomOut.setOnClickListener {
            try {
                zoomOut_map()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        binding.back.setOnClickListener { onBackPressed() }

        // The initial state matches a tap on btnAddress: constraintLatlng is shown and
        // constraintAddress is hidden.
        binding.btnAddress.setBackgroundDrawable(resources.getDrawable(R.drawable.find_address_button_styling))
        binding.btnLatlng.setBackgroundDrawable(resources.getDrawable(R.drawable.find_latlng_button_styling))
        binding.constraintAddress.visibility = View.GONE
        binding.constraintLatlng.visibility = View.VISIBLE
        binding.cccnnnn.visibility = View.VISIBLE

        binding.btnAddress.setOnClickListener {
            binding.btnAddress.setBackgroundDrawable(resources.getDrawable(R.drawable.find_address_button_styling))
            binding.btnLatlng.setBackgroundDrawable(resources.getDrawable(R.drawable.find_latlng_button_styling))

            binding.constraintAddress.visibility = View.GONE
            binding.constraintLatlng.visibility = View.VISIBLE
            binding.cccnnnn.visibility = View.VISIBLE
        }

        // Swaps the two panels the other way, showing constraintAddress and hiding
        // constraintLatlng, with the right and left drawable variants.
        binding.btnLatlng.setOnClickListener {
            binding.btnAddress.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.find_latlng_button_styling_right
                )
            )
            binding.btnLatlng.setBackgroundDrawable(resources.getDrawable(R.drawable.find_address_button_styling_left))
            binding.constraintLatlng.visibility = View.GONE
            binding.constraintAddress.visibility = View.VISIBLE
            binding.cccnnnn.visibility = View.VISIBLE
        }
        // Any editor action on the address field starts a search. Returning true consumes the
        // action.
        binding.etAddress.setOnEditorActionListener { _, _, _ ->
            registerNetworkBroadcast()
            findSearchedLocation()
            true
        }

        binding.findLatlng.setOnClickListener {
            registerNetworkBroadcast()
            findSearchedLocation()
        }

        // Flow: echo the raw text, check the format, reject empty input, parse, skip zero, request
        // the address, then place the marker only inside the ranges. For example, "45" and "200"
        // pass the format check and parse, so the address lookup runs, but 200 is not below 180,
        // so no marker is placed.
        binding.findAddress.setOnClickListener {
            registerNetworkBroadcast()
            Slati = binding.etLatitude.text.toString()
            Slongi = binding.etLongitude.text.toString()
            binding.txtLat.text = Slati
            binding.txtLng.text = Slongi
            if (checkifshouldsearch(Slati!!, Slongi!!)) {
                if (!TextUtils.isEmpty(Slati) && !TextUtils.isEmpty(Slongi)) {
                    try {
                        current_latitude = Slati!!.toDouble()
                        current_longitude = Slongi!!.toDouble()
                        if (current_latitude != 0.0 && current_longitude != 0.0) {
                            // The second argument is this activity, which implements
                            // AddressCallback.
                            AddressFetchTask(this,this,current_latitude!!,current_longitude!!).execute(
                            )
                            if (current_latitude!! > -90 && current_latitude!! < 90 && current_longitude!! > -180 && current_longitude!! < 180) { // -90 -0-180
                                setMarkerOnLocation(
                                    current_latitude!!,
                                    current_longitude!!,
                                    zoomLevelValue,
                                    ""
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("Fsfasffa", "buttonClickListeners exception: " + e.message)
                        Toast.makeText(this, "Enter Valid Latitude Longitude", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "Enter Valid Latitude Longitude", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Enter Valid Latitude Longitude", Toast.LENGTH_SHORT).show()
            }

            // The keyboard is hidden after every tap, whether or not the input was valid.
            binding.etAddress.isCursorVisible = false

            val imm = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            imm.hideSoftInputFromWindow(binding.etAddress.applicationWindowToken, 0)
        }

    }

    /**
     * Runs two chained lookups. AddressToLatLngTask turns the trimmed text into a LatLng, then
     * LocationFetchTask turns that LatLng into a place string. Only the second callback places the
     * marker, using that string as its title. A failure in either step is only logged.
     */
    private fun findSearchedLocation() {
        var mapAddress = binding!!.etAddress.text.toString()
        mapAddress = mapAddress.trim()
        KeyboardUtils.hideKeybordWhenPlaceSearched(this)
        AddressToLatLngTask(this, mapAddress, object :
            AddressToLatLngTask.LocationCallback {
            override fun EarthEpisodeMaplatlngFetched(latLng: LatLng?) {
                if (latLng != null) {
                    // The field is cleared once any non-null result arrives, even one with a zero
                    // coordinate that is then ignored.
                    binding!!.etAddress.setText("")

                    if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                        // current_latitude/current_longitude are updated too, so share and
                        // onResume use the searched place.
                        mapMarkerLatitude = latLng.latitude
                        mapMarkerLongitude = latLng.longitude
                        current_latitude = latLng.latitude
                        current_longitude = latLng.longitude
                        binding!!.txtLat.text = mapMarkerLatitude.toString() + ""
                        binding!!.txtLng.text = mapMarkerLongitude.toString() + ""
                        val latlng = LatLng(latLng.latitude, latLng.longitude)
                        // The fetched place string feeds both the marker title and txtAddress. On
                        // the other paths, txtAddress is filled through getAddressByLatLng
                        // instead.
                        LocationFetchTask(
                            this@Coordinates,
                            latlng,
                            object : LocationFetchTask.LocationFetchListener {
                                override fun EarthEpisodeMapLocationFetched(returningLocation: String?) {
                                    // returningLocation must be non-null here because of the !!.
                                    setMarkerOnLocation(
                                        mapMarkerLatitude,
                                        mapMarkerLongitude,
                                        zoomLevelValue,
                                        returningLocation!!
                                    )
                                    binding!!.txtAddress.text = returningLocation
                                }

                                override fun EarthEpisodeMaponFailedLocationFetched() {
                                    Log.d("fsfsfsfsfsw", "EarthEpisodeMaponFailedLocationFetched: ")
                                }
                            }).execute()
                    }
                }
            }

            override fun EarthEpisodeMapOnFailedLocationFetched() {
                Log.d("dgvsdgfvdsg", "globeMapOnFailedLocationFetched: ")
            }
        }).execute()
    }

    /**
     * Coordinates of the last searched place, read inside the LocationFetchTask callback.
     */
    var mapMarkerLatitude = 0.0
    var mapMarkerLongitude = 0.0
    var placeNameMap: String? = null


     /**
      * All three branches prepare the same map view, controller and marker, so marker placement
      * works whatever the permission and GPS state. Only the branch with permission and GPS on
      * also requests the location, centres the map and applies the Bing satellite styling. Without
      * GPS it shows the settings alert. Without permission it requests it, and setup continues in
      * onRequestPermissionsResult.
      */
     fun osmMapInitializationWithPermission() {

        // Upper limit for pinch zoom on the view. The zoom buttons stop lower, at 18.
        val maxZoom = 19.3
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller

                binding.mapView.setMaxZoomLevel(maxZoom)
                currentMarker = Marker(binding.mapView)

                LocationUtils.get_current_location(
                    this,
                    this
                )// get current location

                // initialize the map controller on the current coordinates
                val point = GeoPoint(current_latitude!!, current_longitude!!)

                mapController = oSMMapView!!.controller
                mapController!!.setZoom(zoomLevelValue)
                mapController!!.setCenter(point)

                EarthEpisodeOSMHelperClassForBing.bingMapStylingSatelliteView(oSMMapView!!, this)

            } else {
                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller

                binding.mapView.setMaxZoomLevel(maxZoom)
                currentMarker = Marker(binding.mapView)

                LocationSettingsAlert.showSettingsAlert(this)


            }

        } else {
            oSMMapView = binding.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller

            binding.mapView.setMaxZoomLevel(maxZoom)
            currentMarker = Marker(binding.mapView)

            requestLocationPermission()
        }
    }

    /**
     * Requests the address for these coordinates, and the result arrives in getAddressByLatLng.
     * Skipped when either value is 0.0.
     */
    private fun setLatLngNew(latitude: Double, longitude: Double) {
        if (latitude != 0.0 && longitude != 0.0) {
            AddressFetchTask(
                this,
                this,
                latitude,
                longitude
            ).execute()
        }
    }

    /**
     * Stores the point in osmGeoPoint so the zoom buttons centre on it, moves the marker, then
     * animates the camera there at the given zoom if the controller exists. The zoomLevelValue
     * parameter shadows the field of the same name.
     */
    private fun setMarkerOnLocation(
        mapLatitude: Double, mapLongitude: Double,
        zoomLevelValue: Int, address: String
    ) {
      val  gepoint = GeoPoint(
            mapLatitude,
            mapLongitude
        )
        osmGeoPoint = gepoint
        addLocationMarkerOnMap(gepoint, address)
        if (mapController != null) {

            EarthEpisodeOSMHelperClassForBing.zoomCameraWithAnimate(
                mapController!!,
                GeoPoint(mapLatitude, mapLongitude),
                zoomLevelValue
            )
        }
    }

    /**
     * The banner is set up only when all four PurchaseStatus checks return true; otherwise smallAd
     * and bannerConstrait are both hidden. includeBanner is assigned before getAdSizeDynamically,
     * which reads its width.
     */
    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)

        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)

            val adView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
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

    /**
     * Picks a width in pixels and converts it to dp for an anchored adaptive banner. For example,
     * with a container width of 0, window bounds of 1080 px and a density of 2.75, 1080 / 2.75 =
     * 392.7, truncated to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {

        var bounds: Rect? = null
        var screenWidthPixels = 0
        val adSize: AdSize


        // On API 30 and above the window bounds are used. Below that, the display width from
        // DisplayMetrics is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val outMetrics: DisplayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            screenWidthPixels = outMetrics.widthPixels
        }

        // Prefer the banner container's width, fall back to the screen width
        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (screenWidthPixels != 0) {
                adWidthPixels = screenWidthPixels.toFloat()
            }
        }

        val adWidth = (adWidthPixels / resources.displayMetrics.density).toInt()
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        return adSize
    }

    /**
     * Only fine location is checked, so a coarse-only grant counts as not granted.
     */
    fun checkLocationPermission(): Boolean {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request code 123 is matched in onRequestPermissionsResult.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

     /**
      * POST_NOTIFICATIONS exists only on API 33 and above, so nothing is asked below that.
      */
     fun getNotificationPermissionFromUser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
                Log.d(
                    "vkbdbvjsdvsdbjvsdvk",
                    "initializeView inside the if notification permission: "
                )

            } else {
                requestNotificationPermission()
                Log.d(
                    "vkbdbvjsdvsdbjvsdvk",
                    "initializeView inside the else notification permission: "
                )

            }
        }
    }

    /**
     * Request code 456 routes the result to the notification branch of onRequestPermissionsResult.
     */
    fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            456
        )
    }

     fun checkNotificationPermission(): Boolean {
        val fineNotificationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        )
        return fineNotificationPermission == PackageManager.PERMISSION_GRANTED
    }


     /**
      * Dispatches on the request codes used by requestLocationPermission (123) and
      * requestNotificationPermission (456). Other codes are ignored.
      */
     override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        when (requestCode) {
            123 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, fetch current location

                    if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // Repeats the map setup from the GPS branch of
                        // osmMapInitializationWithPermission, without setting zoom or centre. The
                        // marker is placed when getLocation is called with a position.
                        oSMMapView = binding.mapView
                        oSMMapView!!.setBuiltInZoomControls(false)
                        oSMMapView!!.setMultiTouchControls(true)
                        mapController = oSMMapView!!.controller
                        val maxZoom = 19.3
                        binding.mapView.setMaxZoomLevel(maxZoom)
                        currentMarker = Marker(binding.mapView)

                        LocationUtils.get_current_location(
                            this,
                            this
                        ) // get current location

                        EarthEpisodeOSMHelperClassForBing.bingMapStylingSatelliteView(oSMMapView!!, this)

                    } else {
                        // With permission granted but GPS off, the user is pointed to the location
                        // settings instead.
                        LocationSettingsAlert.showSettingsAlert(this)

                    }
                } else {
                    // Permission denied, offer a shortcut to the app settings

                    val container = findViewById<View>(android.R.id.content)
                    // The map stays without a location. The Settings action opens this app's
                    // details page, where the permission can be granted by hand.
                    val snackbar1 = Snackbar.make(container, "Location Permission Not Enabled", Snackbar.LENGTH_SHORT)
                    snackbar1.setActionTextColor(resources.getColor(android.R.color.holo_blue_light))
                    snackbar1.setAction("Settings", View.OnClickListener { view ->
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:$packageName")
                        )
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    })
                    snackbar1.show()
                }
                return
            }

            456 -> {
              Log.d(
                    "vgfdsfgdsgsd",
                    "onRequestPermissionsResult notfication permission enabled: "
                )

                // A granted notification permission needs no further action. A refusal shows the
                // same Settings shortcut as the location branch.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(
                        "vgfdsfgdsgsd",
                        "onRequestPermissionsResult permission granted:  "
                    )

                } else {

                    Log.d(
                        "vgfdsfgdsgsd",
                        "onRequestPermissionsResult permission not granted:  "
                    )
                    val snackbar1 = Snackbar.make(
                        findViewById<View>(android.R.id.content),
                        "Notification Permission Not Enabled",
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar1.setActionTextColor(resources.getColor(R.color.white))
                    snackbar1.setAction("Settings") { view ->
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:$packageName")
                        )
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    snackbar1.show()
                }
            }
        }

    }

}
