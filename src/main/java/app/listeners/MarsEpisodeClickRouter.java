/*
 * Forwards clicks to a static handler chosen by a selector fixed at construction, for owners typed
 * as EpisodeBaseClass. The screen supplies itself and an integer, registers the listener, and each
 * click casts the owner to the selected class and passes it on with the clicked View. The
 * numbering is local: 1 here selects ViewMarsImages, which no other router in this package
 * targets.
 */
package app.listeners;

import android.view.View;

import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity;
import com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule.ViewMarsImages;
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksMap;
import com.example.earthepisode.Activities.LiveEarthMapModule.CurrentLocation;
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap;
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass;
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.RouteFinderNavigate;
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.QuickNavigation;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance;
import com.example.earthepisode.Activities.StreetViewModule.StreetViewCategoryActivity;

// Forwards a click to the handler selected by i, passing the owning activity.
public final class MarsEpisodeClickRouter implements View.OnClickListener {

    /**
     * Selector read on each click. Only 0 to 9 have explicit cases; every other value falls to the
     * default branch.
     */
    public final int i;
    /**
     * Owner handed over after a cast to the chosen class. A mismatched runtime type throws
     * ClassCastException at click time.
     */
    public final EpisodeBaseClass x;

    /**
     * Accepts any owner and selector; the pairing is checked only by the casts in onClick.
     */
    public MarsEpisodeClickRouter(EpisodeBaseClass baseClass, int i) {
        this.i = i;
        this.x = baseClass;
    }

    /**
     * Uses only the two final fields and v, so each click repeats one fixed dispatch.
     */
    @Override
    public final void onClick(View v) {
        // Each case ends in break, so exactly one handler runs and the next case's cast is
        // skipped.
        switch (i) {
            case 0:
                AboveTheEarthActivity.onMarsEpisodeRouterClick((AboveTheEarthActivity) this.x, v);
                break;

            case 1:
                ViewMarsImages.onMarsEpisodeRouterClick((ViewMarsImages) this.x, v);
                break;

            case 2:
                Coordinates.onMarsEpisodeRouterClick((Coordinates) this.x, v);
                break;

            case 3:
                LandMarksMap.onMarsEpisodeRouterClick((LandMarksMap) this.x, v);
                break;

            case 4:
                CurrentLocation.onMarsEpisodeRouterClick((CurrentLocation) this.x, v);
                break;

            case 5:
                EarthMap.onMarsEpisodeRouterClick((EarthMap) this.x, v);
                break;

            case 6:
                RouteFinderNavigate.onMarsEpisodeRouterClick((RouteFinderNavigate) this.x, v);
                break;

            case 7:
                QuickNavigation.onMarsEpisodeRouterClick((QuickNavigation) this.x, v);
                break;

            case 8:
                RouteFinder.onMarsEpisodeRouterClick((RouteFinder) this.x, v);
                break;

            case 9:
                PlanetsDistance.onMarsEpisodeRouterClick((PlanetsDistance) this.x, v);
                break;

            default:
                // Receives any selector outside 0 to 9, for example 10 or -1, so x must then be a
                // StreetViewCategoryActivity. New targets must be added as cases above this
                // branch.
                StreetViewCategoryActivity.onMarsEpisodeRouterClick((StreetViewCategoryActivity) this.x, v);
                break;

        }
    }
}
