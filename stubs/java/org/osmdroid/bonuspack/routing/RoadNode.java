package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

/**
 * Stand-in for osmbonuspack's RoadNode (the library is not served): one step of a {@link Road}.
 * mManeuverType indexes the app's R.array.direction_icons (see {@link OSRMRoadManager}).
 */
public class RoadNode {
    public GeoPoint mLocation;
    public String mInstructions;
    public int mManeuverType;
    /** Length of the step in km. */
    public double mLength;
    /** Duration of the step in seconds. */
    public double mDuration;
}
