package com.example.earthepisode.Activities.NavigationModule.CompleteNavigate

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import c0.r_2
import com.dratara.maps.navigation.webcam.translator.fcm.EarthEpisodeFcmMessaging
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import oa.h0_2

/**
 * Runs one of three jobs chosen by task. currentThis must match the type that job casts to, or the
 * cast throws ClassCastException: NavigationActivityOSM for 0, h0_2 for 1,
 * EarthEpisodeFcmMessaging for any other value.
 */
class MultiTaskRunnable(val task: Int,val currentThis: Any) : Runnable {


    override fun run() {
        when (task) {


            0 -> {
                NavigationActivityOSM.getCurrentLocation(currentThis as NavigationActivityOSM)
            }


            1 -> {
                val preferenceStringSet = currentThis as h0_2
                // synchronized to prevent concurrent modifications
                synchronized(preferenceStringSet.d) {
                    // Each value is followed by c, so the result ends with it. Example: values "x"
                    // and "y" with c ";" give "x;y;". An empty d writes "".
                    val stringBuilder = StringBuilder()
                    for (value in preferenceStringSet.d) {
                        stringBuilder.append(value).append(preferenceStringSet.c)
                    }
                    // commit writes synchronously and blocks this thread. Because the lock is held
                    // until it returns, code that also locks on d cannot change it between the
                    // loop and the write.
                    preferenceStringSet.a.edit().putString(
                        preferenceStringSet.b,
                        stringBuilder.toString()
                    ).commit()
                }
            }
            else -> {
                val updateHandler = currentThis as EarthEpisodeFcmMessaging
                val remotelessLayout: RemoteViews = RemoteViews(
                    updateHandler.packageName,
                    R.layout.earthepisode_fcm_notification_large
                )
                val remotelessLayoutSmall: RemoteViews = RemoteViews(
                    updateHandler.packageName,
                    R.layout.earthepisode_fcm_notification_small
                )
                // Both layouts get the same message, title and app icon. Only the large layout
                // also shows imageBitmap.
                remotelessLayout.setTextViewText(com.daimajia.androidanimations.library.R.id.text, updateHandler.message)
                remotelessLayoutSmall.setTextViewText(com.daimajia.androidanimations.library.R.id.text, updateHandler.message)
                remotelessLayout.setTextViewText(R.id.titlePlaceName, updateHandler.title)
                remotelessLayoutSmall.setTextViewText(R.id.titlePlaceName, updateHandler.title)
                remotelessLayoutSmall.setImageViewBitmap(R.id.image_app, updateHandler.iconBitmap)
                remotelessLayout.setImageViewBitmap(R.id.image_app, updateHandler.iconBitmap)
                remotelessLayout.setImageViewBitmap(R.id.image_pic, updateHandler.imageBitmap)
                val builder: r_2 = r_2(updateHandler, updateHandler.channelId)
                builder.u.icon = R.drawable.ic_bell_icon
                builder.r = remotelessLayout
                builder.q = remotelessLayoutSmall
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(updateHandler.url)
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // From Android 12 a PendingIntent must declare whether it is mutable.
                // FLAG_IMMUTABLE meets that requirement.
                val pendingIntent = PendingIntent.getActivity(
                    updateHandler,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                builder.g = pendingIntent
                val notificationManager =
                    updateHandler.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Because the ID is always 1, each new message replaces the previous notification
                // instead of adding another.
                notificationManager.notify(1 /* ID of notification */, builder.a())
            }
        }
    }
}
