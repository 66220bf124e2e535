/*
 * Relays clicks to a static handler picked by an integer fixed when the listener is built, for
 * owners typed as EpisodeBaseClass. A screen passes itself and a selector, registers the instance
 * on a view, and each click casts the owner to the matching class and forwards it with the clicked
 * View. The selector numbers apply only to this router. For example, 2 here selects MainActivity,
 * and WeatherActivity is reached only through the default branch.
 */
package app.listeners;

import android.view.View;

import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity;
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates;
import com.example.earthepisode.Activities.DashBoard.MainActivity;
import com.example.earthepisode.Activities.GPSCameraModule.GpsMapCamera;
import com.example.earthepisode.Activities.GpsToolsModule.GpsToolsActivity;
import com.example.earthepisode.Activities.GpsToolsModule.SpeedometerModule.SpeedoMeter;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksMap;
import com.example.earthepisode.Activities.LiveEarthMapModule.CurrentLocation;
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap;
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass;
import com.example.earthepisode.Activities.NavigationModule.NavigateActivity;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SplashAndWelcome.EarthMapWelcomeScreen;
import com.example.earthepisode.Activities.StreetViewModule.StreetViewCategoryPlaces;
import com.example.earthepisode.Activities.StreetViewModule.WeatherActivity;

// Forwards a click to the handler selected by i, passing the owning activity.
public final class EpisodeWelcomeClickRouter implements View.OnClickListener {

    /**
     * Selector read on each click. Values 0 to 12 are matched by case, and anything else reaches
     * the default.
     */
    public final int i;
    /**
     * Owner downcast to the class that i selects. A runtime class that does not fit throws
     * ClassCastException when the view is clicked.
     */
    public final EpisodeBaseClass x;

    /**
     * Does not validate the pair. Pairing errors appear only at the first click.
     */
    public EpisodeWelcomeClickRouter(EpisodeBaseClass baseClass, int i) {
        this.i = i;
        this.x = baseClass;
    }

    /**
     * Holds no per-click state, so every click on the registered view follows the same branch.
     */
    @Override
    public final void onClick(View v) {
        // break after each call keeps dispatch to one handler. v reaches the handler exactly as
        // the framework supplied it.
        switch (i) {
            case 0:
                AboveTheEarthActivity.onEpisodeWelcomeRouterClick((AboveTheEarthActivity) this.x, v);
                break;

            case 1:
                Coordinates.onEpisodeWelcomeRouterClick((Coordinates) this.x, v);
                break;

            case 2:
                MainActivity.onEpisodeWelcomeRouterClick((MainActivity) this.x, v);
                break;

            case 3:
                GpsMapCamera.onEpisodeWelcomeRouterClick((GpsMapCamera) this.x, v);
                break;

            case 4:
                GpsToolsActivity.onEpisodeWelcomeRouterClick((GpsToolsActivity) this.x, v);
                break;

            case 5:
                SpeedoMeter.onEpisodeWelcomeRouterClick((SpeedoMeter) this.x, v);
                break;

            case 6:
                LandMarksMap.onEpisodeWelcomeRouterClick((LandMarksMap) this.x, v);
                break;

            case 7:
                CurrentLocation.onEpisodeWelcomeRouterClick((CurrentLocation) this.x, v);
                break;

            case 8:
                EarthMap.onEpisodeWelcomeRouterClick((EarthMap) this.x, v);
                break;

            case 9:
                NavigateActivity.onEpisodeWelcomeRouterClick((NavigateActivity) this.x, v);
                break;

            case 10:
                RouteFinder.onEpisodeWelcomeRouterClick((RouteFinder) this.x, v);
                break;

            case 11:
                EarthMapWelcomeScreen.onEpisodeWelcomeRouterClick((EarthMapWelcomeScreen) this.x, v);
                break;

            case 12:
                StreetViewCategoryPlaces.onEpisodeWelcomeRouterClick((StreetViewCategoryPlaces) this.x, v);
                break;

            default:
                // Any selector other than 0 to 12, such as 13 or -1, comes here and needs x to be
                // a WeatherActivity. New targets must get their own case above this branch.
                WeatherActivity.onEpisodeWelcomeRouterClick((WeatherActivity) this.x, v);
                break;
        }
    }
}
