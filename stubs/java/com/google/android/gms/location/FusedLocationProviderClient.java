/*
 * Stand-in for Google Play services fused location (play-services-location). The real client binds
 * to the Google Play services app, which is absent under Robolectric and on a plain device image, so
 * it never delivers a location there. This plain replacement keeps the members the app calls and
 * hands on to android.location.LocationManager (GPS and network providers), which Robolectric's
 * ShadowLocationManager feeds. Results come back as play-services-tasks Tasks.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known location of the GPS and network providers; null when neither has one. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : providers()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Listens on every enabled provider, at most once per fastest interval, and hands each location
     * to the callback on the looper (the main looper when null) until numUpdates have arrived.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        final int[] left = {request.getNumUpdates()};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (left[0] <= 0) {
                    return;
                }
                if (--left[0] == 0) {
                    removeLocationUpdates(callback);
                }
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        try {
            for (String provider : providers()) {
                locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener,
                        looper != null ? looper : Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private List<String> providers() {
        List<String> found = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider)) {
                found.add(provider);
            }
        }
        return found;
    }
}
