/*
 * Dashboard click listener that sends each click and its view to one of two static MainActivity
 * handlers, chosen by the kind given at construction.
 */
package com.example.earthepisode.Activities.DashBoard;

import android.view.View;

public final class DashboardMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DashboardMenuClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        MainActivity activity = this.activity;
        // Kind 0 calls the more-apps handler; any other value, not only 1, calls the drawer-close
        // handler.
        switch (i) {
            case 0: {
                MainActivity.onMoreAppsClick(activity, v);
                return;
            }
            default: {
                MainActivity.onDrawerCloseClick(activity, v);
                return;
            }
        }
    }
}
