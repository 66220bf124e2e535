/*
 * Switches an osmdroid MapView to Bing "Road" or "AerialWithLabels" tiles, but only after a live
 * request confirms that the configured Bing key is accepted; it also offers spherical distance
 * helpers, a photo marker icon and an animated zoom. Each styling call starts a coroutine on the
 * IO dispatcher. That coroutine checks connectivity, then calls
 * checkBingMapKeyResponseAndThenPassToMethod, which reads the reply with readResponse and judges
 * it with verifyTheRequestLimit. Only on success does it build a BingMapTileSource, fetch its
 * metadata and hand it to the map on the main thread. Distances go from degrees to radians,
 * through the haversine in havDistance, back through arcHav, and are scaled by EARTH_RADIUS.
 */
package com.example.earthepisode.Constant

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Request
import org.osmdroid.api.IMapController
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.MapView

/**
 * Holds no instance state; every member sits in the companion object and is called without
 * creating an instance.
 */
class EarthEpisodeOSMHelperClassForBing
{

    companion object {

        /**
         * Returns at once because the work runs in a new coroutine, so the caller gets no result
         * and any exception is only logged by the catch below.
         */
        fun bingMapStylingROADSView(mMapView: MapView, activity: Activity) {
            CoroutineScope(Dispatchers.IO) .launch {
                try {

                    // When offline, a short snackbar appears on the activity's content view and
                    // the coroutine ends without touching the map's tile source.
                    if (!InternetCheckClass.isConnected(activity)) {
                        val snackBar = Snackbar.make(
                            activity.findViewById(android.R.id.content),
                            "No Internet Connection", Snackbar.LENGTH_SHORT
                        )
                        snackBar.setActionTextColor(activity.resources.getColor(R.color.white))
                        snackBar.show()

                        return@launch
                    }


                    var testKey = AdsSettings.bingMapSatelliteKey
                    // Suspends until the test request finishes; false covers non-200 replies,
                    // IOExceptions and bodies that fail verifyTheRequestLimit.
                    val isBingKeyAuth =
                        checkBingMapKeyResponseAndThenPassToMethod(testKey)

                    if (isBingKeyAuth) {
                        // The key is set on the class, so it applies to every BingMapTileSource and
                        // must be set before construction and init().
                        BingMapTileSource.setBingKey(AdsSettings.bingMapSatelliteKey)
                        val bingMapSatellite = BingMapTileSource(null)
                        bingMapSatellite.setStyle("Road")
                        bingMapSatellite.initMetaData()
                        // setTileSource changes the view, so only this step moves to the main
                        // dispatcher; initMetaData above stays on IO.
                        withContext(Dispatchers.Main){
                            mMapView.setTileSource(bingMapSatellite)
                        }
                    } else {

                        Log.d("sdafsdfsafa", "bingMapStylingSatelliteView else: ")
                        val snackBar = Snackbar.make(
                            activity.findViewById(android.R.id.content),
                            "Some Error Occur! Try Again.", Snackbar.LENGTH_SHORT
                        )
                        snackBar.setActionTextColor(activity.resources.getColor(R.color.white))
                        snackBar.show()
                    }

                } catch (ex: Exception) {

                    Log.d("bdfbfb", "bingMapStylingROADSView: ${ex.message}")
                }
            }
        }


        /**
         * Same flow as bingMapStylingROADSView, differing only in the "AerialWithLabels" style and
         * its log tag.
         */
        fun bingMapStylingSatelliteView(mMapView: MapView, activity: Activity) {
            CoroutineScope(Dispatchers.IO) .launch {
                try {

                    if (!InternetCheckClass.isConnected(activity)) {
                        val snackBar = Snackbar.make(
                            activity.findViewById(android.R.id.content),
                            "No Internet Connection", Snackbar.LENGTH_SHORT
                        )
                        snackBar.setActionTextColor(activity.resources.getColor(R.color.white))
                        snackBar.show()

                        return@launch
                    }


                    var testKey = AdsSettings.bingMapSatelliteKey
                    val isBingKeyAuth =
                        checkBingMapKeyResponseAndThenPassToMethod(testKey)

                    if (isBingKeyAuth) {
                        BingMapTileSource.setBingKey(AdsSettings.bingMapSatelliteKey)
                        val bingMapSatellite = BingMapTileSource(null)
                        bingMapSatellite.setStyle("AerialWithLabels")
                        bingMapSatellite.initMetaData()
                        withContext(Dispatchers.Main){
                            mMapView.setTileSource(bingMapSatellite)
                        }
                    } else {

                        Log.d("sdafsdfsafa", "bingMapStylingSatelliteView else: ")
                        val snackBar = Snackbar.make(
                            activity.findViewById(android.R.id.content),
                            "Some Error Occur! Try Again.", Snackbar.LENGTH_SHORT
                        )
                        snackBar.setActionTextColor(activity.resources.getColor(R.color.white))
                        snackBar.show()
                    }

                } catch (ex: Exception) {

                    Log.d("fdsfsdfsd", "bingMapStylingSatelliteView: ${ex.message}")
                }
            }
        }


        /**
         * Returns the central angle in radians for inputs already in radians; the sign of lng1 -
         * lng2 does not matter because hav squares the sine.
         */
        private fun distanceRadians(
            lat1: Double,
            lng1: Double,
            lat2: Double,
            lng2: Double
        ): Double {
            return arcHav(havDistance(lat1, lat2, lng1 - lng2))
        }


        //Earth's quatratic mean radius for WGS-84
        const val EARTH_RADIUS = 6371009.0

        /**
         * Inverse of hav: x = 0 gives 0, and x = 1 (antipodal points) gives 2·asin(1) = π.
         */
        fun arcHav(x: Double): Double {
            return 2 * asin(sqrt(x))
        }

        // Value of  half versine(theta)
        fun hav(x: Double): Double {
            // Squaring makes the result lie in 0..1, e.g. hav(0) = 0 and hav(π) = 1, which keeps
            // sqrt and asin in arcHav within their domains.
            val sinHalf = sin(x * 0.5)
            return sinHalf * sinHalf
        }

        // Haversine of the angular distance between two points
        fun havDistance(lat1: Double, lat2: Double, dLng: Double): Double {
            // Example: two equator points 90° apart give hav(0) + hav(π/2)·cos 0·cos 0 = 0.5, and
            // arcHav(0.5) = 2·asin(√0.5) = π/2.
            return hav(lat1 - lat2) + hav(dLng) * cos(lat1) * cos(lat2)
        }

        fun setBingStdTileProvider(context: Context, mMapView: MapView) {
            // The provider is replaced only when it is not already a MapTileProviderBasic, so repeated
            // calls keep the existing one.
            if (mMapView.tileProvider !is MapTileProviderBasic) mMapView.tileProvider =
                MapTileProviderBasic(context)
        }

        // Sends a test request to the Bing Locations API to check that the key is accepted
        suspend fun checkBingMapKeyResponseAndThenPassToMethod(testBingKeyResponse: String): Boolean {
            return withContext(Dispatchers.IO) {
                // The coordinates are fixed, so the key is the only part of the request that
                // varies between calls.
                val requestUrl = "https://dev.virtualearth.net/REST/v1/Locations/%f,%f?key=%s"
                val url =
                    String.format(Locale.US, requestUrl, 37.7749, -122.4194, testBingKeyResponse)

                try {
                    // Through the app's shared OkHttp client, so the one server setting applies.
                    val connection = RetrofitClient.httpClient.newCall(Request.Builder().url(url).get().build()).execute()

                    // Only a 200 reply has its body read and parsed; any other status closes the
                    // response and counts as a rejected key.
                    return@withContext if (connection.code == HttpURLConnection.HTTP_OK) {
                        val responseStream = connection.body!!.byteStream()
                        val response = readResponse(responseStream)
                        verifyTheRequestLimit(response)
                    } else {
                        connection.close()
                        false
                    }
                } catch (e: IOException) {
                    Log.e("OsmDroid", "Error testing Bing Maps key", e)
                    return@withContext false
                }
            }
        }

        /**
         * The thumbnail is forced to 60×60 whatever its aspect ratio, then drawn at offset 2 on a
         * 64×64 canvas (60 + 2·2), leaving a transparent 2-pixel border on every side.
         */
        fun setMarkerIconImageAsPhotoForBing(context: Context, marker: Marker, thumbnail: Bitmap) {


            val customIconSize = 60
            val customIconStrokeWidth = 2
            val scaledThumbnail = Bitmap.createScaledBitmap(thumbnail, customIconSize, customIconSize, true)
            // Reuses the scaled thumbnail's pixel config so that the copy onto the canvas keeps
            // the same format.
            val outputBitmap = Bitmap.createBitmap(
                scaledThumbnail.width + customIconStrokeWidth * 2,
                scaledThumbnail.height + customIconStrokeWidth * 2,
                scaledThumbnail.config
            )
            val canvas = Canvas(outputBitmap)
            canvas.drawColor(Color.TRANSPARENT)
            canvas.drawBitmap(
                scaledThumbnail,
                customIconStrokeWidth.toFloat(),
                customIconStrokeWidth.toFloat(),
                null
            )
            marker.setIcon(BitmapDrawable(context.resources, outputBitmap))
        }

        /**
         * Returns the central angle in radians between the two points, not a compass bearing; the
         * GeoPoint degrees are converted to radians before the haversine helpers run.
         */
        fun computeAngleBetweenBingMap(from: GeoPoint, to: GeoPoint): Double {
            return distanceRadians(
                Math.toRadians(from.latitude),
                Math.toRadians(from.longitude),
                Math.toRadians(to.latitude),
                Math.toRadians(to.longitude)
            )
        }

        /**
         * Example: two equator points 90° apart give π/2 × 6371009 ≈ 10,007,557 metres.
         */
        fun computeDistanceBetweenBingMap(from: GeoPoint, to: GeoPoint): Double {
            return computeAngleBetweenBingMap(from, to) * EARTH_RADIUS
        }

        /**
         * Used to zoom down controller with smooth scrolling movements
         */
        fun zoomCameraWithAnimate(mController: IMapController, point: GeoPoint, zoomLevel: Int) {
            // animateTo takes the zoom as a Double; the 3000 ms duration stays the same whatever
            // the distance or the zoom change.
            val goToZoomLevelDouble = zoomLevel.toDouble()
            val countryLevelMillis = 3000L
            val controllerDamping = 0.75f
            mController.animateTo(
                point,
                goToZoomLevelDouble,
                countryLevelMillis,
                controllerDamping
            )
        }

        /**
         * Concatenates lines without separators, dropping line breaks, which does not affect JSON
         * parsing; closing the BufferedReader also closes the wrapped stream.
         */
        internal fun readResponse(`is`: InputStream): String {
            val inReader = BufferedReader(InputStreamReader(`is`))
            var line: String?
            val response = StringBuilder()
            while ((inReader.readLine().also { line = it }) != null) {
                response.append(line)
            }
            inReader.close()
            return response.toString()
        }

        /**
         * Succeeds only when all three fields agree: authenticationResultCode equals
         * "ValidCredentials" and statusDescription equals "OK" (both ignoring case), and
         * statusCode is 200. Missing fields become "" or 0 through optString/optInt and so fail,
         * and malformed JSON returns false through the catch.
         */
        internal fun verifyTheRequestLimit(response: String?): Boolean {
            try {
                val root = JSONObject(response)
                var authorizationSuccess = false

                if (root.optString("authenticationResultCode")
                        .equals("ValidCredentials", ignoreCase = true)
                ) {

                    val statusCode = root.optInt("statusCode")
                    val description = root.optString("statusDescription")
                    if (statusCode == HttpURLConnection.HTTP_OK && description.equals(
                            "OK",
                            ignoreCase = true
                        )
                    )
                        authorizationSuccess = true
                }
                return authorizationSuccess
            } catch (e: JSONException) {
                Log.e("OsmDroid", "Error parsing Bing Maps API response", e)
                return false
            }
        }

    }
}
