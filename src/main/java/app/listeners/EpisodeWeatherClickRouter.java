/*
 * Forwards clicks to a static handler selected by an integer fixed at construction, for owners
 * typed as EpisodeBaseClass. The owning screen builds one router with itself and a selector, then
 * registers it on a view. Each click casts the owner to the chosen class and passes it on with the
 * clicked View. The numbering is local to this router: 12 selects WeatherActivity here, while
 * EpisodeWelcomeClickRouter only reaches WeatherActivity through its default branch.
 */
package app.listeners;

import android.view.View;

import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity;
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates;
import com.example.earthepisode.Activities.GPSCameraModule.GpsMapCamera;
import com.example.earthepisode.Activities.GpsToolsModule.SpeedometerModule.SpeedoMeter;
import com.example.earthepisode.Activities.LandMarksModule.LandMarkCities;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksMap;
import com.example.earthepisode.Activities.LiveEarthMapModule.CurrentLocation;
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap;
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass;
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.NavigationActivityOSM;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDetails;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance;
import com.example.earthepisode.Activities.StreetViewModule.WeatherActivity;
import com.example.earthepisode.Activities.WebCamsModule.WebCamsCategory;

// Forwards a click to the handler selected by i, passing the owning activity.
public final class EpisodeWeatherClickRouter implements View.OnClickListener {

    /**
     * Selector read on each click. Values 0 to 12 have explicit cases, and every other value falls
     * through to the default.
     */
    public final int i;
    /**
     * Owner cast to the class chosen by i before the call. A wrong runtime type fails with
     * ClassCastException at click time.
     */
    public final EpisodeBaseClass x;

    /**
     * Stores both values as given. No pairing is checked until the first click.
     */
    public EpisodeWeatherClickRouter(EpisodeBaseClass baseClass, int i) {
        this.i = i;
        this.x = baseClass;
    }

    /**
     * Depends only on the two final fields and the clicked view, so identical clicks give
     * identical dispatch.
     */
    @Override
    public final void onClick(View v) {
        // One case per click: each ends with break, and v is forwarded untouched. Removing a break
        // would make the next case's cast run too.
        switch (i) {
            case 0:
                AboveTheEarthActivity.onEpisodeWeatherRouterClick((AboveTheEarthActivity) this.x, v);
                break;

            case 1:
                Coordinates.onEpisodeWeatherRouterClick((Coordinates) this.x, v);
                break;

            case 2:
                GpsMapCamera.onEpisodeWeatherRouterClick((GpsMapCamera) this.x, v);
                break;

            case 3:
                SpeedoMeter.onEpisodeWeatherRouterClick((SpeedoMeter) this.x, v);
                break;

            case 4:
                LandMarkCities.onEpisodeWeatherRouterClick((LandMarkCities) this.x, v);
                break;

            case 5:
                LandMarksMap.onEpisodeWeatherRouterClick((LandMarksMap) this.x, v);
                break;

            case 6:
                CurrentLocation.onEpisodeWeatherRouterClick((CurrentLocation) this.x, v);
                break;

            case 7:
                EarthMap.onEpisodeWeatherRouterClick((EarthMap) this.x, v);
                break;

            case 8:
                NavigationActivityOSM.onEpisodeWeatherRouterClick((NavigationActivityOSM) this.x, v);
                break;

            case 9:
                RouteFinder.onEpisodeWeatherRouterClick((RouteFinder) this.x, v);
                break;

            case 10:
                PlanetsDetails.onEpisodeWeatherRouterClick((PlanetsDetails) this.x, v);
                break;

            case 11:
                PlanetsDistance.onEpisodeWeatherRouterClick((PlanetsDistance) this.x, v);
                break;

            case 12:
                WeatherActivity.onEpisodeWeatherRouterClick((WeatherActivity) this.x, v);
                break;

            default:
                // Catch-all for selectors outside 0 to 12, for example 13 or -1, which then
                // require x to be a WebCamsCategory. Add any new target as a case above this
                // branch.
                WebCamsCategory.onEpisodeWeatherRouterClick((WebCamsCategory) this.x, v);
                break;
        }
    }
}
