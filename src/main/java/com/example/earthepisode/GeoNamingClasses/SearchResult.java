/*
 * Wraps one search response, holding the total match count and the list of GeoName entries; Gson
 * fills it, and it passes between Android components as a Parcelable. writeToParcel writes a
 * presence byte, then the count if present, then the typed list. The Parcel constructor reads them
 * back in that same order.
 */
package com.example.earthepisode.GeoNamingClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SearchResult implements Parcelable
{

    @SerializedName("totalResultsCount")
    private Integer totalResultsCount;
    @SerializedName("geonames")
    private List<GeoName> geonames = null;
    public final static Creator<SearchResult> CREATOR = new Creator<SearchResult>() {


        public SearchResult createFromParcel(Parcel in) {
            return new SearchResult(in);
        }

        public SearchResult[] newArray(int size) {
            return (new SearchResult[size]);
        }

    }
            ;

    public SearchResult(Parcel in) {
        // A leading byte flags whether the count is present
        if (in.readByte() == 0) {
            this.totalResultsCount = null;
        } else {
            this.totalResultsCount = in.readInt();
        }
        // Pairs with writeTypedList below, and GeoName.CREATOR rebuilds each element. A null list
        // written there reads back as null.
        this.geonames = in.createTypedArrayList(GeoName.CREATOR);
    }

    public int describeContents() {
        return  0;
    }

    public List<GeoName> getGeonames() {
        return geonames;
    }
    public Integer getTotalResultsCount() {
        return totalResultsCount;
    }
    public void setGeonames(List<GeoName> geonames) {
        this.geonames = geonames;
    }
    public void setTotalResultsCount(Integer totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 alone for null, or 1 followed by the int, which is what the Parcel constructor
        // expects.
        if (totalResultsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalResultsCount);
        }
        dest.writeTypedList(geonames);
    }

}
