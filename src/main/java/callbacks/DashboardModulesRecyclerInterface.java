package callbacks;

/** Receives the module index of a tapped dashboard item. */
public interface DashboardModulesRecyclerInterface {
    void getRecyclerPosition(Integer integerPosition);
}
