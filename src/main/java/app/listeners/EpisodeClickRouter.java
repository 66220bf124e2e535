/*
 * Routes clicks to a static handler chosen by a fixed integer selector, for owners typed as
 * EpisodeBaseClass. An owning screen creates the router with itself and a selector and registers
 * it as a click listener. On each click, the owner is downcast to the selected class and handed
 * over with the clicked View. The selector-to-class table is specific to this router; for example,
 * 2 means Coordinates here and Compass in AppCompatClickRouter.
 */
package app.listeners;

import android.view.View;

import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity;
import com.example.earthepisode.Activities.AboveTheEarthModule.ApodModule.ApodActivity;
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates;
import com.example.earthepisode.Activities.EarthEventModule.EarthEvents;
import com.example.earthepisode.Activities.GpsToolsModule.CompassModule.Compass;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksMap;
import com.example.earthepisode.Activities.LiveEarthMapModule.CurrentLocation;
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap;
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass;
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.RouteFinderNavigate;
import com.example.earthepisode.Activities.NavigationModule.NavigateActivity;
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.QuickNavigation;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance;

// Forwards a click to the handler selected by i, passing the owning activity.
public final class EpisodeClickRouter implements View.OnClickListener {

    /**
     * Selector read on each click. Values 0 to 11 have explicit cases, and all other values fall
     * to the default branch.
     */
    public final int i;
    /**
     * Owner passed on after a cast to the selected class. A mismatch between its runtime class and
     * i throws ClassCastException when a click happens.
     */
    public final EpisodeBaseClass x;

    /**
     * Performs no check. Correctness depends on the caller passing a selector that matches its own
     * class.
     */
    public EpisodeClickRouter(EpisodeBaseClass baseClass, int i) {
        this.i = i;
        this.x = baseClass;
    }

    /**
     * Reads only the two final fields, so each click repeats the same cast and call.
     */
    @Override
    public final void onClick(View v) {
        // Each case ends in break, so only one handler runs per click. Without a break, control
        // would continue into the next case's cast.
        switch (i) {
            case 0:
                AboveTheEarthActivity.onEpisodeRouterClick((AboveTheEarthActivity) this.x, v);
                break;

            case 1:
                ApodActivity.onEpisodeRouterClick((ApodActivity) this.x, v);
                break;

            case 2:
                Coordinates.onEpisodeRouterClick((Coordinates) this.x, v);
                break;

            case 3:
                EarthEvents.onEpisodeRouterClick((EarthEvents) this.x, v);
                break;

            case 4:
                Compass.onEpisodeRouterClick((Compass) this.x, v);
                break;

            case 5:
                LandMarksMap.onEpisodeRouterClick((LandMarksMap) this.x, v);
                break;

            case 6:
                CurrentLocation.onEpisodeRouterClick((CurrentLocation) this.x, v);
                break;

            case 7:
                EarthMap.onEpisodeRouterClick((EarthMap) this.x, v);
                break;

            case 8:
                RouteFinderNavigate.onEpisodeRouterClick((RouteFinderNavigate) this.x, v);
                break;

            case 9:
                NavigateActivity.onEpisodeRouterClick((NavigateActivity) this.x, v);
                break;

            case 10:
                QuickNavigation.onEpisodeRouterClick((QuickNavigation) this.x, v);
                break;

            case 11:
                RouteFinder.onEpisodeRouterClick((RouteFinder) this.x, v);
                break;

            default:
                // Reached for any selector outside 0 to 11, for example 12 or -3. The owner must
                // then be a PlanetsDistance, so new targets need their own case above.
                PlanetsDistance.onEpisodeRouterClick((PlanetsDistance) this.x, v);
                break;
        }
    }
}
