/*
 * Lets the adapter hand the tapped row's GeoName to its owner.
 */
package com.example.earthepisode.GeoNamingClasses;

public interface ItemClickCallback {
    void onItemClickedInAdapter(GeoName data);
}
