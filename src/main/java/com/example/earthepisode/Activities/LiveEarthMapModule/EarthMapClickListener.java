/*
 * Click listener for the live earth map that sends each click and its view to one of two static
 * EarthMap handlers, chosen by the kind stored at construction.
 */
package com.example.earthepisode.Activities.LiveEarthMapModule;

import android.view.View;

public final class EarthMapClickListener implements View.OnClickListener {
    public final int kind;
    public final EarthMap map;

    public EarthMapClickListener(EarthMap map, int i) {
        this.kind = i;
        this.map = map;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        EarthMap map = this.map;
        // Kind 0 calls the search handler; any other value, not only 1, calls the app-settings
        // handler.
        switch (i) {
            case 0: {
                EarthMap.onSearchClick(map, v);
                return;
            }
            default: {
                EarthMap.onAppSettingsButtonClick(map, v);
                return;
            }
        }
    }
}
