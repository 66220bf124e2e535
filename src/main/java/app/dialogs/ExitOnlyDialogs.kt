/*
 * Shows a non-cancelable, untitled exit prompt over the given activity with two buttons: one
 * closes the activity and the rest of its affinity, the other only dismisses the prompt. Before
 * the dialog is shown, it logs an analytics journey event, sets an AdsSettings flag and passes the
 * dialog to the listener. Closing the activity also resets two AdsSettings flags.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import callbacks.ExitDialogDismissListener
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class ExitOnlyDialogs{

    fun showExitOnlyDialog(activity: Activity?, exitDialogDismissInterfaceClass: ExitDialogDismissListener){
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("ExitOnlyDialog", activity)
        AdsSettings.earthEpisodeNotShowAppOpenForExitOpenCase = true
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not dismiss it, so the two buttons are the only ways
        // out.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.exit_only_dialog)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val noThanks = dialog.findViewById<View>(R.id.exit_button) as AppCompatButton
        val cancel = dialog.findViewById<View>(R.id.cancel_button) as AppCompatButton



        // The listener receives the dialog before show() is called.
        exitDialogDismissInterfaceClass.getExitDialogDismissState(dialog)


        noThanks.setOnClickListener { closeActivity(activity, it) }
        cancel.setOnClickListener { dismissDialog(dialog, it) }
        try {
            dialog.show()
        } catch (e: Exception) {
            Log.e("checkthedialog", "showDialog: ${e.message}")
        }
    }

    companion object {
        fun dismissDialog(dialog: Dialog,view: View) {
            dialog.dismiss()
        }

        fun closeActivity(activity: Activity,view: View) {
            activity.finish()
            // finishAffinity() also finishes the activities below this one in the current task
            // that share its affinity.
            activity.finishAffinity()
            AdsSettings.earthEpisodeNotShowInterstitialFirstTime = false
            AdsSettings.onlyRequestOneTime = false
        }
    }
}
