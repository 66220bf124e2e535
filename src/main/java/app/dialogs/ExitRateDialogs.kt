/*
 * Shows a non-cancelable exit prompt that also asks for a star rating, then routes the user by
 * that rating. The rating bar's value is copied into a local variable, and the change listener
 * keeps that variable current. The rate button reads it to choose between opening the store URI
 * from resources and composing a feedback email through sendEmail. The no-thanks text finishes the
 * activity and its affinity, while cancel only dismisses. Before the dialog is shown, it logs an
 * analytics event, sets an AdsSettings flag and hands the dialog to the listener.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import callbacks.ExitDialogDismissListener
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class ExitRateDialogs{

    companion object {
        fun dismissDialog(dialog: Dialog,view:View) {
         dialog.dismiss()
        }
        fun closeActivity(activity: Activity,view: View) {
             activity.finish()
             activity.finishAffinity()
             AdsSettings.earthEpisodeNotShowInterstitialFirstTime = false
             AdsSettings.onlyRequestOneTime = false
        }
    }

    fun showExitAndRateUsDialog(activity: Activity?, exitDialogDismissInterfaceClass: ExitDialogDismissListener){
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("ExitAndRateUsDialog", activity)
        AdsSettings.earthEpisodeNotShowAppOpenForExitOpenCase = true
        val dialogSecond = Dialog(activity!!)
        dialogSecond.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogSecond.setCancelable(false)
        dialogSecond.setContentView(R.layout.exit_and_rate_us_dialog)
        val window = dialogSecond.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val noThanks = dialogSecond.findViewById<View>(R.id.no_thanks) as TextView
        val cancel = dialogSecond.findViewById<View>(R.id.cancel) as TextView
        val rateUsExit = dialogSecond.findViewById<View>(R.id.rate_us_exit) as AppCompatButton
        val rating = dialogSecond.findViewById<View>(R.id.rating) as RatingBar


        exitDialogDismissInterfaceClass.getExitDialogDismissState(dialogSecond)

        // Starts from the bar's initial value, so tapping the rate button without touching the
        // stars uses that value.
        var getRating = rating.rating
        rating.setOnRatingBarChangeListener { ratingBar, _, _ ->
            getRating = ratingBar.rating
        }

        rateUsExit.setOnClickListener {
            // Both flags are set and the dialog is dismissed whatever the rating, before either
            // route starts.
            AdsSettings.earthEpisodeNotShowAppOpenForExitAndRatingCaseAndPrivacyCase = true
            AdsSettings.earthEpisodeDecideToShowDialog = true
            dialogSecond.dismiss()
            // Ratings of 3.5 and above open the store link, so 3.5 or 4.0 go to the store while
            // 3.0 goes to the email path.
            if (getRating >= 3.5) {
                try {
                    val goToMarket = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.rate_app))
                    )
                    activity.startActivity(goToMarket)
                } catch (e: java.lang.Exception) {
                }
            } else {
                sendEmail(activity, getRating)
            }
        }
        noThanks.setOnClickListener { closeActivity(activity, it) }
        cancel.setOnClickListener { dismissDialog(dialogSecond, it) }
        try {
            dialogSecond.show()
        } catch (e: Exception) {
            Log.e("checkthedialog", "showDialog: ${e.message}")
        }
    }

    /**
     * The ACTION_SENDTO selector with a bare mailto: URI limits the chooser to mail apps, while
     * the ACTION_SEND intent carries the recipient, the subject and the rating as text, for
     * example "Rating: 2.5".
     */
    fun sendEmail(context: Context, rating: Float) {
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:")

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("feedback@apps.example")
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Rating Live Earth Map")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Rating: $rating")
        emailIntent.selector = selectorIntent
        context.startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }
}
