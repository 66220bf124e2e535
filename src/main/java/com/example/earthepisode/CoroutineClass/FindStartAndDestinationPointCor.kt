/*
 * Geocodes a place name to a Location and passes it, along with the caller's type value, to a
 * route callback. execute launches on Main, doInBackground runs the Geocoder on IO, and
 * onPostExecute delivers the result and cancels the job that forms the scope's context, so one
 * instance handles one lookup. When no place is found, no callback is made.
 */
package com.example.earthepisode.CoroutineClass

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.util.Log
import callbacks.GetRouteBetweenLocationsInterfaceClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class FindStartAndDestinationPointCor(
    var context : Context,
    var getRouteBetweenLocationsInterfaceClass : GetRouteBetweenLocationsInterfaceClass,
    var placeName : String,
    val type: Int
) : CoroutineScope{
    private var job: Job = Job()


    suspend fun doInBackground() : Location{
      return withContext(Dispatchers.IO){
          var location : Location? = null
          val geoCoder = Geocoder(context)
          try {
              val list: List<Address?> = geoCoder.getFromLocationName(placeName, 5)!!
              // Created only when there is a result, so an empty result list leaves location null.
              if (list.isNotEmpty()) {
                  location = Location(LocationManager.NETWORK_PROVIDER)
                  location.latitude=list[0]!!.latitude
                  location.longitude=list[0]!!.longitude
              }

          } catch (e: Exception) {
              Log.d("ppppppp","doInBackground : ${e.message}")
          }

          // A failed or empty lookup leaves location null, so this throws NullPointerException,
          // which execute catches.
          location!!
      }
    }

    fun execute () = launch{

        // Catching only NullPointerException here means the not-found case cancels the job and
        // returns without calling the callback.
        var location = try {
            doInBackground()
        } catch (e: NullPointerException) {
            Log.d("ppppppp","execute : no location for $placeName")
            onCancel()
            return@launch
        }

        onPostExecute(location)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    fun onCancel(){
        job.cancel()
    }

    fun onPostExecute(location: Location?){
        getRouteBetweenLocationsInterfaceClass.getRouteBetweenTwoLocations(location!!,type)
        onCancel()
    }
}
