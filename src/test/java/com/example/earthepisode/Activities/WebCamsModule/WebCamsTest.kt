/*
 * Robolectric tests for the webcam screens and the YouTube player screen they open. One test goes
 * from category to place list to player intent, using hand-bound rows. The other drives the player
 * in order: it reports the network available, finds its WebView, signals IFrame API ready and then
 * player ready through the registered bridge, and idles the main looper after each step. It then
 * checks that a landscape configuration change makes the player go full screen.
 */
package com.example.earthepisode.Activities.WebCamsModule

import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.earthepisode.Constant.PlayYoutubeVideosActivity
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class WebCamsTest {

    private fun rows(list: RecyclerView): List<View> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    /**
     * Depth-first search of the view tree. It returns the first WebView found or null if there is
     * none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun categoryListsItsPlacesAndAPlaceOpensThePlayer() {
        val categories = Robolectric.buildActivity(WebCamsCategory::class.java).setup().get()
        val categoryRows = rows(categories.findViewById(R.id.webcams_recycler))
        assertEquals(listOf("Cities", "Nature", "Space"),
            categoryRows.map { it.findViewById<TextView>(R.id.category_nameWeb).text.toString() })
        // Index 2 is Space in the order asserted above.
        categoryRows[2].performClick()
        val listIntent = shadowOf(categories).nextStartedActivity
        assertEquals(WebCamList::class.java.name, listIntent.component!!.className)

        val list = Robolectric.buildActivity(WebCamList::class.java, listIntent).setup().get()
        assertEquals("Space", list.findViewById<TextView>(R.id.toolbarText).text.toString())
        val placeRows = rows(list.findViewById(R.id.webcam_place_recycler))
        assertEquals(listOf("NASA TV", "Earth from the ISS"),
            placeRows.map { it.findViewById<TextView>(R.id.text_title).text.toString() })
        placeRows[1].performClick()
        val playerIntent = shadowOf(list).nextStartedActivity
        assertEquals(PlayYoutubeVideosActivity::class.java.name, playerIntent.component!!.className)
        assertEquals("86YLFOog4GM", playerIntent.getStringExtra("videoUrl"))
    }

    @Test
    fun playerLoadsTheVideoAndTogglesFullScreenOnRotation() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayYoutubeVideosActivity::class.java)
            .putExtra("videoUrl", "86YLFOog4GM")
        val controller = Robolectric.buildActivity(PlayYoutubeVideosActivity::class.java, intent).setup()
        // The player starts once the network reports itself available.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Every registered network callback is told that a network is available, which lets the
        // player start loading.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The WebView is created by the player view, so it is found by walking the window's views
        // instead of by id.
        val webView = findWebView(controller.get().window.decorView)!!
        // The page's IFrame API reports ready through the bridge the player registered.
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // The bridge events are sent in order, IFrame API ready first and then player ready, with
        // the looper idled after each so posted work runs.
        bridge.sendYouTubeIFrameAPIReady()
        shadowOf(Looper.getMainLooper()).idle()
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        // The last JavaScript load must carry the video id. The URL doubles as the failure
        // message.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("Video('86YLFOog4GM'"))

        // The configuration change is called directly, so the activity is not recreated and keeps
        // its player.
        controller.get().onConfigurationChanged(Configuration().apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("toggleFullscreen"))
    }
}
