/*
 * Dashboard click listener that passes each click, with the clicked view, to one of two static
 * MainActivity handlers, picked by the kind stored at construction.
 */
package com.example.earthepisode.Activities.DashBoard;

import android.view.View;

public final class DashboardCardClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DashboardCardClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        MainActivity activity = this.activity;
        // Kind 0 calls the app-settings handler; any other value, not only 1, calls the exit
        // handler.
        switch (i) {
            case 0: {
                MainActivity.onOpenAppSettingsClick(activity, v);
                return;
            }
            default: {
                MainActivity.onExitClick(activity, v);
                return;
            }
        }
    }
}
