package callbacks;

/** Receives each new compass heading in degrees. Also named CompassCallback. */
public interface CompassListener {
    void onNewAzimuth(float azimuth);
}
