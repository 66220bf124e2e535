/*
 * Stand-in for Google Play services fused location (play-services-location). The real client binds
 * to the Google Play services app, which is absent under Robolectric and on a plain device image, so
 * it never delivers a location there. This plain replacement keeps the members the app calls and
 * hands on to android.location.LocationManager (GPS and network providers), which Robolectric's
 * ShadowLocationManager feeds. Results come back as play-services-tasks Tasks.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
