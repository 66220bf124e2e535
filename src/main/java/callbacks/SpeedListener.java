package callbacks;

import android.location.Location;

/** Receives each location update for the speedometer. Also named SpeedCallback. */
public interface SpeedListener {
    void get_Speed(Location location);
}
