/*
 * Unlike osmbonuspack, which also sets a status, legs and a bounding box on the road, this fills
 * only its nodes, shape, length and duration.
 */
package org.osmdroid.bonuspack.routing;

import android.content.Context;
import android.util.Log;

import com.example.earthepisode.RetrofitClasses.RetrofitClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for osmbonuspack's OSRMRoadManager (the library is not served). Asks an OSRM-style
 * route service (/route/v1/driving/lng,lat;lng,lat with steps and GeoJSON geometry) over HTTP
 * through RetrofitClient.httpClient, so the local-server setting redirects it, and turns the answer
 * into a {@link Road}. A failed request gives an empty road.
 *
 * Maneuver types (indexes of R.array.direction_icons): 0 unknown, 1 straight, 2 slight left,
 * 3 left, 4 sharp left, 5 slight right, 6 right, 7 sharp right, 8 u-turn, 9 roundabout,
 * 10 depart, 11 arrive.
 */
public class OSRMRoadManager extends RoadManager {
    static final String SERVICE = "https://router.project-osrm.org/route/v1/driving/";

    public OSRMRoadManager(Context context) {
    }

    @Override
    public Road getRoad(ArrayList<GeoPoint> waypoints) {
        StringBuilder url = new StringBuilder(SERVICE);
        for (int i = 0; i < waypoints.size(); i++) {
            GeoPoint p = waypoints.get(i);
            if (i > 0) url.append(';');
            url.append(String.format(Locale.US, "%.6f,%.6f", p.getLongitude(), p.getLatitude()));
        }
        url.append("?overview=full&steps=true&geometries=geojson");
        // On any failure this road stays empty, with no status and no shape, whereas osmbonuspack
        // returns a straight line through the waypoints marked as a technical issue.
        Road road = new Road();
        Request request = new Request.Builder().url(url.toString()).build();
        try (Response response = RetrofitClient.getHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            if (!"Ok".equals(json.optString("code"))) return road;
            JSONObject route = json.getJSONArray("routes").getJSONObject(0);
            road.mLength = route.getDouble("distance") / 1000;
            road.mDuration = route.getDouble("duration");
            road.mRouteHigh.addAll(points(route.getJSONObject("geometry")));
            JSONArray legs = route.getJSONArray("legs");
            for (int l = 0; l < legs.length(); l++) {
                JSONArray steps = legs.getJSONObject(l).getJSONArray("steps");
                for (int s = 0; s < steps.length(); s++) {
                    JSONObject step = steps.getJSONObject(s);
                    JSONObject maneuver = step.getJSONObject("maneuver");
                    JSONArray at = maneuver.getJSONArray("location");
                    RoadNode node = new RoadNode();
                    node.mLocation = new GeoPoint(at.getDouble(1), at.getDouble(0));
                    node.mManeuverType = maneuverType(maneuver.optString("type"), maneuver.optString("modifier"));
                    // Instructions are fixed English texts, where osmbonuspack builds localized
                    // ones.
                    node.mInstructions = instruction(node.mManeuverType, step.optString("name"));
                    node.mLength = step.getDouble("distance") / 1000;
                    node.mDuration = step.getDouble("duration");
                    road.mNodes.add(node);
                }
            }
        } catch (Exception e) {
            Log.e("OSRMRoadManager", "getRoad: " + e.getMessage());
        }
        return road;
    }

    private static ArrayList<GeoPoint> points(JSONObject geometry) throws Exception {
        ArrayList<GeoPoint> points = new ArrayList<>();
        JSONArray coordinates = geometry.getJSONArray("coordinates");
        for (int i = 0; i < coordinates.length(); i++) {
            JSONArray c = coordinates.getJSONArray(i);
            points.add(new GeoPoint(c.getDouble(1), c.getDouble(0)));
        }
        return points;
    }

    static int maneuverType(String type, String modifier) {
        switch (type) {
            case "depart": return 10;
            case "arrive": return 11;
            case "roundabout": case "rotary": return 9;
        }
        switch (modifier) {
            case "straight": return 1;
            case "slight left": return 2;
            case "left": return 3;
            case "sharp left": return 4;
            case "slight right": return 5;
            case "right": return 6;
            case "sharp right": return 7;
            case "uturn": return 8;
            default: return 0;
        }
    }

    private static final String[] ACTIONS = {"Continue", "Go straight", "Keep slightly left",
            "Turn left", "Turn sharp left", "Keep slightly right", "Turn right", "Turn sharp right",
            "Make a U-turn", "Take the roundabout", "Head", "You have arrived"};

    private static String instruction(int maneuverType, String name) {
        String action = ACTIONS[maneuverType];
        if (maneuverType == 11 || name.isEmpty()) return action;
        return action + " on " + name;
    }
}
