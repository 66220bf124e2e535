/*
 * Holds one subdivision code and lets it travel between Android components as a Parcelable. Gson
 * fills it from the JSON key ISO3166_2. Its Parcel form is just that one string: writeToParcel
 * writes it, and the Parcel constructor that CREATOR calls reads it back.
 */
package com.example.earthepisode.GeoNamingClasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AdminCodes implements Parcelable {

    @SerializedName("ISO3166_2")
    private String EarthEpisodeiSO31662;
    public final static Creator<AdminCodes> CREATOR = new Creator<AdminCodes>() {


        public AdminCodes createFromParcel(Parcel in) {
            return new AdminCodes(in);
        }

        public AdminCodes[] newArray(int size) {
            return (new AdminCodes[size]);
        }

    }
            ;
    public AdminCodes(String EarthEpisodeiSO31662) {
        super();
        this.EarthEpisodeiSO31662 = EarthEpisodeiSO31662;
    }

    public int describeContents() {
        return  0;
    }

    public String getISO31662() {
        return EarthEpisodeiSO31662;
    }

    public void setISO31662(String EarthEpisodeiSO31662) {
        this.EarthEpisodeiSO31662 = EarthEpisodeiSO31662;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EarthEpisodeiSO31662);
    }

    /**
     * Must read exactly what writeToParcel wrote, which is one string. A null written there reads
     * back as null.
     */
    public AdminCodes(Parcel in) {
        this.EarthEpisodeiSO31662 = ((String) in.readString());
    }

}
