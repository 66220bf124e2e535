/*
 * Runs a camera screen that captures snapshots, saves them as JPEG files and stamps the live
 * address text over the preview. onCreate inflates the binding, then initializeViews registers the
 * network receiver, opens the camera or asks for its permission, and starts a location lookup.
 * getLocation hands the coordinates to AddressFetchTask, and getAddressByLatLng writes the result
 * into cameraText. A shutter tap goes through PictureCallback to handlePictureBitmap and
 * storeImage, which wires the share button to the new file. backPressForFirstTime is shared
 * between the capture path and onBackPressed, so the first back press after a shot returns to the
 * live preview instead of leaving.
 */
package com.example.earthepisode.Activities.GPSCameraModule

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import callbacks.AddressCallback
import callbacks.LocationCallback2
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import app.databinding.GpsMapCameraBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class GpsMapCamera : EpisodeBaseClass(), LocationCallback2, AddressCallback {

    /**
     * MY_CAMERA_PERMISSION_CODE and MY_BOTH_CAMERA_WRITE_PERMISSION_CODE are the request codes
     * that onRequestPermissionsResult branches on. initializeViews only ever sends the second one.
     */
    private val MY_CAMERA_PERMISSION_CODE = 100
    private val MY_BOTH_CAMERA_WRITE_PERMISSION_CODE = 300
    private lateinit var binding: GpsMapCameraBinding
    private var directory: File? = null
    var includeBanner: LinearLayout? = null
    /**
     * currentAddress holds the last non-null address from getAddressByLatLng. onShareClick
     * attaches it as the share text, so it stays null until a lookup succeeds.
     */
    var currentAddress: String? = null
    /**
     * backPressForFirstTime is true while a captured image is on screen. handlePictureBitmap sets
     * it and onBackPressed clears it.
     */
    var backPressForFirstTime = false
    private var broadcastReceiver: BroadcastReceiver? = null
    private var locationManager: LocationManager? = null
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * SELECT_PICTURE is the request code for the gallery pick, matched again in onActivityResult.
     */
    private val SELECT_PICTURE: Int = 2


    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A null address is ignored, so the last shown address and currentAddress stay as they are.
     */
    override fun getAddressByLatLng(address: String?) {
        if (address != null) {
            currentAddress = address
            binding.cameraText.setText(address)
        }
    }

    /**
     * The `!!` throws if the location provider passes null. The lookup runs only when both
     * coordinates are non-zero. For example, lat 0.0 with lng 12.5 starts no AddressFetchTask.
     * This activity is passed as both context and callback.
     */
    override fun getLocation(location: Location?) {
        lat = location!!.latitude
        lng= location.longitude
        if (lat!=0.0&&lng!=0.0) {
            val task=
            AddressFetchTask(this, this, lat, lng)
            task.execute()
        }
    }

    /**
     * Request code 123 has no branch in onRequestPermissionsResult, so a location grant here is
     * acted on later by onResume.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
            ), 123
        )
    }


    /**
     * These handlers take the activity explicitly. Inside `with(camera)`, bare calls such as
     * startActivityForResult and packageName resolve against that instance.
     */
    companion object {
        private fun onPictureClick(camera: GpsMapCamera, view: View) = with(camera) {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
                "Gps_Camera_Picture_Click_Button",
                this
            )
            // Only starts the snapshot. The bitmap arrives later through
            // PictureCallback.onPictureTaken.
            camera.binding.cameraview.takePictureSnapshot()
        }
        private fun onGalleryClick(camera: GpsMapCamera, view: View) = with(camera) {
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), SELECT_PICTURE
            )
        }
        @JvmStatic fun onShareClick(camera: GpsMapCamera,f:File, view: View) = with(camera) {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
                "Gps_Camera_Picture_Share_Button",
                this
            )
            val share = Intent("android.intent.action.SEND")
            share.flags = 1
            share.type = "image/jpeg"
            // The authority is the package name plus ".provider", so it must match a FileProvider
            // declared with that authority. Otherwise getUriForFile throws.
            val uri = FileProvider.getUriForFile(camera, "$packageName.provider", f)
            share.putExtra(Intent.EXTRA_STREAM, uri)
            val b: Intent = Intent.createChooser(share, "Share File")
            share.putExtra(Intent.EXTRA_TEXT, currentAddress)
            // Each activity that can handle the chooser gets read and write access to the content
            // URI, so the receiving app can open the file.
            val listOfResolveInfo: List<ResolveInfo> = getPackageManager().queryIntentActivities(b, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in listOfResolveInfo) {
                camera.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            camera.startActivity(b)
        }
        private fun onSettingsClick(camera: GpsMapCamera, view: View) = with(camera) {
            // Opens the app's own details page in system settings. It is reached from the Snackbar
            // shown when notification permission is refused.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + camera.getPackageName())
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            camera.startActivity(intent)
        }
        private fun onBackClick(camera: GpsMapCamera, view: View) = with(camera) {
            camera.onBackPressed()
        }
    }

    /**
     * The banner width in pixels comes from the ad container first. If the container has not been
     * laid out yet (width 0), it falls back to the window bounds on API 30+ or the display width
     * on older versions. The pixels are then divided by density to get dp. For example, 1080 px at
     * density 2.75 gives 392 dp, since toInt drops the fraction.
     */
    private fun getAdSizeDynamically(): AdSize {
        var width = 0
        var bounds: Rect? = null
        // On API 30+ only bounds is filled and width stays 0. Below that only width is filled and
        // bounds stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            width = outMetrics.widthPixels
        }

        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            adWidthPixels = if (bounds != null) {
                bounds.width().toFloat()
            } else if (width != 0) {
                width.toFloat()
            } else {
                0f
            }
        }
        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {

        val mHandler = PurchaseStatus(this)
        // The banner is set up only when all four PurchaseStatus checks return true. Otherwise
        // both ad containers are hidden.
        if (mHandler.shouldShowAds() && mHandler.YearlyPurchasedAds() && mHandler.MonthlyPurchasedAds() && mHandler.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val admobBannerId = AdView(this)
            val adSize = getAdSizeDynamically()
            admobBannerId.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).setVisibility(View.GONE)
            binding.bannerConstrait.setVisibility(View.GONE)

        }

    }

    /**
     * Writes the bitmap under the external storage root in Pictures/LiveEarthMap, creating the
     * folders if needed. The name comes from the current time in milliseconds, for example
     * "Image1700000000123.jpg". Two saves in the same millisecond would get the same name.
     */
    private fun storeImage(createBitmap: Bitmap) {
        val path = Environment.getExternalStorageDirectory().toString()
        val file = File(path, "/Pictures/LiveEarthMap/")
        if (!file.exists()) {
            file.mkdirs()
        }
        val picName = System.currentTimeMillis()
        val imgName = "Image$picName.jpg"
        val newFile = File(file, imgName)
        try {
            val fos = FileOutputStream(newFile)
            // JPEG at quality 90. The broadcast after closing asks the media scanner to index the
            // new file.
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.close()
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(newFile)
            sendBroadcast(intent)
        } catch (e: IOException) {
            Log.e("sasasasa", "Error accessing file: " + e.message)
            // On a write failure the share button is detached, so it cannot offer a file that was
            // never written. The listener from an earlier successful shot is removed as well.
            binding.share.setOnClickListener(null)
            return
        }

        // Each successful save rebinds share to the newest file only.
        binding.share.setOnClickListener { view -> onShareClick(this, newFile, view) }
    }


    fun checkNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below API 33 nothing happens, because POST_NOTIFICATIONS is a runtime permission only from
     * that level.
     */
    fun getNotificationPermissionFromUser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")

            } else {
                requestNotificationPermission()
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the else notification permission: ")
            }
        }
    }


    /**
     * Request code 456 is the one handled by the notification branch of
     * onRequestPermissionsResult.
     */
    fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
            ), 456
        )
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener { view -> onBackClick(this, view) }
        binding.pictureClick.setOnClickListener { view -> onPictureClick(this, view) }
        binding.gallery.setOnClickListener { view -> onGalleryClick(this, view) }
    }

    /**
     * Must run after binding is set in onCreate, because it opens binding.cameraview. It also
     * fills locationManager, which onResume dereferences with `!!`.
     */
    fun initializeViews() {

        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("GPS_Camera_Activity", this)
        // The receiver instance is kept in a field, so onDestroy can unregister the same object.
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // With the permission already granted, the camera opens at once. Otherwise it opens
            // from onRequestPermissionsResult after a grant.
            binding.cameraview.open()
        } else if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                MY_BOTH_CAMERA_WRITE_PERMISSION_CODE
            )
        } else if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                MY_CAMERA_PERMISSION_CODE
            )
        }

        if (checkLocationPermission()) {
            // If location permission is held but GPS is off, the user gets the settings alert
            // instead of a location request.
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationUtils.get_current_location(this, this)

            } else {
                LocationSettingsAlert.showSettingsAlert(this)

            }
        } else {
            requestLocationPermission()
        }

        // Most detailed logging from the camera library
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
        // Binding the camera view to this activity's lifecycle lets the library follow the
        // activity's start and stop events.
        binding.cameraview.setLifecycleOwner(this)
        // PictureCallback receives the snapshot started by onPictureClick.
        binding.cameraview.addCameraListener(PictureCallback())
        directory = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "EarthEpisode")
        directory!!.mkdirs()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before the other init calls, because all of them touch
        // binding views.
        binding = GpsMapCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    override fun onResume() {
        super.onResume()
        // Fetches the location again on every resume when permission is held and GPS is on. This
        // also covers a grant or GPS switch made while away.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The notification request is made at most once per raised AdsSettings flag,
                // because the flag is reset right after.
                if (AdsSettings.appOpenIsDismissedForPostNotificationPermission) {
                    getNotificationPermissionFromUser()
                    AdsSettings.appOpenIsDismissedForPostNotificationPermission = false
                }
                LocationUtils.get_current_location(this, this)

            }
        }
    }


    inner class PictureCallback : CameraListener() {
        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
        }

        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
        }

        /**
         * A null bitmap (failed decode) changes nothing. On success it saves the file, swaps the
         * live preview for the still image, hides the gallery button, shows share, and arms the
         * back-press state.
         */
        private fun handlePictureBitmap(camera: GpsMapCamera, bitmap: Bitmap?) {
            if (bitmap!=null){
                camera.storeImage(bitmap)
                camera.binding.cameraviewIV.visibility = View.VISIBLE
                camera.binding.share.visibility = View.VISIBLE
                camera.binding.gallery.visibility = View.GONE
                camera.binding.cameraview.visibility = View.GONE
                camera.binding.cameraviewIV.setImageBitmap(bitmap)
                camera.backPressForFirstTime=true
            }
        }

        // Decode the captured snapshot and show it as a preview
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // toBitmap decodes asynchronously and calls the lambda with the result, which may be
            // null.
            result.toBitmap { b -> handlePictureBitmap(this@GpsMapCamera, b) }
        }
    }


    public override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_GPS_Camera_Activity", this)
        // After a capture, the first back press only restores the preview views and disarms the
        // flag. Only a back press with no capture showing reaches the interstitial mediator.
        if (backPressForFirstTime) {
            binding.cameraviewIV.visibility = View.GONE
            binding.cameraview.visibility = View.VISIBLE
            backPressForFirstTime = false
        } else {
            InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                this, JourneyAnalytics.admobInterstitialAdEarthEpisode
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Computed over every result. An empty array would count as all granted, which is why each
        // branch also checks isNotEmpty.
        val areAllGranted: Boolean = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (requestCode == MY_BOTH_CAMERA_WRITE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
               if (areAllGranted) {
                    // Skips open() if the camera view is already open, for example when the
                    // lifecycle owner already opened it.
                    if (!binding.cameraview.isOpened) {
                        binding.cameraview.open()
                    }
                }
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show()

            } else {
                Log.d("gsgsg", "onRequestPermissionsResult permission not granted: ")
            }
        } else if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (areAllGranted) {
                    if (!binding.cameraview.isOpened) {
                        binding.cameraview.open()
                    }
                }
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show()

            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show()
            }
        } else if (requestCode == 456) {
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")
            // On refusal, a Snackbar offers a Settings action that leads to the app details page
            // through onSettingsClick.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")
            } else {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")
                val snackbar =  Snackbar.make(
                    findViewById(android.R.id.content),
                    "Notification Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                snackbar.setAction("Settings") { view -> onSettingsClick(this, view) }
                snackbar.show()
            }
        }

    }

    /**
     * Registers only on API 24+. On older devices the receiver stays unregistered, and
     * unRegisterNetworkBroadcast's catch absorbs the resulting IllegalArgumentException.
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
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * The catch keeps onDestroy from crashing in that case.
     */
    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        unRegisterNetworkBroadcast()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful gallery pick with data. A cancelled pick leaves the watermark
        // unchanged.
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK && data != null) {
            try {
                val uri: Uri? = data.data
                uri?.let {
                    // The stream is closed by use. If the provider returns no stream, or the
                    // decode fails, the bitmap is null and the watermark view is cleared.
                    val bitmap = contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) }
                    binding.watermarkImage.setImageBitmap(bitmap)
                }
            } catch (ex: Exception) {
                Log.d("dbhmfsdgjas", "onActivityResult exception: " + ex.message)
            }
        }
    }
}
