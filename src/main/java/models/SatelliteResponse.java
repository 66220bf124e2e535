package models;

import java.util.List;

/** n2yo's answer to the "above" search: the satellites above the observer. */
public class SatelliteResponse {
    public List<Satellite> above;
}
