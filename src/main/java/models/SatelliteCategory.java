package models;

/** A satellite category of n2yo: its name and numeric id. */
public class SatelliteCategory {
    public final String name;
    public final int id;

    public SatelliteCategory(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
