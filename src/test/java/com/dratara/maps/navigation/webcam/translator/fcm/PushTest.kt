/*
 * Robolectric test of the push service. A data message with title, short_desc and app_url must end
 * as exactly one notification, and tapping it must open app_url through a VIEW intent.
 */
package com.dratara.maps.navigation.webcam.translator.fcm

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun messagePostsANotificationThatOpensItsLink() {
        val service = Robolectric.buildService(EarthEpisodeFcmMessaging::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "New maps")
                .addData("short_desc", "See what is new")
                .addData("app_url", "https://example.com/new-maps")
                .build()
        )
        // Runs the main-looper tasks that fall due within three seconds of virtual time, so work
        // the service posts or delays on the main thread is done before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val manager = service.getSystemService(NotificationManager::class.java)
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        val opens: Intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opens.action)
        assertEquals("https://example.com/new-maps", opens.dataString)
    }
}
