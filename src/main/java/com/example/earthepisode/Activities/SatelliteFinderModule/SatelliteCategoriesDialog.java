/*
 * Dialog that lists a caller-supplied set of satellites in a vertical RecyclerView through a
 * SatelliteAdapter. The constructor only stores the context and the list. The views, the adapter
 * and an analytics event are all created in onCreate, which the platform runs once when the dialog
 * is first created.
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
import com.example.earthepisode.Adapters.SatelliteFinder.SatelliteAdapter;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

import models.Satellite;

public final class SatelliteCategoriesDialog extends Dialog {
    Context ctx;
    SatelliteAdapter adapter;
    RecyclerView recyclerView;
    List<Satellite> values;

    /**
     * The list is kept by reference and only read in onCreate, so changes the caller makes before
     * the dialog is first shown are what the adapter receives.
     */
    public SatelliteCategoriesDialog(Context ctx, List<Satellite> values) {
        super(ctx);
        this.ctx = ctx;
        this.values = values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // requestFeature must run before setContentView, or the platform throws once content has
        // been added. The transparent window background removes the default dialog backdrop, so
        // only the inflated layout draws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_satellite_categories);
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Satellite_Category_Find_Dialog",ctx);
        recyclerView=findViewById(R.id.category_recycler);
        // Orientation 1 is RecyclerView's vertical constant; false keeps items in normal, not
        // reversed, order.
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, 1, false));
        adapter=new SatelliteAdapter(ctx,values);
        recyclerView.setAdapter(adapter);
    }
}
