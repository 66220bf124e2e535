/*
 * Dispatches clicks by an integer selector for owners held as plain Object, so one listener type
 * can serve both activities and a dialog. Unlike the activity-typed routers, the constructor takes
 * the selector first and the owner second. Each click casts the owner to the class the selector
 * names and passes it on with the clicked View. Because a cast from Object compiles for any
 * target, the compiler cannot catch a wrong owner type; only the runtime cast can.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.ExitRateDialogs;

import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity;
import com.example.earthepisode.Activities.DashBoard.MainActivity;
import com.example.earthepisode.Activities.EarthEventModule.EarthEventDetails;
import com.example.earthepisode.Activities.GpsToolsModule.GpsToolsActivity;
import com.example.earthepisode.Activities.InAppPurchase.InAppPurchasesActivity;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksCountries;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksPlaces;
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap;
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.RouteFinderNavigate;
import com.example.earthepisode.Activities.NavigationModule.NavigateActivity;
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.QuickNavigation;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SatelliteFinderModule.SatelliteFinder;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance;
import com.example.earthepisode.Activities.StreetViewModule.StreetViewMapActivity;

// Forwards a click to the handler selected by i, passing x as the owner.
public final class ObjectClickRouter implements View.OnClickListener {

    /**
     * Selector read on each click. Values 0 to 14 are matched explicitly, and all other values
     * reach the default branch.
     */
    public final int i;
    /**
     * Owner of any type. Case 3 expects a Dialog and every other case an activity class, so the
     * value passed must suit i.
     */
    public final Object x;

    /**
     * Argument order is (i, x), the reverse of ActivityClickRouter and the other activity-typed
     * routers, so callers must not swap them. Neither value is checked here.
     */
    public ObjectClickRouter(int  i, Object x){
        this.i = i;
        this.x = x;
    }

    /**
     * Depends only on the final fields and v, so repeated clicks repeat the same cast and call.
     */
    @Override
    public final void onClick(View v) {
        // break after every call limits each click to one handler. v is forwarded unchanged.
        switch (i){
            case 0:
                AboveTheEarthActivity.onObjectRouterClick((AboveTheEarthActivity) this.x,v);
                break;

            case 1:
                MainActivity.onObjectRouterClick((MainActivity) this.x,v);
                break;

            case 2:
                EarthEventDetails.onObjectRouterClick((EarthEventDetails) this.x,v);
                break;

            case 3:
                // The only non-activity target: x is cast to Dialog and handed to ExitRateDialogs
                // together with the clicked view.
                ExitRateDialogs.dismissDialog((Dialog) this.x,v);
                break;

            case 4:
                GpsToolsActivity.onObjectRouterClick((GpsToolsActivity) this.x,v);
                break;

            case 5:
                InAppPurchasesActivity.onObjectRouterClick((InAppPurchasesActivity) this.x,v);
                break;

            case 6:
                LandMarksCountries.onObjectRouterClick((LandMarksCountries) this.x,v);
                break;

            case 7:
                LandMarksPlaces.onObjectRouterClick((LandMarksPlaces) this.x,v);
                break;

            case 8:
                EarthMap.onObjectRouterClick((EarthMap) this.x,v);
                break;

            case 9:
                RouteFinderNavigate.onObjectRouterClick((RouteFinderNavigate) this.x,v);
                break;

            case 10:
                NavigateActivity.onObjectRouterClick((NavigateActivity) this.x,v);
                break;

            case 11:
                QuickNavigation.onObjectRouterClick((QuickNavigation) this.x,v);
                break;

            case 12:
                RouteFinder.onObjectRouterClick((RouteFinder) this.x,v);
                break;

            case 13:
                SatelliteFinder.onObjectRouterClick((SatelliteFinder) this.x,v);
                break;

            case 14:
                PlanetsDistance.onObjectRouterClick((PlanetsDistance) this.x,v);
                break;

            default:
                // Default for any selector outside 0 to 14, such as 15 or -2, which then needs x
                // to be a StreetViewMapActivity. New targets belong in a case above.
                StreetViewMapActivity.onObjectRouterClick((StreetViewMapActivity) this.x,v);
                break;

        }
    }
}
