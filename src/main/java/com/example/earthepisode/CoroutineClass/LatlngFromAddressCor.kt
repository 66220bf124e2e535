/*
 * Geocodes a destination name to a LatLng on an IO thread and hands it to a
 * LocationByAddressCallback on Main. execute, doInbackground and onPostexecute run in that order
 * under one job, and delivering the result cancels that job, so each instance is used once.
 */
package com.example.earthepisode.CoroutineClass

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import callbacks.LocationByAddressCallback
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class LatlngFromAddressCor(var context: Context, val destination : String, var current_latitude : Double , var current_longitude: Double
                           , val addressInterfaceClass : LocationByAddressCallback
) : CoroutineScope{

    private var job: Job = Job()

  suspend fun doInbackground(): LatLng{
return withContext(Dispatchers.IO){
  val geoCoder = Geocoder(context)
  // Stays (0.0, 0.0) when no Geocoder is present, when the lookup throws, or when the first match
  // is null.
  var destinationLatLng = LatLng(0.0, 0.0)
    if (Geocoder.isPresent()) {
        try {

            // A result that is not an ArrayList makes this cast throw, and the catch leaves the
            // (0.0, 0.0) default in place.
            val addressList = geoCoder.getFromLocationName(destination, 5) as ArrayList<Address?>

            // use the first match, else fall back to the current position
            if (addressList.size > 0) {
                val address = addressList[0]
                if (address != null) {
                    destinationLatLng = LatLng(address.latitude, address.longitude)
                }
            } else {
                // The fallback needs both coordinates to be nonzero: with an empty match list and
                // a current position of (0.0, 12.5), the result stays (0.0, 0.0).
                if (current_latitude != 0.0 && current_longitude != 0.0){
                    destinationLatLng = LatLng(current_latitude, current_longitude)
                }
            }
        }
        catch (e: Exception){
            Log.e("fsdss", "doInbackground: " + e.message )
        }
    }

    destinationLatLng
}
    }
     fun onCancel(){
        job.cancel()
    }

    fun onPostexecute(destinationLatLng : LatLng?){
        addressInterfaceClass.getLocationByAddress(destinationLatLng)
        onCancel()
    }

    fun execute() = launch{
        val destinationLatLng = doInbackground()
        onPostexecute(destinationLatLng)


    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
