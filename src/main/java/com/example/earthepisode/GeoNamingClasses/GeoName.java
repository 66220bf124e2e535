/*
 * Models one place entry from a search response and carries it between Android components as a
 * Parcelable; Gson fills it through the SerializedName keys. writeToParcel and the Parcel
 * constructor form a pair that handles the same sixteen fields in the same fixed order. Any field
 * added, removed or reordered in one must change in the other, or later reads pick up the wrong
 * values. The two Integer fields carry a presence byte and the nested AdminCodes goes through
 * writeParcelable, so null survives the round trip.
 */
package com.example.earthepisode.GeoNamingClasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class GeoName implements Parcelable {

    @SerializedName("adminCode1")
    private String adminCode1;
    /**
     * Coordinates are held as text here and in lat below, so any numeric use needs parsing first.
     */
    @SerializedName("lng")
    private String lng;
    /**
     * Boxed so that an absent id stays null instead of becoming 0. The Parcel code keeps that
     * distinction with a flag byte.
     */
    @SerializedName("geonameId")
    private Integer geonameId;
    @SerializedName("toponymName")
    private String toponymName;
    @SerializedName("countryId")
    private String countryId;
    @SerializedName("fcl")
    private String fcl;
    /**
     * Boxed for the same reason as geonameId, so null and 0 stay different states after a Parcel
     * round trip.
     */
    @SerializedName("population")
    private Integer population;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("name")
    private String name;
    @SerializedName("fclName")
    private String fclName;
    /**
     * Nested object from the adminCodes1 key. It stays null when the JSON omits that key.
     */
    @SerializedName("adminCodes1")
    private AdminCodes adminCodes1;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("fcodeName")
    private String fcodeName;
    @SerializedName("adminName1")
    private String adminName1;
    @SerializedName("lat")
    private String lat;
    @SerializedName("fcode")
    private String fcode;
    /**
     * Android uses this to rebuild GeoName objects through the Parcel constructor, including the
     * elements of SearchResult's typed list.
     */
    public final static Creator<GeoName> CREATOR = new Creator<GeoName>() {


        public GeoName createFromParcel(Parcel in) {
            return new GeoName(in);
        }

        public GeoName[] newArray(int size) {
            return (new GeoName[size]);
        }

    }
            ;

    /**
     * Plain all-field constructor. It copies references and checks nothing, so any argument may be
     * null.
     */
    public GeoName(String adminCode1, String lng, Integer geonameId, String toponymName, String countryId, String fcl, Integer population, String countryCode, String name, String fclName, AdminCodes adminCodes1, String countryName, String fcodeName, String adminName1, String lat, String fcode) {
        super();
        this.adminCode1 = adminCode1;
        this.lng = lng;
        this.geonameId = geonameId;
        this.toponymName = toponymName;
        this.countryId = countryId;
        this.fcl = fcl;
        this.population = population;
        this.countryCode = countryCode;
        this.name = name;
        this.fclName = fclName;
        this.adminCodes1 = adminCodes1;
        this.countryName = countryName;
        this.fcodeName = fcodeName;
        this.adminName1 = adminName1;
        this.lat = lat;
        this.fcode = fcode;
    }

    public int describeContents() {
        return  0;
    }

    public String getAdminCode1() {
        return adminCode1;
    }

    public AdminCodes getAdminCodes1() {
        return adminCodes1;
    }

    public String getAdminName1() {
        return adminName1;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getFcl() {
        return fcl;
    }

    public String getFclName() {
        return fclName;
    }

    public String getFcode() {
        return fcode;
    }

    public String getFcodeName() {
        return fcodeName;
    }

    public Integer getGeonameId() {
        return geonameId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public Integer getPopulation() {
        return population;
    }

    public String getToponymName() {
        return toponymName;
    }

    public void setAdminCode1(String adminCode1) {
        this.adminCode1 = adminCode1;
    }

    public void setAdminCodes1(AdminCodes adminCodes1) {
        this.adminCodes1 = adminCodes1;
    }

    public void setAdminName1(String adminName1) {
        this.adminName1 = adminName1;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setFcl(String fcl) {
        this.fcl = fcl;
    }

    public void setFclName(String fclName) {
        this.fclName = fclName;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public void setFcodeName(String fcodeName) {
        this.fcodeName = fcodeName;
    }

    public void setGeonameId(Integer geonameId) {
        this.geonameId = geonameId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopulation(Integer population) {
        this.population = population;
    }

    public void setToponymName(String toponymName) {
        this.toponymName = toponymName;
    }

    /**
     * The order of writes here is the Parcel layout, and the Parcel constructor must read in this
     * exact sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adminCode1);
        dest.writeString(lng);
        // Presence byte for a nullable Integer: 0 means null with no int following, and 1 means an
        // int follows. For example, a geonameId of 42 writes 1 then 42, while null writes only 0.
        if (geonameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(geonameId);
        }
        dest.writeString(toponymName);
        dest.writeString(countryId);
        dest.writeString(fcl);
        if (population == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(population);
        }
        dest.writeString(countryCode);
        dest.writeString(name);
        dest.writeString(fclName);
        // writeParcelable records the class name before AdminCodes' own string, and it writes a
        // null marker when adminCodes1 is null.
        dest.writeParcelable(adminCodes1, flags);
        dest.writeString(countryName);
        dest.writeString(fcodeName);
        dest.writeString(adminName1);
        dest.writeString(lat);
        dest.writeString(fcode);
    }

    /**
     * Mirror of writeToParcel. Reading any field out of order would shift every later value into
     * the wrong field.
     */
    public GeoName(Parcel in) {
        this.adminCode1 = ((String) in.readString());
        this.lng = ((String) in.readString());
        // A flag byte of 0 means the writer had null and wrote no int, so nothing more is read for
        // this field.
        if (in.readByte() == 0) {
            this.geonameId = null;
        } else {
            this.geonameId = in.readInt();
        }
        this.toponymName = ((String) in.readString());
        this.countryId = ((String) in.readString());
        this.fcl = ((String) in.readString());
        if (in.readByte() == 0) {
            this.population = null;
        } else {
            this.population = in.readInt();
        }
        this.countryCode = ((String) in.readString());
        this.name = ((String) in.readString());
        this.fclName = ((String) in.readString());
        // The AdminCodes class loader lets readParcelable find the class named in the stream. A
        // null written earlier comes back as null.
        this.adminCodes1 = ((AdminCodes) in.readParcelable((AdminCodes.class.getClassLoader())));
        this.countryName = ((String) in.readString());
        this.fcodeName = ((String) in.readString());
        this.adminName1 = ((String) in.readString());
        this.lat = ((String) in.readString());
        this.fcode = ((String) in.readString());
    }

}
