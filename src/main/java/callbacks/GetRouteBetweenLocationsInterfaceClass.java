package callbacks;

import android.location.Location;

/** Receives a geocoded route point; type tells which end of the route it is. Also named GeocoderListener. */
public interface GetRouteBetweenLocationsInterfaceClass {
    void getRouteBetweenTwoLocations(Location location, int type);
}
