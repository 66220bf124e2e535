/*
 * Robolectric tests of the Above the Earth screens against LocalServer. Each test opens a screen
 * from its card on AboveTheEarthActivity, or directly, then checks the texts, images and launched
 * intents. RetrofitClient posts callbacks to the main looper, so results appear only when the test
 * idles that looper; waitFor does this in a loop while the network threads finish.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule

import android.app.Activity
import android.app.ProgressDialog
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.example.earthepisode.Activities.AboveTheEarthModule.ApodModule.ApodActivity
import com.example.earthepisode.Activities.AboveTheEarthModule.EpicModule.EpicActivity
import com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule.MarsPhotos
import com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule.ViewMarsImages
import com.example.earthepisode.Activities.AboveTheEarthModule.SpaceVideosModule.PlaySpaceVideos
import com.example.earthepisode.Activities.AboveTheEarthModule.SpaceVideosModule.SpaceVideos
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class AboveTheEarthTest {

    @Before
    fun startServer() {
        LocalServer.start()
    }

    /** Opens Above the Earth, taps [card] and opens the screen it starts. */
    private fun <T : Activity> openFromCard(card: Int, screen: Class<T>): T {
        val above = Robolectric.buildActivity(AboveTheEarthActivity::class.java).setup().get()
        above.findViewById<android.view.View>(card).performClick()
        return follow(screen)
    }

    private fun <T : Activity> follow(screen: Class<T>): T {
        // nextStartedActivity yields the intent the click started, and the activity is built from
        // that intent so its extras reach it.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 25 ms, so a condition gets
     * about five seconds before the test fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun items(recycler: RecyclerView): List<android.view.View> {
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out at 1080 by 8000 pixels binds the rows, so each position has a
        // view holder for the !! below.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 8000)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun texts(recycler: RecyclerView) = items(recycler).map { it.findViewById<TextView>(R.id.text_title).text.toString() }

    @Test
    fun apodShowsTodaysPicture() {
        val apod = openFromCard(R.id.apod, ApodActivity::class.java)
        waitFor { apod.binding.titleApod.text.isNotEmpty() }
        // The expected text is today's UTC date with two spaces after the colon, so the picture
        // served has to carry that date.
        assertEquals("Date:  ${LocalDate.now(ZoneOffset.UTC)}", apod.binding.dateApod.text.toString())
        assertTrue(apod.binding.explainApod.text.isNotEmpty())
    }

    @Test
    fun epicGridShowsDatesAndOpensFullImage() {
        val epic = openFromCard(R.id.epic, EpicActivity::class.java)
        val recycler = epic.findViewById<RecyclerView>(R.id.epic_recycler)
        // The grid is expected to hold six images of yesterday's UTC date, the first taken at
        // 00:31:45.
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(1).toString()
        val dates = texts(recycler)
        assertEquals(6, dates.size)
        assertEquals("$day 00:31:45", dates[0])
        items(recycler)[0].performClick()
        val view = follow(ViewMarsImages::class.java)
        assertEquals("$day 00:31:45", view.findViewById<TextView>(R.id.toolbarText).text.toString())
        // For a day YYYY-MM-DD the URL uses the folder YYYY/MM/DD and the file
        // epic_1b_YYYYMMDD003145.png, which is the date and capture time without separators.
        assertEquals("https://epic.gsfc.nasa.gov/archive/natural/${day.replace('-', '/')}/png/epic_1b_${day.replace("-", "")}003145.png",
            view.intent.getStringExtra("imageUrl"))
    }

    @Test
    fun marsPhotosListCamerasAndShowFullImage() {
        val mars = openFromCard(R.id.mars_photos, MarsPhotos::class.java)
        val recycler = mars.findViewById<RecyclerView>(R.id.mars_recycler)
        // Rows show the camera full names in the answer's order. Index 2, Mast Camera, is the row
        // tapped.
        assertEquals(listOf("Front Hazard Avoidance Camera", "Rear Hazard Avoidance Camera", "Mast Camera",
            "Chemistry and Camera Complex"), texts(recycler))
        items(recycler)[2].performClick()
        val view = follow(ViewMarsImages::class.java)
        assertEquals("Mast Camera", view.findViewById<TextView>(R.id.toolbarText).text.toString())
        // The full image counts as shown once the ImageView holds a drawable.
        waitFor { view.findViewById<ImageView>(R.id.show_images).drawable != null }
    }

    @Test
    fun spaceVideosListAndPlayMp4() {
        val videos = openFromCard(R.id.space_videos, SpaceVideos::class.java)
        val recycler = videos.findViewById<RecyclerView>(R.id.space_video_recycler)
        // These values are not in date order, so the list keeps the order of the search answer.
        assertEquals(listOf("2024-03-02T00:00:00Z", "2023-11-16T00:00:00Z", "2021-02-22T00:00:00Z", "2022-07-08T00:00:00Z"),
            texts(recycler))
        items(recycler)[0].performClick()
        val play = follow(PlaySpaceVideos::class.java)
        val video = shadowOf(play.findViewById<VideoView>(R.id.video_view))
        waitFor { video.videoURIString != null }
        // For the first item, the player must receive the ISS-Tour file ending in ~mobile.mp4.
        assertTrue(video.videoURIString, video.videoURIString.endsWith("/video/ISS-Tour/ISS-Tour~mobile.mp4"))
    }

    @Test
    fun apodServiceFailureKeepsWaitMessageAndLogsIt() {
        // Loopback port 1 makes RetrofitClient send the APOD request to an address where the test
        // expects the connection to fail.
        System.setProperty(RetrofitClient.SERVER, "http://127.0.0.1:1")
        try {
            val apod = Robolectric.buildActivity(ApodActivity::class.java).setup().get()
            // The failure is detected through its log line under tag trtrtttrr. After it, the wait
            // dialog must still be showing and no date filled in.
            waitFor { ShadowLog.getLogsForTag("trtrtttrr").any { it.msg.startsWith("onFailure: ") } }
            val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
            assertTrue(dialog.isShowing)
            assertEquals("Please Wait....", shadowOf(dialog).message.toString())
            assertFalse(apod.binding.dateApod.text.startsWith("Date:"))
        } finally {
            // Runs even when an assertion above fails.
            LocalServer.start()
        }
    }
}
