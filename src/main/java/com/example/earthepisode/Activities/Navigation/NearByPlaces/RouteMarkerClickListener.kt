/*
 * Starts navigation from the user's position to a tapped place marker, or shows a toast when
 * either end is missing.
 */
package com.example.earthepisode.Activities.Navigation.NearByPlaces

import android.content.Intent
import android.widget.Toast
import com.example.earthepisode.Activities.Navigation.CompleteNavigate.NavigationActivityOSM
import org.osmdroid.views.MapView
import pe.e_2

/**
 * QuickNavigation creates one instance per place marker, holding the origin captured at that
 * moment and the activity used to start the next screen.
 */
internal class RouteMarkerClickListener(currentLat: Double,currentLng: Double, navigation: QuickNavigation  ) :
    e_2.a_2 {

    val currentLat = currentLat
    val currentLong = currentLng
    val navigation = navigation
    override fun onMarkerClick(marker: e_2?, view: MapView?): Boolean {

        // Both origin coordinates must be non-zero, and so must the marker's h.b and h.a, which
        // are sent as the destination.
        if (currentLat != 0.0 && currentLong != 0.0){

            if (marker!!.h.b != 0.0 && marker.h.a != 0.0){
                val intent = Intent(navigation,NavigationActivityOSM::class.java)
                intent.putExtra("originLat",currentLat)

                intent.putExtra("originLng",currentLong)
                intent.putExtra("destinationLat", marker.h.b)
                intent.putExtra("destinationLng",  marker.h.a)
                intent.putExtra("ActivityType","QuickNavigation")

                navigation.startActivity(intent)
                return true
            }


        }
        // Reached when any coordinate is 0.0; the tap is still reported as handled by returning
        // true.
        Toast.makeText(navigation,"Location is missing",Toast.LENGTH_SHORT).show()

        return true
    }

}
