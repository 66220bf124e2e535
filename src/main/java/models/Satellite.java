package models;

/** One satellite of n2yo's "above" answer: its name and the point below it. */
public class Satellite {
    private String satname;
    private double satlat;
    private double satlng;

    public String getSatname() { return satname; }
    public double getSatlat() { return satlat; }
    public double getSatlng() { return satlng; }
}
