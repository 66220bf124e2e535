/*
 * Dashboard click listener that sends each click and its view to one of two static MainActivity
 * handlers, chosen by the kind set when it is built.
 */
package com.example.earthepisode.Activities.DashBoard;

import android.view.View;

public final class DashboardItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DashboardItemClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        MainActivity activity = this.activity;
        // Kind 0 calls the street-view handler; any other value, not only 1, calls the
        // drawer-toggle handler.
        switch (i) {
            case 0: {
                MainActivity.onStreetViewClick(activity, v);
                return;
            }
            default: {
                MainActivity.onDrawerToggleClick(activity, v);
                return;
            }
        }
    }
}
