package callbacks;

/** Receives the address found for a latitude/longitude. Also named LatLngInterfaceClass, AddressListener, LocationCallback (where it carries getAddressByLatLng). */
public interface AddressCallback {
    void getAddressByLatLng(String address);
}
