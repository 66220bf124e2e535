/*
 * Shows a camera preview with the device's current street address, takes snapshots, saves them as
 * JPEG files and offers them for sharing. onCreate inflates the binding, then initializeViews
 * requests camera, storage and location permissions, opens the camera when allowed and attaches
 * CameraPictureListener. Location fixes arrive in getLocation, which starts AddressFetchTask; the
 * address comes back through getAddressByLatLng into currentAddress and the on-screen text. The
 * shutter schedules a snapshot, onPictureTaken hands decoding to the "FallbackCameraThread"
 * thread, and handlePictureTaken shows, stores and shares the bitmap. The backPressForFirstTime
 * flag ties the captured-image view to onBackPressed.
 */
package com.example.earthepisode.Activities.GpsTools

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
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationHelper
import com.example.earthepisode.Constant.LocationSettingsHelper
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import databinding.ActivityGpsMapCameraBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import callbacks.AddressResultListener
import callbacks.LocationCallback2

/**
 * Implements AddressResultListener and LocationCallback2 so that it can be passed as the callback
 * target to LocationHelper and AddressFetchTask.
 */
class GpsMapCamera : AppCompatActivity(), AddressResultListener, LocationCallback2 {
    private lateinit var binding: ActivityGpsMapCameraBinding
    /**
     * The three request codes let onRequestPermissionsResult tell which of the permission requests
     * in initializeViews is being answered.
     */
    private val MY_CAMERA_PERMISSION_CODE = 100
    private val MY_WRITE_EXTERNAL_PERMISSION_CODE = 200
    private val MY_BOTH_CAMERA_WRITE_PERMISSION_CODE = 300
    private var lat = 0.0
    private var longitude = 0.0
    /**
     * Holds the last non-null address from getAddressByLatLng, and the share intent attaches it as
     * its text.
     */
    var currentAddress: String? = null
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private val SELECT_PICTURE = 2
    private var broadcastReceiver: BroadcastReceiver? = null
    private var locationManager: LocationManager? = null
    /**
     * True while a captured picture replaces the live preview, so the next back press returns to
     * the camera instead of leaving the screen.
     */
    var backPressForFirstTime = false

    private var directory: File? = null

    var includeBanner: LinearLayout? = null


    private fun onBackButtonClick(view: View?) {
        onBackPressed()
    }

    private fun onPictureButtonClick(view: View?) {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Gps_Camera_Picture_Click_Button", this)
        val camera = binding.cameraview
        val options = com.otaliastudios.cameraview.f_2.a_2()
        // Schedule a picture snapshot on the camera engine
        val orchestrator = camera.o
        val snapshot = orchestrator.y
        val source = ja.f_2.BIND
        val action = ba.k_2(orchestrator, options, snapshot)
        orchestrator.d.e("take picture snapshot", source, action)
    }

    private fun onGalleryButtonClick(view: View?) {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, SELECT_PICTURE)
    }


    /**
     * Works out the anchored adaptive banner width in dp. It prefers the measured width of
     * includeBanner and falls back to the window bounds on API 30+ or the display width on older
     * versions. Example: container width 0, bounds 1080 px, density 2.75 gives 1080 / 2.75 =
     * 392.7, which truncates to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        var adWidthPixels = 0
        val adWidth: Int
        var bounds: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            adWidthPixels = metrics.widthPixels
        }
        // includeBanner can still be unmeasured here (width 0), and that case moves on to the
        // screen-width fallbacks below.
        var adWidthFloat = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
        if (adWidthFloat == 0f) {
            if (bounds != null) {
                adWidthFloat = bounds.width().toFloat()
            } else if (adWidthPixels != 0) {
                adWidthFloat = adWidthPixels.toFloat()
            }
        }
        adWidth = ((adWidthFloat).toInt())
        val density = resources.displayMetrics.density
        val adWidthDp = (adWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp)
    }

    /**
     * Builds the banner only when AdsPolicy allows ads. Otherwise both banner containers are
     * hidden so they take no layout space.
     */
    private fun initBannerAd() {
        if (AdsPolicy(this).shouldShowAds() == true) {
            // includeBanner has to be assigned before getAdSizeDynamically runs, because that
            // method reads its width.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            val adView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )

        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }


    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("GPS_Camera_Activity", this)
        broadcastReceiver = InternetCheckClass()
        //for location
        locationManager = (getSystemService(Context.LOCATION_SERVICE) as LocationManager)

        // Four branches: both permissions granted opens the camera at once; both missing requests
        // them together with code 300; only camera missing uses code 100; only storage missing
        // uses code 200. The camera is opened later from onRequestPermissionsResult.
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            binding.cameraview.open()
        } else if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) &&(ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), MY_BOTH_CAMERA_WRITE_PERMISSION_CODE
            )
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.CAMERA),
                MY_CAMERA_PERMISSION_CODE
            )
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), MY_WRITE_EXTERNAL_PERMISSION_CODE
            )
        }
        // With fine location granted and GPS on, a fix is requested; with GPS off the user is sent
        // a settings alert instead of a fix request.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationHelper.get_current_location(
                    this,
                    this
                )
            } else {
                LocationSettingsHelper.showSettingsAlert(this)
            }
        } else {
            requestLocationPermission()
        }



        z9.c_2.b = 0
        // Binding the camera view to this activity's lifecycle lets it follow the activity's own
        // lifecycle.
        binding.cameraview.setLifecycleOwner(this)
        // Registers the listener whose onPictureTaken receives each snapshot taken by
        // onPictureButtonClick.
        binding.cameraview.s.add(CameraPictureListener())

        // Create the pictures directory
        directory = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "EarthEpisode")
        directory!!.mkdirs()
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener { view -> onBackButtonClick(view) }
        binding.pictureClick.setOnClickListener { view -> onPictureButtonClick(view) }
        binding.gallery.setOnClickListener { view -> onGalleryButtonClick(view) }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 named Image<milliseconds>.jpg, so each capture
     * gets a new file. It then asks the media scanner to index the file so gallery apps can list
     * it.
     */
    private fun storeImage(bitmap: Bitmap) {
        val root = Environment.getExternalStorageDirectory()
        val directory = File(root, "/Pictures/LiveEarthMap/")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val currentDateTime = System.currentTimeMillis()
        val fileName = "Image" + currentDateTime + ".jpg"
        val file = File(directory, fileName)
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            sendBroadcast(intent)
        } catch (e: IOException) {
            Log.e("sasasasa", "Error accessing file: " + e.message)
            binding.share.visibility = View.GONE
            Toast.makeText(this, "Picture could not be saved", Toast.LENGTH_LONG).show()
            return
        }

        // Each stored picture replaces the previous click listener, so sharing always sends the
        // latest saved file.
        binding.share.setOnClickListener {
            AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Gps_Camera_Picture_Share_Button", this)
            // The authority "<packageName>.provider" has to match a FileProvider declared for this
            // app, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val shareIntent: Intent = Intent().apply {

                action = Intent.ACTION_SEND
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            val chooser = Intent.createChooser(shareIntent, "Share File")
            shareIntent.putExtra(Intent.EXTRA_TEXT, currentAddress)
            val resInfoList: List<ResolveInfo> =
                packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
            // Grants URI access to every app that can handle the chooser intent, so the chosen
            // target can open the content URI.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            startActivity(chooser)
        }
    }

    /**
     * Receives camera events. Only onPictureTaken adds behaviour; the other two overrides just
     * defer to the base class.
     */
    inner class CameraPictureListener : z9.b_2() {
        override fun onCameraOpened(options: z9.d_2) {
            super.onCameraOpened(options)
        }

        override fun onCameraError(exception: z9.a_2) {
            super.onCameraError(exception)
        }

        override fun onPictureTaken(result: com.otaliastudios.cameraview.f_2) {
            super.onPictureTaken(result)
            // The callback may get a null bitmap; handlePictureTaken ignores that case.
            val callback: (Bitmap?) -> Unit = { bitmap -> handlePictureTaken(bitmap) }
            // Decode the picture into a bitmap on the camera's fallback thread
            if (result.c == aa.j.JPEG) {
                // Handler() binds to the looper of the thread running onPictureTaken, and the
                // decoder is posted to the "FallbackCameraThread" thread.
                val decoder = z9.e_2(result.b, BitmapFactory.Options(), result.a, Handler(), callback)
                na.k_2.a("FallbackCameraThread").c.post(decoder)
            } else if (result.c == aa.j.DNG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val decoder = z9.e_2(result.b, BitmapFactory.Options(), result.a, Handler(), callback)
                na.k_2.a("FallbackCameraThread").c.post(decoder)
            } else {
                throw UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: " + result.c)
            }

        }
        /**
         * Swaps the live preview for the still image and reveals the share button. It also sets
         * backPressForFirstTime so the next back press restores the preview.
         */
        private fun handlePictureTaken(bitMap: Bitmap?) {
            if (bitMap != null) {
                binding.cameraviewIV.visibility = View.VISIBLE
                binding.share.visibility = View.VISIBLE
                // storeImage runs before the gallery button and preview are hidden. If saving
                // fails, the share button it just showed is hidden again.
                storeImage(bitMap)
                binding.gallery.visibility = View.GONE
                binding.cameraview.visibility = View.GONE
                binding.cameraviewIV.setImageBitmap(bitMap)
                backPressForFirstTime = true
            }
        }
    }

    /**
     * Requests fine location with request code 123.
     */
    fun requestLocationPermission() {

        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

    fun checkLocationPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permission == PackageManager.PERMISSION_GRANTED
    }


    /**
     * A null address is ignored, so the previous address and on-screen text stay in place.
     */
    override fun getAddressByLatLng(currentAddress: String?) {
        if (currentAddress != null) {
            this.currentAddress = currentAddress
            binding.cameraText.text = currentAddress

        }
    }


    /**
     * Saves the fix and starts an address lookup only when both coordinates are non-zero. For
     * example, latitude 0.0 with longitude 12.5 is skipped.
     */
    override fun getLocation(location: Location?) {
        lat = location!!.latitude
        longitude = location.longitude

        if (lat != 0.0 && longitude != 0.0) {
            AddressFetchTask(this, this, lat, longitude).execute()
        }
    }

    /**
     * Returns an empty CreationExtras instead of the activity's default extras, so view models
     * built through the default factory get no creation extras from this activity.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // A picked gallery image is decoded from its content URI into the watermark view. A
        // missing URI returns quietly, and any exception is only logged.
        if (requestCode == SELECT_PICTURE) {
            try {
                if (resultCode == RESULT_OK) {
                    val contentURI = data?.data ?: return
                    val inputStream = contentResolver.openInputStream(contentURI)
                    // use closes the stream after decoding. decodeStream can return null for data
                    // it cannot decode, which leaves the watermark view empty.
                    val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
                    binding.watermarkImage.setImageBitmap(bitmap)
                }

            } catch (e: Exception) {
                Log.d("dbhmfsdgjas", "onActivityResult exception: $e")
            }
        }

    }

    /**
     * A first press while a capture is shown returns to the live preview. Otherwise leaving the
     * screen goes through the interstitial mediation call instead of the default back behaviour.
     */
    override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Gps_Map_Camera_Activity", this)
        if (backPressForFirstTime == true) {
            binding.cameraviewIV.visibility = View.GONE
            binding.cameraview.visibility = View.VISIBLE
            backPressForFirstTime = false
        } else {
            InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this, AdsHelper.admobInterstitialAdEarthEpisode)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGpsMapCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializeViews runs before initBannerAd and buttonClickListeners. Both depend on the
        // binding inflated just above.
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the receiver was never registered, unregisterReceiver throws
        // IllegalArgumentException. It is caught in unRegisterNetworkBroadcast so onDestroy
        // finishes.
        unRegisterNetworkBroadcast()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // In each branch the camera opens only when every returned result is granted and the
        // camera view's j() check is false. A toast or log reports the outcome of the first
        // result.
        if (requestCode == MY_BOTH_CAMERA_WRITE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (allPermissionsGranted) {
                    if (!binding.cameraview.j()) {
                        binding.cameraview.open()
                    }
                }

                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show()
            } else {
                Log.d("gsgsg", "onRequestPermissionsResult permission not granted: ")
            }
        }
        else if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val allPermissionsGranted =
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (allPermissionsGranted && !binding.cameraview.j()) {
                    binding.cameraview.open()
                }
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show()
            }
        } else if (requestCode == MY_WRITE_EXTERNAL_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("gsgsg", "onRequestPermissionsResult permission granted: ")
                val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (allPermissionsGranted && !binding.cameraview.j()) {
                    binding.cameraview.open()
                }
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show()
            } else {
                Log.d("gsgsg", "onRequestPermissionsResult permission not granted: ")
            }
        }
    }


    /**
     * Asks for a fresh fix on each resume when fine location is granted and GPS is on. Unlike
     * initializeViews, it shows no settings alert when GPS is off.
     */
    override fun onResume() {
        super.onResume()

        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationHelper.get_current_location(this, this)
            }
        }
    }



    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Registers for connectivity broadcasts only on API 24 and up, using the receiver created in
     * initializeViews.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= 24) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

    }
}
