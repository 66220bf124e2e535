/*
 * Dialog showing a fixed catalogue of satellite categories, each a display name paired with a
 * numeric id, in a vertical RecyclerView through a SatelliteCategoryAdapter. Unlike the satellites
 * dialog, it takes no data from the caller. The catalogue is built inside onCreate, after the
 * window is configured and the layout is inflated. It logs its own analytics name, so the two
 * dialogs can be told apart in the user-journey events.
 */
package com.example.earthepisode.Activities.SatelliteFinderModule;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.earthepisode.AdsClasses.JourneyAnalytics;
import com.example.earthepisode.Adapters.SatelliteFinder.SatelliteCategoryAdapter;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.ArrayList;

import models.SatelliteCategory;

public final class SatelliteNamesDialog extends Dialog {
    Context ctx;
    SatelliteCategoryAdapter adapter;
    RecyclerView recyclerView;

    public SatelliteNamesDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // As in the categories dialog, the no-title feature has to be requested before the content
        // view is set, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_satellite_names);
        // Dialog.onCreate runs once per instance, so dismissing and showing the same dialog again
        // does not log a second event.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Satellite_Find_Dialog",ctx);
        // The lookup must come after setContentView; before it, findViewById finds no view and the
        // next line would fail on null.
        recyclerView=findViewById(R.id.category_recycler);
        // 1 selects vertical orientation and false leaves item order unreversed, matching the
        // categories dialog.
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, 1, false));

        // Category names with their numeric ids
        ArrayList<SatelliteCategory> list = new ArrayList<>();
        // The 46 entries are appended in name order, ignoring case. Their ids are all distinct and
        // run from 1 to 53 with gaps, and they do not follow list position. For example, the first
        // entry, Amateur radio, carries 18 and the third, Brightest, carries 1. An id therefore
        // cannot be derived from position, and a new entry belongs at its alphabetical place with
        // its own id.
        list.add(new SatelliteCategory("Amateur radio", 18));
        list.add(new SatelliteCategory("Beidou Navigation System", 35));
        list.add(new SatelliteCategory("Brightest", 1));
        list.add(new SatelliteCategory("CubeSats", 32));
        list.add(new SatelliteCategory("Disaster monitoring", 8));
        list.add(new SatelliteCategory("Earth resources", 6));
        list.add(new SatelliteCategory("Engineering", 28));
        list.add(new SatelliteCategory("Experimental", 19));
        list.add(new SatelliteCategory("Flock", 48));
        list.add(new SatelliteCategory("Galileo", 22));
        list.add(new SatelliteCategory("Geodetic", 27));
        list.add(new SatelliteCategory("Geostationary", 10));
        list.add(new SatelliteCategory("Global Positioning System (GPS) Constellation", 50));
        list.add(new SatelliteCategory("Global Positioning System (GPS) Operational", 20));
        list.add(new SatelliteCategory("Globalstar", 17));
        list.add(new SatelliteCategory("Glonass Constellation", 51));
        list.add(new SatelliteCategory("Glonass Operational", 21));
        list.add(new SatelliteCategory("GOES", 5));
        list.add(new SatelliteCategory("Gorizont", 12));
        list.add(new SatelliteCategory("Intelsat", 11));
        list.add(new SatelliteCategory("Iridium", 15));
        list.add(new SatelliteCategory("IRNSS", 46));
        list.add(new SatelliteCategory("Lemur", 49));
        list.add(new SatelliteCategory("Military", 30));
        list.add(new SatelliteCategory("Molniya", 14));
        list.add(new SatelliteCategory("Navy Navigation Satellite System", 24));
        list.add(new SatelliteCategory("NOAA", 4));
        list.add(new SatelliteCategory("O3B Networks", 43));
        list.add(new SatelliteCategory("OneWeb", 53));
        list.add(new SatelliteCategory("Orbcomm", 16));
        list.add(new SatelliteCategory("Parus", 38));
        list.add(new SatelliteCategory("Radar Calibration", 31));
        list.add(new SatelliteCategory("Raduga", 13));
        list.add(new SatelliteCategory("Satellite-Based Augmentation System", 23));
        list.add(new SatelliteCategory("Search & rescue", 7));
        list.add(new SatelliteCategory("Space & Earth Science", 26));
        list.add(new SatelliteCategory("Starlink", 52));
        list.add(new SatelliteCategory("Strela", 39));
        list.add(new SatelliteCategory("Tracking and Data Relay Satellite System", 9));
        list.add(new SatelliteCategory("Tselina", 44));
        list.add(new SatelliteCategory("Tsiklon", 41));
        list.add(new SatelliteCategory("TV", 34));
        list.add(new SatelliteCategory("Weather", 3));
        list.add(new SatelliteCategory("Westford Needles", 37));
        list.add(new SatelliteCategory("XM and Sirius", 33));
        list.add(new SatelliteCategory("Yaogan", 36));
        // The list is a local variable, so after onCreate returns the dialog reaches the catalogue
        // only through the adapter field.
        adapter=new SatelliteCategoryAdapter(ctx,list);
        recyclerView.setAdapter(adapter);
    }
}
