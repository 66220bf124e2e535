package host

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import testsupport.PlacesGeocoder
import java.time.Duration

/**
 * Starts the app as Android would, with Robolectric as its host: creates the Application, launches
 * the launcher activity, follows each activity started, and prints each screen reached. Steps come
 * from the system property "steps", separated by ';':
 *   click:ID  type:ID=TEXT  item:RECYCLER_ID=POSITION[:CHILD_ID]  back  wait:SECONDS
 *   location:LAT,LNG[,SPEED_M_S][,ADDRESS]  sensor:AZIMUTH  launch (start again, as a later run)
 *   marker:MAP_ID=INDEX (taps the map's INDEX-th marker, as printed)
 *   push:KEY=VALUE|KEY=VALUE... (a push message with those data keys)  notification (taps the last one)
 *   type:ID=VALUE on a RatingBar sets its rating
 * Run with start.sh (README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartApp.TaskShadow::class])
class StartApp {
    /** Android's finishAffinity ends every screen of the task; Robolectric's only the top one. */
    @Implements(Activity::class)
    class TaskShadow : ShadowActivity() {
        @Implementation
        override fun finishAffinity() { exited = true; super.finishAffinity() }
        companion object { var exited = false }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    private var toast: android.widget.Toast? = null

    @Test
    fun start() {
        LocalServer.start()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*(info.requestedPermissions ?: emptyArray()))
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launcher)
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "click" -> view(arg).performClick()
                "type" -> arg.split('=', limit = 2).let { (id, value) ->
                    when (val v = view(id)) { is RatingBar -> v.rating = value.toFloat(); else -> (v as TextView).text = value }
                }
                "item" -> clickItem(arg)
                "back" -> top.onBackPressed()
                "wait" -> settle(arg.toLong())
                "location" -> setLocation(arg.split(',', limit = 4))
                "sensor" -> sendAzimuth(arg.toFloat())
                "marker" -> tapMarker(arg)
                "push" -> push(arg)
                "notification" -> notifications().last().contentIntent.send()
                "launch" -> { close(); open(launcher); continue }
                else -> println("unknown step: $step")
            }
            follow()
        }
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        follow()
    }

    /** Lets the app run, then opens what it started and closes what finished, printing the screen. */
    private fun follow(seconds: Long = 3) {
        while (true) {
            settle(seconds)
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component == null) println("   [intent] ${next.action} ${next.dataString ?: ""}")
            if (next != null && next.component != null) {
                if (stack.isNotEmpty()) print()
                open(next); return
            }
            if (stack.isNotEmpty() && top.isFinishing) {
                if (TaskShadow.exited) { TaskShadow.exited = false; close(); println("== app closed"); return }
                val done = stack.removeAt(stack.size - 1).apply { pause().stop().destroy() }.get()
                if (stack.isEmpty()) { println("== app closed"); return }
                val shadow = shadowOf(done)
                shadowOf(top).receiveResult(done.intent, shadow.resultCode, shadow.resultIntent)
                stack.last().resume()
                continue
            }
            print(); return
        }
    }

    private fun close() {
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
    }

    private fun settle(seconds: Long) {
        repeat((seconds * 5).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    private fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return top.findViewById(id) ?: dialog()?.findViewById(id) ?: error("no view $name on ${top.javaClass.simpleName}")
    }

    private fun clickItem(arg: String) {
        val (list, rest) = arg.split('=', limit = 2).let { it[0] to it[1] }
        val parts = rest.split(':')
        val recycler = view(list) as RecyclerView
        recycler.scrollToPosition(parts[0].toInt())
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 4000)
        val item = recycler.findViewHolderForAdapterPosition(parts[0].toInt())!!.itemView
        val target = if (parts.size > 1)
            item.findViewById(app.resources.getIdentifier(parts[1], "id", app.packageName)) else item
        target.performClick()
    }

    private fun setLocation(parts: List<String>) {
        val manager = app.getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            val location = Location(provider).apply {
                latitude = parts[0].toDouble(); longitude = parts[1].toDouble()
                if (parts.size > 2) speed = parts[2].toFloat()
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
            shadowOf(manager).setProviderEnabled(provider, true)
            shadowOf(manager).setLastKnownLocation(provider, location)
            shadowOf(manager).simulateLocation(location)
        }
        PlacesGeocoder.add(parts[0].toDouble(), parts[1].toDouble(), parts.getOrElse(3) { "${parts[0]}, ${parts[1]}" })
    }

    private fun sendAzimuth(azimuth: Float) {
        val manager = app.getSystemService(SensorManager::class.java)
        @Suppress("DEPRECATION")
        val sensor = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(azimuth, 0f, 0f)).build()
        )
    }

    /**
     * Firebase's part of a push message: builds the message with the given data keys and hands it to
     * the messaging service the manifest declares, then prints the notification it posted.
     */
    private fun push(arg: String) {
        val message = RemoteMessage.Builder("app@fcm.googleapis.com")
        arg.split('|').map { it.split('=', limit = 2) }.forEach { message.addData(it[0], it.getOrElse(1) { "" }) }
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().get()
        (service as FirebaseMessagingService).onMessageReceived(message.build())
        settle(4)
        val notification = notifications().last()
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView && !v.text.isNullOrEmpty()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(notification.contentView.apply(app, FrameLayout(app)))  // the service's own layout holds the words
        println("   [notification] ${texts.joinToString(" | ")}")
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps a map marker as osmdroid does on a touch: its click listener, else its default. */
    private fun tapMarker(arg: String) {
        val (map, index) = arg.split('=', limit = 2).let { view(it[0]) as org.osmdroid.views.MapView to it[1].toInt() }
        val marker = map.overlays.filterIsInstance<org.osmdroid.views.overlay.Marker>()[index]
        val listener = org.osmdroid.views.overlay.Marker::class.java.getDeclaredField("mOnMarkerClickListener")
            .apply { isAccessible = true }.get(marker) as org.osmdroid.views.overlay.Marker.OnMarkerClickListener?
        listener?.onMarkerClick(marker, map) ?: marker.showInfoWindow()
    }

    /** The top screen's dialog, if one shows (a closed screen's dialog no longer does). */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf {
        var owner = it.context
        while (owner is android.content.ContextWrapper && owner !is Activity) owner = owner.baseContext
        it.isShowing && owner === top
    }

    /** The screen: activity class, then each visible view with an id, and its text; a label without an id shows as its text. */
    private fun print() {
        val activity = top
        println("== ${activity.javaClass.name}")
        layOut(activity.window.decorView)
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id != View.NO_ID && v.id != 0) {
                val name = runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull()
                if (name != null && app.resources.getResourcePackageName(v.id) == app.packageName) {
                    val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
                    println("   $name (${v.javaClass.simpleName})" + (text?.let { ": $it" } ?: ""))
                }
            } else if (v is TextView && !v.text.isNullOrEmpty()) println("     (${v.javaClass.simpleName}): ${v.text}")
            if (v is org.osmdroid.views.MapView) overlays(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        dialog()?.let { println("   [dialog]"); layOut(it.window!!.decorView); walk(it.window!!.decorView) }
        org.robolectric.shadows.ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let {
            toast = it; println("   [toast] ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        }
    }

    /**
     * Measures, lays out and draws a window as a device does on its next frame, so lists filled after
     * the screen opened get their rows and a drawer that slid open shows; tall enough that the flat
     * placeholder layouts fit whole.
     */
    private fun layOut(decor: View) {
        val width = View.MeasureSpec.makeMeasureSpec(app.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        decor.measure(width, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        decor.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** A map's markers (index, title, position) and lines (points, ends), which are drawn, not views. */
    private fun overlays(map: org.osmdroid.views.MapView) {
        map.overlays.filterIsInstance<org.osmdroid.views.overlay.Marker>().forEachIndexed { i, m ->
            println("     marker $i: ${m.title ?: ""} @ ${m.position.latitude},${m.position.longitude}")
        }
        map.overlays.filterIsInstance<org.osmdroid.views.overlay.Polyline>().forEach { line ->
            println("     line: ${line.points.size} points, ${line.points.firstOrNull()} -> ${line.points.lastOrNull()}")
        }
    }
}
