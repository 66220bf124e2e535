package com.example.earthepisode.Constant

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast

/**
 * Screens register this for connectivity changes; it tells the user when the connection is lost.
 * [isConnected] is the check the screens and helpers ask before a network call.
 */
class InternetCheckClass : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (!isConnected(context)) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmStatic
        fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
