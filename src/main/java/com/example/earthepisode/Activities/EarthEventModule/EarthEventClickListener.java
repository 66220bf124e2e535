/*
 * Click listener shared by two screens. It holds two untyped objects and casts them according to
 * kind, so the caller must pair kind 0 with an EarthEventContext and an EarthEvents, and any other
 * kind with a GpsMapCamera and a File.
 */
package com.example.earthepisode.Activities.EarthEventModule;

import android.view.View;

import com.example.earthepisode.Activities.GPSCameraModule.GpsMapCamera;

import java.io.File;

import earthevents.EarthEventContext;

public final class EarthEventClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public EarthEventClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        // first always becomes the first handler argument and second the second. Swapping them at
        // construction makes the casts throw ClassCastException on the first click.
        switch (i) {
            case 0: {
                EarthEvents.onNextClicked((EarthEventContext) obj2, (EarthEvents) obj, v);
                return;
            }
            default: {
                GpsMapCamera.onShareClick((GpsMapCamera) obj2, (File) obj, v);
                return;
            }
        }
    }
}
