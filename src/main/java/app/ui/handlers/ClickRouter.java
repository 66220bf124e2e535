/*
 * Dispatches each click to one static handler chosen by kind, passing the cast target and the
 * clicked View. Kinds 0 to 14 each have a case, and any other value falls to the geo-name done
 * handler. Target types are not checked at construction, so a wrong pairing only fails when the
 * view is clicked.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule.MarsPhotos;
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates;
import com.example.earthepisode.Activities.DashBoard.MainActivity;
import com.example.earthepisode.Activities.InAppPurchase.InAppPurchasesActivity;
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap;
import com.example.earthepisode.Activities.Localization.LanguagesActivity;
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.RouteFinderNavigate;
import com.example.earthepisode.Activities.NavigationModule.NavigateActivity;
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.QuickNavigation;
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder;
import com.example.earthepisode.Activities.SatelliteFinderModule.SatelliteFinder;
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance;
import com.example.earthepisode.Activities.StreetViewModule.ShowEpisodeStreetView360;
import com.example.earthepisode.Activities.StreetViewModule.StreetViewMapActivity;
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity;

import app.dialogs.ExitOnlyDialogs;

/**
 * {@link View.OnClickListener} that routes clicks to one of many static
 * click handlers, keyed by a discriminator {@code kind} int. Any kind not
 * listed below goes to the geo-name activity.
 */
public final class ClickRouter implements View.OnClickListener {

  /** Which handler this listener invokes on click. */
  static final int KIND_MARS_BACK                        = 0;
  /**
   * Values run without gaps from 0 to 14; a new kind needs its own case in onClick, or it silently
   * lands in the default branch.
   */
  static final int KIND_COORDS_OPEN_APP_SETTINGS         = 1;
  static final int KIND_MAIN_CONSENT_PRIVACY             = 2;
  static final int KIND_DIALOGS_DISMISS                  = 3;
  static final int KIND_INAPP_WEEKLY_PURCHASE            = 4;
  static final int KIND_EARTH_MAP_SEARCH                 = 5;
  static final int KIND_LANGUAGES_APPLY                  = 6;
  static final int KIND_ROUTE_FINDER_NAV_ZOOM_IN         = 7;
  static final int KIND_NAVIGATE_NAV_CARD                = 8;
  static final int KIND_QUICK_NAV_BACK                   = 9;
  static final int KIND_ROUTE_FINDER_G                   = 10;
  static final int KIND_SAT_FINDER_BACK_BUTTON           = 11;
  static final int KIND_PLANETS_INFO_MERCURY             = 12;
  static final int KIND_SV360_BACK_BUTTON                = 13;
  /**
   * The largest listed value; 15 and above, like any negative value, reach the default branch.
   */
  static final int KIND_STREET_VIEW_MAP_ZOOM_OUT         = 14;

  /**
   * Fixed at construction, so one listener always calls the same handler.
   */
  public final int    kind;
  /** The activity or dialog the handler works on; {@link #onClick(View)}
   *  casts it back to the concrete type each kind expects. */
  public final Object target;

  /**
   * @param kind   which handler to invoke — see KIND_* constants.
   * @param target the Activity or Dialog passed to the handler. The
   *               runtime type must match what {@link #onClick(View)}
   *               expects for the selected kind.
   */
  public ClickRouter(int kind, Object target) {
    // No validation happens here; an unknown kind is accepted and routed by the default branch.
    this.kind   = kind;
    this.target = target;
  }

  /**
   * Each case casts target to the handler's own type, so a mismatched target throws
   * ClassCastException at click time.
   */
  @Override
  public void onClick(View v) {
    switch (kind) {
      case KIND_MARS_BACK:
        // Every handler takes the target first and the clicked View second.
        MarsPhotos.onBackButtonClick((MarsPhotos) target, v);
        break;
      case KIND_COORDS_OPEN_APP_SETTINGS:
        Coordinates.openAppSettingsFromNotificationSnackbar((Coordinates) target, v);
        break;
      case KIND_MAIN_CONSENT_PRIVACY:
        MainActivity.onConsentPrivacyClick((MainActivity) target, v);
        break;
      case KIND_DIALOGS_DISMISS:
        // The only case whose target is a Dialog rather than an activity of the app.
        ExitOnlyDialogs.onDismissClick((Dialog) target, v);
        break;
      case KIND_INAPP_WEEKLY_PURCHASE:
        InAppPurchasesActivity.onWeeklyPackageClick((InAppPurchasesActivity) target, v);
        break;
      case KIND_EARTH_MAP_SEARCH:
        EarthMap.onSearchButtonClick((EarthMap) target, v);
        break;
      case KIND_LANGUAGES_APPLY:
        LanguagesActivity.handleApplyClick((LanguagesActivity) target, v);
        break;
      case KIND_ROUTE_FINDER_NAV_ZOOM_IN:
        RouteFinderNavigate.onZoomInClick((RouteFinderNavigate) target, v);
        break;
      case KIND_NAVIGATE_NAV_CARD:
        NavigateActivity.onNavigationCardClick((NavigateActivity) target, v);
        break;
      case KIND_QUICK_NAV_BACK:
        QuickNavigation.onBackClick((QuickNavigation) target, v);
        break;
      // The handler name does not follow the constant's name; the switch goes by the number 10.
      case KIND_ROUTE_FINDER_G:
        RouteFinder.onRouteActionClick((RouteFinder) target, v);
        break;
      case KIND_SAT_FINDER_BACK_BUTTON:
        SatelliteFinder.onBackButtonClicked((SatelliteFinder) target, v);
        break;
      case KIND_PLANETS_INFO_MERCURY:
        PlanetsDistance.clickMercury((PlanetsDistance) target, v);
        break;
      case KIND_SV360_BACK_BUTTON:
        ShowEpisodeStreetView360.onBackButtonClicked((ShowEpisodeStreetView360) target, v);
        break;
      case KIND_STREET_VIEW_MAP_ZOOM_OUT:
        StreetViewMapActivity.onZoomOutClick((StreetViewMapActivity) target, v);
        break;
      // For example, kind 15 or -1 casts target to EarthEpisodeGeoNameActivity, so such a listener
      // must be built with that activity.
      default:
        EarthEpisodeGeoNameActivity.onDoneIconClick((EarthEpisodeGeoNameActivity) target, v);
        break;
    }
  }
}
