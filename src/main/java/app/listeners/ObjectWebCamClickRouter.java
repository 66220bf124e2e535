/*
 * Routes clicks by an integer selector for owners stored as plain Object, so one listener type
 * covers several activities and one dialog. It is built with the selector first and the owner
 * second. Each click downcasts the owner to the class the selector picks and forwards it with the
 * clicked View. Since any cast from Object compiles, a mismatched owner is detected only by the
 * runtime cast, as a ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity;
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates;
import com.example.earthepisode.Activities.EarthEventModule.EarthEvents;
import com.example.earthepisode.Activities.GPSCameraModule.GpsMapCamera;
import com.example.earthepisode.Activities.GpsToolsModule.GpsToolsActivity;
import com.example.earthepisode.Activities.GpsToolsModule.SpeedometerModule.SpeedoMeter;
import com.example.earthepisode.Activities.LandMarksModule.LandMarkImageDialog;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksMap;
import com.example.earthepisode.Activities.LiveEarthMapModule.CurrentLocation;
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap;
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.NavigationActivityOSM;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance;
import com.example.earthepisode.Activities.StreetViewModule.WeatherActivity;
import com.example.earthepisode.Activities.WebCamsModule.WebCamsCategory;

// Forwards a click to the handler selected by i, passing x as the owner.
public final class ObjectWebCamClickRouter implements View.OnClickListener {

    /**
     * Selector read on every click. Values 0 to 13 have explicit cases, and any other value falls
     * to the default.
     */
    public final int i;
    /**
     * Owner of any type. Case 6 needs a Dialog and the other cases need activity classes, so x
     * must match what i selects.
     */
    public final Object x;

    /**
     * Takes (i, x) in that order without validation. A null x would pass any cast and reach the
     * handler as null.
     */
    public ObjectWebCamClickRouter(int  i, Object x){
        this.i = i;
        this.x = x;
    }

    /**
     * Uses nothing but the final fields and v, so every click on the view dispatches the same way.
     */
    @Override
    public final void onClick(View v) {
        // break ends each case, so one handler runs per click and later casts are skipped.
        switch (i){
            case 0:
                AboveTheEarthActivity.onObjectWebCamRouterClick((AboveTheEarthActivity) this.x,v);
                break;

            case 1:
                Coordinates.onObjectWebCamRouterClick((Coordinates) this.x,v);
                break;

            case 2:
                EarthEvents.onObjectWebCamRouterClick((EarthEvents) this.x,v);
                break;

            case 3:
                GpsMapCamera.onObjectWebCamRouterClick((GpsMapCamera) this.x,v);
                break;

            case 4:
                GpsToolsActivity.onObjectWebCamRouterClick((GpsToolsActivity) this.x,v);
                break;

            case 5:
                SpeedoMeter.onObjectWebCamRouterClick((SpeedoMeter) this.x,v);
                break;

            case 6:
                // The single dialog target: x is cast to Dialog and passed with the view to
                // LandMarkImageDialog.handleCloseClick.
                LandMarkImageDialog.handleCloseClick((Dialog) this.x,v);
                break;

            case 7:
                LandMarksMap.onObjectWebCamRouterClick((LandMarksMap) this.x,v);
                break;

            case 8:
                CurrentLocation.onObjectWebCamRouterClick((CurrentLocation) this.x,v);
                break;

            case 9:
                EarthMap.onObjectWebCamRouterClick((EarthMap) this.x,v);
                break;

            case 10:
                NavigationActivityOSM.onObjectWebCamRouterClick((NavigationActivityOSM) this.x,v);
                break;

            case 11:
                RouteFinder.onObjectWebCamRouterClick((RouteFinder) this.x,v);
                break;

            case 12:
                PlanetsDistance.onObjectWebCamRouterClick((PlanetsDistance) this.x,v);
                break;

            case 13:
                WeatherActivity.onObjectWebCamRouterClick((WeatherActivity) this.x,v);
                break;

            default:
                // Catch-all for selectors outside 0 to 13, for example 14 or -1, where x must be a
                // WebCamsCategory. New targets must be given their own case above.
                WebCamsCategory.onObjectWebCamRouterClick((WebCamsCategory) this.x,v);
                break;
        }
    }
}
