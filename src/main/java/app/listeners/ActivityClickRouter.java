/*
 * Dispatches clicks for many screens through one View.OnClickListener type. A screen creates an
 * instance with itself and an integer selector, then registers it on a view. On each click, the
 * owner and the clicked View go to a static handler on the class the selector picks. Both fields
 * are final, so a given instance sends every click to the same handler. Selectors 0 to 14 each
 * name one target, and any other value reaches the default target.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.dialogs.ExitOnlyDialogs;

import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity;
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates;
import com.example.earthepisode.Activities.DashBoard.MainActivity;
import com.example.earthepisode.Activities.EarthEventModule.EarthEventDetails;
import com.example.earthepisode.Activities.GpsToolsModule.GpsToolsActivity;
import com.example.earthepisode.Activities.InAppPurchase.InAppPurchasesActivity;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksCountries;
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.RouteFinderNavigate;
import com.example.earthepisode.Activities.NavigationModule.NavigateActivity;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SatelliteFinderModule.SatelliteFinder;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance;
import com.example.earthepisode.Activities.SplashAndWelcome.StreetView360WelcomeScreen;
import com.example.earthepisode.Activities.StreetViewModule.StreetViewMapActivity;
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity;

// Forwards a click to the handler selected by i, passing the owning activity.
public final class ActivityClickRouter implements View.OnClickListener {

    /**
     * Selector chosen at construction and read on every click. Only 0 to 14 are matched
     * explicitly; any other value, including a negative one, goes to the default branch.
     */
    public final int i;
    /**
     * Owner handed to the selected handler. It is typed only as Activity here, so its concrete
     * class is checked by the cast in onClick when a click happens, not when the router is built.
     */
    public final Activity x;

    /**
     * Stores both values without validation. An owner whose class does not fit the target for i is
     * accepted here and only surfaces as a ClassCastException on the first click.
     */
    public ActivityClickRouter(Activity activity, int i) {
        this.i = i;
        this.x = activity;
    }

    /**
     * Keeps no state beyond the two fields, so repeated clicks repeat the same dispatch with
     * whichever View was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Each case casts x, forwards v unchanged and breaks, so one handler runs per click.
        // Dropping a break would let control fall into the next case's cast.
        switch (i) {
            case 0:
                AboveTheEarthActivity.onActivityRouterClick((AboveTheEarthActivity) this.x, v);
                break;

            case 1:
                Coordinates.onActivityRouterClick((Coordinates) this.x, v);
                break;

            case 2:
                MainActivity.onActivityRouterClick((MainActivity) this.x, v);
                break;

            case 3:
                EarthEventDetails.onActivityRouterClick((EarthEventDetails) this.x, v);
                break;

            case 4:
                // The only case without a cast. The owner is passed as a plain Activity, so
                // selector 4 accepts any Activity subclass.
                ExitOnlyDialogs.closeActivity(this.x, v);
                break;

            case 5:
                GpsToolsActivity.onActivityRouterClick((GpsToolsActivity) this.x, v);
                break;

            case 6:
                InAppPurchasesActivity.onActivityRouterClick((InAppPurchasesActivity) this.x, v);
                break;

            case 7:
                LandMarksCountries.onActivityRouterClick((LandMarksCountries) this.x, v);
                break;

            case 8:
                RouteFinderNavigate.onActivityRouterClick((RouteFinderNavigate) this.x, v);
                break;

            case 9:
                NavigateActivity.onActivityRouterClick((NavigateActivity) this.x, v);
                break;

            case 10:
                RouteFinder.onActivityRouterClick((RouteFinder) this.x, v);
                break;

            case 11:
                SatelliteFinder.onActivityRouterClick((SatelliteFinder) this.x, v);
                break;

            case 12:
                PlanetsDistance.onActivityRouterClick((PlanetsDistance) this.x, v);
                break;

            case 13:
                StreetView360WelcomeScreen.onActivityRouterClick((StreetView360WelcomeScreen) this.x, v);
                break;

            case 14:
                StreetViewMapActivity.onActivityRouterClick((StreetViewMapActivity) this.x, v);
                break;

            default:
                // Catch-all for every selector outside 0 to 14, for example 15 or -1. A new target
                // must be added as a case above this branch, and a mistyped selector ends up here,
                // where it then needs x to be of this class.
                EarthEpisodeGeoNameActivity.onActivityRouterClick((EarthEpisodeGeoNameActivity) this.x,v);
                break;
        }
    }
}
