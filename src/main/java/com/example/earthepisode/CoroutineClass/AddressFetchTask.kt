/*
 * Turns a latitude/longitude pair into a one-line address off the main thread and passes it to an
 * AddressCallback. execute runs on Main, doInBackground moves the Geocoder call to IO, and
 * onPostExecute delivers the text and cancels the job, which ends the instance.
 */
package com.example.earthepisode.CoroutineClass

import android.content.Context
import android.location.Geocoder
import android.util.Log
import callbacks.AddressCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class AddressFetchTask(var context: Context, var latLngInterfaceClass: AddressCallback, var lat: Double, var lng: Double) : CoroutineScope{

    private var job: Job = Job()

    suspend fun doInBackground(): String{
        return withContext(Dispatchers.IO) {
            Log.d("ssss","doInBackground: ")
            var addr: String?
            val geocoder = Geocoder(context)

            try {
                // Up to five matches are requested, but only the first address line is used; an
                // empty list makes list[0] throw, and the catch below handles it.
                val list = geocoder.getFromLocation(lat, lng, 5)!!
                addr = list[0].getAddressLine(0)

            } catch (e: Exception) {
                addr = "Not Found"
                Log.d("pppp","doInBackground: ")
            }

            addr!!
        }
    }

    fun execute() = launch{
        Log.d("ssss","execute: ")
        var s = doInBackground()
        onPostExecute(s)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main +job

    fun onCancel(){
        job.cancel()
    }

    fun onPostExecute(adres: String){
        Log.d("ssss","onPostExecute: ")
        latLngInterfaceClass.getAddressByLatLng(adres)
        onCancel()
    }

}
