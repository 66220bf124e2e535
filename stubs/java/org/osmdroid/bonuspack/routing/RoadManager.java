package org.osmdroid.bonuspack.routing;

import android.graphics.Color;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;

/** Stand-in for osmbonuspack's RoadManager (the library is not served). */
public abstract class RoadManager {

    /** Asks the route service for a road through the waypoints, in order. */
    public abstract Road getRoad(ArrayList<GeoPoint> waypoints);

    /** The road's shape as an osmdroid polyline. */
    public static Polyline buildRoadOverlay(Road road) {
        Polyline polyline = new Polyline();
        polyline.getOutlinePaint().setColor(Color.BLUE);
        polyline.getOutlinePaint().setStrokeWidth(10f);
        polyline.setPoints(road.mRouteHigh);
        return polyline;
    }
}
