/*
 * Dashboard click listener that sends each click and its view to one of two static MainActivity
 * handlers, picked by the kind set at construction.
 */
package com.example.earthepisode.Activities.DashBoard;

import android.view.View;

public final class DashboardTileClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DashboardTileClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        MainActivity activity = this.activity;
        // Kind 0 calls the planets-distance handler; any other value, not only 1, calls the
        // in-app-purchase handler.
        switch (i) {
            case 0: {
                MainActivity.onPlanetsDistanceClick(activity, v);
                return;
            }
            default: {
                MainActivity.onInAppPurchaseClick(activity, v);
                return;
            }
        }
    }
}
