package callbacks;

import android.location.Location;

/** Receives a device location fix. Also named LocationCallback2 under listeners., location., interfaces., app.callbacks., u4. */
public interface LocationCallback2 {
    void getLocation(Location location);
}
