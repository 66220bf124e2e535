/*
 * Sends clicks to a static handler chosen by a selector fixed at construction, for owners typed as
 * AppCompatActivity. A screen builds one instance with itself and an integer, then registers it on
 * a view. Each click downcasts the owner to the selected class and passes it on with the clicked
 * View. Selector numbers belong to this router alone; for example, 1 means Coordinates here but
 * not in the other routers.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity;
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates;
import com.example.earthepisode.Activities.GpsToolsModule.CompassModule.Compass;
import com.example.earthepisode.Activities.InAppPurchase.InAppPurchasesActivity;
import com.example.earthepisode.Activities.LiveEarthMapModule.CurrentLocation;
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap;
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.RouteFinderNavigate;
import com.example.earthepisode.Activities.NavigationModule.NavigateActivity;
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.QuickNavigation;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SatelliteFinderModule.SatelliteFinder;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance;
import com.example.earthepisode.Activities.WebCamsModule.WebCamList;

// Forwards a click to the handler selected by i, passing the owning activity.
public final class AppCompatClickRouter implements View.OnClickListener {

    /**
     * Selector read on every click. Values 0 to 11 are matched explicitly, and anything else
     * reaches the default branch.
     */
    public final int i;
    /**
     * Owner forwarded to the handler. Its concrete type must match the class selected by i, or the
     * cast in onClick throws ClassCastException.
     */
    public final AppCompatActivity x;

    /**
     * Accepts any pairing of owner and selector. A mismatch is only detected at click time, when
     * the cast runs.
     */
    public AppCompatClickRouter(AppCompatActivity compatActivity, int  i){
        this.i = i;
        this.x = compatActivity;
    }

    /**
     * A null owner passes every cast, because Java allows casting null, so it would reach the
     * handler as null.
     */
    @Override
    public final void onClick(View v) {
        // Exactly one case runs per click because each ends in break. v is passed through as
        // received.
        switch (i){
            case 0:
                AboveTheEarthActivity.onAppCompatRouterClick((AboveTheEarthActivity) this.x,v);
                break;

            case 1:
                Coordinates.onAppCompatRouterClick((Coordinates) this.x,v);
                break;

            case 2:
                Compass.onAppCompatRouterClick((Compass) this.x,v);
                break;

            case 3:
                InAppPurchasesActivity.onAppCompatRouterClick((InAppPurchasesActivity) this.x,v);
                break;

            case 4:
                CurrentLocation.onAppCompatRouterClick((CurrentLocation) this.x,v);
                break;

            case 5:
                EarthMap.onAppCompatRouterClick((EarthMap) this.x,v);
                break;

            case 6:
                RouteFinderNavigate.onAppCompatRouterClick((RouteFinderNavigate) this.x,v);
                break;

            case 7:
                NavigateActivity.onAppCompatRouterClick((NavigateActivity) this.x,v);
                break;

            case 8:
                QuickNavigation.onAppCompatRouterClick((QuickNavigation) this.x,v);
                break;

            case 9:
                RouteFinder.onAppCompatRouterClick((RouteFinder) this.x,v);
                break;

            case 10:
                SatelliteFinder.onAppCompatRouterClick((SatelliteFinder) this.x,v);
                break;

            case 11:
                PlanetsDistance.onAppCompatRouterClick((PlanetsDistance) this.x,v);
                break;

            default:
                // Any selector other than 0 to 11, for example 12 or -1, lands here and needs x to
                // be a WebCamList. A new target therefore needs its own case above this branch.
                WebCamList.onAppCompatRouterClick((WebCamList) this.x,v);
                break;
        }
    }
}
