/*
 * Location helpers built on the platform Geocoder and the Play Services fused location provider.
 * One method turns two place names into coordinates by taking the first geocoder match for each.
 * Another gives a single fix through LocationCallback2, using the cached last location or, if
 * there is none, one fresh high-accuracy request. A third streams fixes to a SpeedListener, and
 * the static speedLocationCallback holds that stream so repeated calls replace it instead of
 * stacking up.
 */
package com.example.earthepisode.Constant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import callbacks.GetRouteBetweenLocationsInterfaceClass;
import callbacks.LocationCallback2;
import callbacks.SpeedListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class LocationUtils {

    /**
     * Holds the one speed-update subscription that is live across calls. get_speed_from_gps swaps
     * it out, and it is set to null when its activity ends.
     */
    private static LocationCallback speedLocationCallback;

    public static void getRouteBetweenLocations(Context context, GetRouteBetweenLocationsInterfaceClass interfacesClass, String Source, String destination) {

        Geocoder geocoder = new Geocoder(context);

        try {
            // Asks for up to five candidates per name, but only index 0 of each list is read
            // below.
            List<Address> addressesSource = geocoder.getFromLocationName(Source, 5);
            List<Address> addressesDestination = geocoder.getFromLocationName(destination, 5);

            // Only a null source list is rejected. An empty list, or a null or empty destination
            // list, throws at get(0) and ends up as the "Error..." toast in the catch.
            if (addressesSource == null) {
                Toast.makeText(context, "Enter Valid Address", Toast.LENGTH_SHORT).show();
                return;
            }


            // The provider string is only a label here; only latitude and longitude are set.
            Location location1 = new Location("network");

            location1.setLatitude(addressesSource.get(0).getLatitude());
            location1.setLongitude(addressesSource.get(0).getLongitude());


            Location location2 = new Location("network");

            location2.setLatitude(addressesDestination.get(0).getLatitude());
            location2.setLongitude(addressesDestination.get(0).getLongitude());

        } catch (Exception e) {
            // Also catches the IOException the Geocoder throws when its lookup service cannot be
            // reached.
            Toast.makeText(context, "Error..." + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Lint is suppressed, so callers must already hold location permission before calling this.
     */
    @SuppressLint("MissingPermission")
    public static void get_current_location(Activity activity, LocationCallback2 interfacesClass) {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);

        // The result can be null when the device has no cached fix, for example right after
        // location was turned on.
        Task<Location> last_Location = fusedLocationProviderClient.getLastLocation();
        last_Location.addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                try {

                    // getResult throws if the task failed. That exception is only logged below, so
                    // interfacesClass gets no call in that case.
                    Location location = task.getResult();
                    if (location != null) {

                        interfacesClass.getLocation(location);
                    } else {
                        // No cached location: request a single fresh update
                        LocationRequest locationRequest = new LocationRequest();
                        locationRequest.setInterval(10000);
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        locationRequest.setFastestInterval(5000);
                        // One update is allowed, so the provider ends the request after the first
                        // fix and the callback needs no removal.
                        locationRequest.setNumUpdates(1);

                        LocationCallback locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                // A result can hold a batch of fixes; only the most recent one is
                                // forwarded.
                                Location locations = locationResult.getLastLocation();
                                interfacesClass.getLocation(locations);
                            }
                        };


                        // Updates arrive on the looper of the current thread. Task listeners
                        // without an executor run on the main thread, so that is where they
                        // arrive.
                        fusedLocationProviderClient.requestLocationUpdates(
                                locationRequest,
                                locationCallback,
                                Looper.myLooper());
                    }
                } catch (Exception e) {
                    Log.d("gdhdhdhd", "onComplete: " + e);
                }

            }
        });


        last_Location.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {

            }

        });
    }

    /**
     * The same permission precondition applies as for get_current_location.
     */
    @SuppressLint("MissingPermission")
    public static void get_speed_from_gps(Activity activity, SpeedListener speedoMeterInterface) {

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);

        Task<Location> last_Location = fusedLocationProviderClient.getLastLocation();
        // The last-location value is never read; completing the task only triggers the continuous
        // request.
        last_Location.addOnCompleteListener(new OnCompleteListener<Location>() {

            @Override
            public void onComplete(Task<Location> task) {

                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(10000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setFastestInterval(5000);
                // At 5–10 s between fixes, 10000 updates last for many hours. In practice the
                // stream ends through the activity check or a newer call.
                locationRequest.setNumUpdates(10000);

                LocationCallback locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // Unsubscribes once the activity is going away, so fixes stop going to a
                        // dead screen. The static field is cleared only if it still points to this
                        // callback, because a later call may already have replaced it.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            fusedLocationProviderClient.removeLocationUpdates(this);
                            if (speedLocationCallback == this) {
                                speedLocationCallback = null;
                            }
                            return;
                        }
                        Location location = locationResult.getLastLocation();
                        speedoMeterInterface.get_Speed(location);
                    }
                };

                // Removing the previous stream first keeps at most one speed subscription active.
                if (speedLocationCallback != null) {
                    fusedLocationProviderClient.removeLocationUpdates(speedLocationCallback);
                }
                speedLocationCallback = locationCallback;
                fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.myLooper());
            }
        });

        last_Location.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // If getLastLocation fails, the user sees only this toast and no updates are
                // requested.
                Toast.makeText(activity, "Please try again" + e, Toast.LENGTH_SHORT).show();
            }

        });
    }

}
