/*
 * Looks up a place name with the platform Geocoder and hands the first match to a callback as a
 * LatLng. execute launches a coroutine on the main thread that logs, then switches to the IO
 * dispatcher for the lookup. It then returns to the main thread to report the result and cancel
 * the task's own Job. Because that Job is cancelled after the first run, each instance serves a
 * single lookup.
 */
package com.example.earthepisode.Constant

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class AddressToLatLngTask(private var mContext: Context, private var latLngAddress: String,private var callBack: LocationCallback) : CoroutineScope {
    interface LocationCallback {
        fun EarthEpisodeMaplatlngFetched(latLng: LatLng?)
        fun EarthEpisodeMapOnFailedLocationFetched()
    }
    private val tag = "RCoroutineTask:"
    private var job: Job

    init {

        job = Job()
    }

    fun execute(): Job{
       return launch {
            Log.d(tag, "execute:")
            onPreExecute()
            val result = doInBackground() // runs in background thread without blocking the Main Thread
            onPostExecute(result)
        }
    }

    private fun onPreExecute() {
        Log.d(tag, "onPreExecute: ")

    }

    /**
     * Asks for up to five matches but uses only the first. A missing Geocoder, no match or any
     * thrown exception leaves the result null; in that case the failure callback runs here on an
     * IO thread, and onPostExecute still passes null to the fetched callback.
     */
    private suspend fun doInBackground(): LatLng? = withContext(Dispatchers.IO) {
        Log.d(tag, "doInBackground: ")

        var latlng: LatLng? = null
        val geocoder = Geocoder(mContext)
        if (Geocoder.isPresent()) {
            try {
                val addresses: ArrayList<Address?> = geocoder.getFromLocationName(latLngAddress, 5) as ArrayList<Address?>
                if (addresses.size > 0) {
                    val address = addresses[0]!!
                    val latitude = address.latitude
                    val longitude = address.longitude
                    latlng = LatLng(latitude, longitude)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        if(latlng == null){
            callBack.EarthEpisodeMapOnFailedLocationFetched()
        }
        latlng
    }


    private fun onPostExecute(result: LatLng?) {
        Log.d(tag, "onPostExecute: Result: $result")
        callBack.EarthEpisodeMaplatlngFetched(result)
        cancel()
    }
    private fun cancel() {
        Log.d(tag, "cancel")
        job.cancel() // cancels the job
    }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

}
