/*
 * Stand-in for Google Play services fused location (play-services-location). The real client binds
 * to the Google Play services app, which is absent under Robolectric and on a plain device image, so
 * it never delivers a location there. This plain replacement keeps the members the app calls and
 * hands on to android.location.LocationManager (GPS and network providers), which Robolectric's
 * ShadowLocationManager feeds. Results come back as play-services-tasks Tasks.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    /** The newest location, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
