package com.example.earthepisode.Constant

import android.content.Context
import android.location.Geocoder
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The reverse of [AddressToLatLngTask]: finds the address line of a LatLng with the Geocoder and
 * reports it on the main thread, or reports the failure when there is none.
 */
class LocationFetchTask(private val mContext: Context, private val latLng: LatLng, private val listener: LocationFetchListener) : CoroutineScope {
    interface LocationFetchListener {
        fun EarthEpisodeMapLocationFetched(returningLocation: String?)
        fun EarthEpisodeMaponFailedLocationFetched()
    }

    private val job = Job()

    fun execute(): Job = launch {
        val location = withContext(Dispatchers.IO) {
            try {
                Geocoder(mContext).getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()?.getAddressLine(0)
            } catch (ex: Exception) {
                Log.d("LocationFetchTask", "doInBackground: ${ex.message}")
                null
            }
        }
        if (location == null) listener.EarthEpisodeMaponFailedLocationFetched()
        else listener.EarthEpisodeMapLocationFetched(location)
        job.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
