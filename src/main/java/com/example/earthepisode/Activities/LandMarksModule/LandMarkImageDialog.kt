/*
 * Shows a dialog that the user cannot cancel. It holds a landmark's description and an image
 * slider that cycles on its own, built from two image ids. Each id becomes a Drive download URL in
 * the list that was given to the slider adapter when it was created, so the adapter sees both
 * entries once the slider is attached. Back presses cannot close it, so only the close icon
 * dismisses it.
 */
package com.example.earthepisode.Activities.LandMarksModule

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.example.earthepisode.Adapters.EarthDistance.LandmarkSliderAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.Models.EarthDistance.LandMarks.LandMarkImage
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import com.smarteist.autoimageslider.SliderView

class LandMarkImageDialog {

    fun showDialog(activity: Activity?, textDescription: String, imageUrl1: String, imageUrl2: String) {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("LandMark_Image_Dialog",activity)
        val landMarkImages: MutableList<LandMarkImage> = ArrayList()

        // activity must not be null; a null throws here, after the analytics event has already
        // been logged.
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(false)

        dialog.setContentView(R.layout.landmark_image_dialog)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val landMarksImage = LandmarkSliderAdapter(activity,landMarkImages)

        val cancelBtn: ImageView = dialog.findViewById(R.id.cancelLandmarkDialog)
        val description: TextView = dialog.findViewById(R.id.description)
        val landmarkImages: SliderView = dialog.findViewById(R.id.landmarksImages)


        description.text = textDescription


        // The ids are inserted as given, with no encoding or check, and both are always added, so
        // the slider holds exactly two items.
        val getImage1 = "https://drive.google.com/uc?export=download&id=$imageUrl1"
        landMarkImages.add(LandMarkImage(getImage1))

        val getImage2 = "https://drive.google.com/uc?export=download&id=$imageUrl2"
        landMarkImages.add(LandMarkImage(getImage2))


        //Normal slider initialization

        landmarkImages.autoCycleDirection = SliderView.LAYOUT_DIRECTION_LTR
        landmarkImages.setSliderAdapter(landMarksImage)
        landmarkImages.scrollTimeInSec = 3
        landmarkImages.isAutoCycle = true
        landmarkImages.startAutoCycle()



        cancelBtn.setOnClickListener {

            dialog.dismiss()

        }

        dialog.show()
    }
}
