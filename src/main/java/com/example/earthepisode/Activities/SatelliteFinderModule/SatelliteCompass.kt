/*
 * Registers for the orientation sensor and forwards the first value of each reading, the azimuth
 * in degrees, to the single CompassListener set. start and Stop handle the sensor registration;
 * setListener and drestroyListener attach and detach the receiver separately.
 */
package com.example.earthepisode.Activities.SatelliteFinderModule

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import callbacks.CompassListener

/** The device heading (degrees from north, from the orientation sensor) handed to one listener. */
class SatelliteCompass(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: CompassListener? = null

    fun start(context: Context) {
        // A device without this sensor returns null, so nothing is registered and no heading is
        // delivered.
        sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun Stop() = sensorManager.unregisterListener(this)

    fun setListener(compassListener: CompassListener?) {
        listener = compassListener
    }

    fun drestroyListener(compassListener: CompassListener?) {
        // Clears only when the same instance is passed, so an older caller cannot detach a
        // listener set after it.
        if (listener === compassListener) listener = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        listener?.onNewAzimuth(event.values[0])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
