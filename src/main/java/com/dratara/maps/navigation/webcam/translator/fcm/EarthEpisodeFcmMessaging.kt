/*
 * Handles incoming Firebase Cloud Messaging messages by reading title, app_url and short_desc from
 * the data payload and fetching the icon and feature images over HTTP into the service's fields.
 * On Android O and later it then registers a high-importance notification channel with lights and
 * vibration. Finally it schedules a MultiTaskRunnable, built with 2 and this service, to run 3000
 * ms later on the handler. Each message overwrites the fields that were assigned before any
 * failure.
 */
package com.dratara.maps.navigation.webcam.translator.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.util.Log
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.MultiTaskRunnable
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class EarthEpisodeFcmMessaging : FirebaseMessagingService() {

    /**
     * Receives downloadBitmap's result, which is null when the fetch fails; if the icon key is
     * missing, the !! throws first and the previous message's bitmap is kept.
     */
    var icon_bitmap: Bitmap? = null
    var feature_bitmap: Bitmap? = null
    var title: String? = null
    var appUrl: String? = null
    var shortDesc: String? = null
    /**
     * The same fixed id is used for every message, so later calls reach the existing channel, and
     * Android then keeps that channel's importance, lights and vibration settings.
     */
    val channelId = "id_channel"
    val channelName = "name_channel"
    val channelDescription = "description_channel"
    val handler = Handler()

    companion object {
        const val DEFAULT_CODE = 0
        // Connects, decodes the response body with BitmapFactory and returns the bitmap, or null
        // on any exception, such as a malformed or null URL; the stream and connection are
        // released in finally whatever happens.
        fun downloadBitmap(imageUrl: String?): Bitmap? {
            var bitmap: Bitmap? = null
            var stream: InputStream? = null
            var connection: HttpURLConnection? = null
            try {
                val url = URL(imageUrl)
                connection = url
                    .openConnection() as HttpURLConnection
                connection.setDoInput(true)
                connection.connect()
                // A failed getInputStream is only logged, so stream stays null and is still handed
                // to decodeStream.
                try {
                    stream = connection.getInputStream()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                bitmap = BitmapFactory.decodeStream(stream)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                connection?.disconnect()
            }
            return bitmap
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i("onMessageReceived","MessageReceived:")
        // All five reads share one try, so a missing icon key skips the feature download too,
        // while the channel setup and the scheduled runnable below still run.
        try {
            title = remoteMessage.data["title"]
            appUrl = remoteMessage.data["app_url"]
            shortDesc = remoteMessage.data["short_desc"]
            icon_bitmap = downloadBitmap(remoteMessage.data["icon"]!!)
            feature_bitmap = downloadBitmap(remoteMessage.data["feature"]!!)
        } catch (e: Exception) {
            Log.e("dsffdffd", "onMessageReceived: " + e.message)
        }

        // NotificationChannel exists only from API 26, so older devices skip straight to
        // scheduling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.description = channelDescription
            // Configure the notification channel.
            channel.enableLights(true)
            // Sets the notification light color for notifications posted to this channel.
            channel.lightColor = Color.BLUE
            // Sets whether notifications posted to this channel should vibrate.
            channel.enableVibration(true)
            // Sets the vibration pattern for notifications posted to this channel.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            try {
                notificationManager.createNotificationChannel(channel)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


        handler.postDelayed(
            MultiTaskRunnable(
                2,
                this@EarthEpisodeFcmMessaging
            ), 3000
        )
    }

    override fun onNewToken(token: String) {

    }
}
