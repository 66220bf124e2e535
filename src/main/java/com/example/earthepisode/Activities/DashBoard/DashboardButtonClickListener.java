/*
 * Dashboard click listener that passes each click, with the clicked view, to one of two static
 * handlers on MainActivity, chosen by the kind fixed at construction.
 */
package com.example.earthepisode.Activities.DashBoard;

import android.view.View;

public final class DashboardButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DashboardButtonClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        MainActivity activity = this.activity;
        // Kind 0 calls the satellite-finder handler; any other value, not only 1, calls the
        // live-earth-map handler.
        switch (i) {
            case 0: {
                MainActivity.onSatelliteFinderClick(activity, v);
                return;
            }
            default: {
                MainActivity.onLiveEarthMapClick(activity, v);
                return;
            }
        }
    }
}
