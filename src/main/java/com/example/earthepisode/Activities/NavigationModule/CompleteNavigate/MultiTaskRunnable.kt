/*
 * Either asks the navigation screen to fetch the current location or builds and posts a
 * custom-layout notification, depending on the task it was created with. In the notification
 * branch, every value shown is read from the messaging object passed in: the message, the title,
 * both bitmaps, the channel and the link. Those fields must therefore be filled before run is
 * called.
 */
package com.example.earthepisode.Activities.NavigationModule.CompleteNavigate

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.dratara.maps.navigation.webcam.translator.fcm.EarthEpisodeFcmMessaging
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

/**
 * Runs one of two jobs chosen by task. currentThis must match the type that job casts to, or the
 * cast throws ClassCastException: NavigationActivityOSM for 0, EarthEpisodeFcmMessaging for any
 * other value.
 */
class MultiTaskRunnable(val task: Int,val currentThis: Any) : Runnable {


    override fun run() {
        when (task) {


            0 -> {
                NavigationActivityOSM.getCurrentLocation(currentThis as NavigationActivityOSM)
            }


            else -> {
                val updateHandler = currentThis as EarthEpisodeFcmMessaging
                // Both RemoteViews are inflated from the app's own package. Further down, the
                // large one is set as the expanded view and the small one as the collapsed view.
                val remotelessLayout: RemoteViews = RemoteViews(
                    updateHandler.packageName,
                    R.layout.earthepisode_fcm_notification_large
                )
                val remotelessLayoutSmall: RemoteViews = RemoteViews(
                    updateHandler.packageName,
                    R.layout.earthepisode_fcm_notification_small
                )
                // Both layouts get the same message, title and app icon. Only the large layout
                // also shows the feature image.
                remotelessLayout.setTextViewText(R.id.text, updateHandler.shortDesc)
                remotelessLayoutSmall.setTextViewText(R.id.text, updateHandler.shortDesc)
                remotelessLayout.setTextViewText(R.id.titlePlaceName, updateHandler.title)
                remotelessLayoutSmall.setTextViewText(R.id.titlePlaceName, updateHandler.title)
                remotelessLayoutSmall.setImageViewBitmap(R.id.image_app, updateHandler.icon_bitmap)
                remotelessLayout.setImageViewBitmap(R.id.image_app, updateHandler.icon_bitmap)
                remotelessLayout.setImageViewBitmap(R.id.image_pic, updateHandler.feature_bitmap)
                // The messaging object is used as the Context here. On Android 8.0 and later,
                // channelId must name a channel that is already registered, or the system does not
                // show the notification.
                val builder = NotificationCompat.Builder(updateHandler, updateHandler.channelId)
                builder.setSmallIcon(R.drawable.ic_bell_icon)
                builder.setCustomBigContentView(remotelessLayout)
                builder.setCustomContentView(remotelessLayoutSmall)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(updateHandler.appUrl)
                )
                // Assigning flags replaces anything the Intent held before, and then SINGLE_TOP is
                // added. If the activity handling the link is already on top of its task, it is
                // reused rather than a new copy being stacked on it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Android 12 and later require an explicit mutability flag on a PendingIntent.
                // FLAG_IMMUTABLE meets that because nothing needs to fill in this intent later.
                val pendingIntent = PendingIntent.getActivity(
                    updateHandler,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                builder.setContentIntent(pendingIntent)
                val notificationManager =
                    updateHandler.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The fixed ID 1 means each new message replaces the previous notification instead
                // of adding another.
                notificationManager.notify(1 /* ID of notification */, builder.build())
            }
        }
    }
}
