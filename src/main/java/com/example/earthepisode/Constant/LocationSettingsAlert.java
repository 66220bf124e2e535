/*
 * Shows a dialog telling the user that GPS is off, built and shown on the given context. Its
 * Settings button opens the system location-source settings screen, and Cancel closes the dialog.
 */
package com.example.earthepisode.Constant;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

public final class LocationSettingsAlert {
    public static void showSettingsAlert(Context mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // With cancel disabled, a back press or a tap outside cannot close the dialog, so the user
        // has to pick one of the two buttons.
        alertDialog.setCancelable(false);

        // Setting Dialog Title
        alertDialog.setTitle("GPS Settings");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mContext.startActivity(intent);
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        // Showing Alert Message
        alertDialog.create().show();
    }

}
