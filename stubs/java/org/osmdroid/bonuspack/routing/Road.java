package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

/**
 * Stand-in for osmbonuspack's Road (the library is not served): the route's steps, its shape, its
 * length in km and its duration in seconds.
 */
public class Road {
    public ArrayList<RoadNode> mNodes = new ArrayList<>();
    public ArrayList<GeoPoint> mRouteHigh = new ArrayList<>();
    public double mLength;
    public double mDuration;
}
