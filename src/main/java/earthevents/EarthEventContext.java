package earthevents;

/** The day the events screen shows (an index into its four dates), shared by its next and previous steps. */
public final class EarthEventContext {
    public int dateindex;
}
