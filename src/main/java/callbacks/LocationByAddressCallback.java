package callbacks;

import com.google.android.gms.maps.model.LatLng;

/** Receives the coordinates found for an address. Also named AddressInterfaceClass, AddressResultListener, AddressLocationListener, LocationAddressCallback, LocationCallback (where it carries getLocationByAddress). */
public interface LocationByAddressCallback {
    void getLocationByAddress(LatLng latLng);
}
