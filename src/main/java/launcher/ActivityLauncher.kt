package launcher

import android.app.Activity
import android.content.Intent

/** Opens a screen with one string extra. */
object ActivityLauncher {
    @JvmStatic
    fun launch(activity: Activity, screen: Class<*>, key: String, value: String) {
        activity.startActivity(Intent(activity, screen).putExtra(key, value))
    }
}
