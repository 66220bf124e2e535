/*
 * Binds the route-finder layout: a map view with zoom and location image buttons, two text rows
 * with their icons, a button and a nested small-ad banner. Either inflate overload inflates the
 * layout and hands the root to bind, which can also be used on a tree inflated elsewhere. bind
 * checks each required id in turn and stops at the first absent one, throwing with that id's
 * resource name. Otherwise it builds the immutable binding through the private constructor, and
 * getRoot later returns the same ConstraintLayout that was passed to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.osmdroid.views.MapView;

/**
 * Every public field is final and non-null by construction, because bind builds an instance only
 * after each lookup has returned a view.
 */
public final class ActivityRouteFinderBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot. It is the bind argument cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ConstraintLayout constraintLatlng;

  @NonNull
  public final ImageView currentLocationButton;

  @NonNull
  public final AppCompatButton findLocations;

  @NonNull
  public final ImageView iconCurrent;

  @NonNull
  public final ImageView iconDes;

  @NonNull
  public final RelativeLayout iconRlt;

  @NonNull
  public final RelativeLayout iconRltDes;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconSearchDestination;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final ConstraintLayout rlt;

  @NonNull
  public final ConstraintLayout rltdes;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView searchDestination;

  /**
   * Typed as the nested banner binding; bind wraps the included view before it is stored here.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final View viewwww;

  @NonNull
  public final View viewwwwwww;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null. The
   * argument list in bind must follow this parameter order, since several slots share a type
   * (ImageView, View, ConstraintLayout) and a swap would still compile.
   */
  private ActivityRouteFinderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull ConstraintLayout constraintLatlng,
      @NonNull ImageView currentLocationButton, @NonNull AppCompatButton findLocations,
      @NonNull ImageView iconCurrent, @NonNull ImageView iconDes, @NonNull RelativeLayout iconRlt,
      @NonNull RelativeLayout iconRltDes, @NonNull ImageView iconSearch,
      @NonNull ImageView iconSearchDestination, @NonNull MapView mapView,
      @NonNull View marginBanner, @NonNull ConstraintLayout rlt, @NonNull ConstraintLayout rltdes,
      @NonNull TextView search, @NonNull TextView searchDestination,
      @NonNull AdBannerSmallBinding smallAd, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarText, @NonNull View viewwww, @NonNull View viewwwwwww,
      @NonNull ImageView zoomIn, @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.constraintLatlng = constraintLatlng;
    this.currentLocationButton = currentLocationButton;
    this.findLocations = findLocations;
    this.iconCurrent = iconCurrent;
    this.iconDes = iconDes;
    this.iconRlt = iconRlt;
    this.iconRltDes = iconRltDes;
    this.iconSearch = iconSearch;
    this.iconSearchDestination = iconSearchDestination;
    this.mapView = mapView;
    this.marginBanner = marginBanner;
    this.rlt = rlt;
    this.rltdes = rltdes;
    this.search = search;
    this.searchDestination = searchDestination;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.viewwww = viewwww;
    this.viewwwwwww = viewwwwwww;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root starts with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets LayoutInflater derive the root's layout params. attachToRoot
    // stays false, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_route_finder, parent, false);
    // With attachToParent true, parent must be non-null, or addView on it throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteFinderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run top to bottom and stop at the first failure. For example, if everything up to
    // find_locations is present but iconCurrent is absent, id holds R.id.iconCurrent when the
    // block is left, and the later ids are never tried.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView, not rootView itself. The generic result is cast
      // at this assignment, so an id bound to a view of another class throws ClassCastException
      // rather than reaching the missing-view path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerConstrait;
      ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstrait == null) {
        break missingId;
      }

      id = R.id.constraint_latlng;
      ConstraintLayout constraintLatlng = ViewBindings.findChildViewById(rootView, id);
      if (constraintLatlng == null) {
        break missingId;
      }

      id = R.id.current_location_button;
      ImageView currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.find_locations;
      // find_locations must be an AppCompatButton or a subclass of it; any other view class with
      // this id fails the cast here.
      AppCompatButton findLocations = ViewBindings.findChildViewById(rootView, id);
      if (findLocations == null) {
        break missingId;
      }

      id = R.id.iconCurrent;
      ImageView iconCurrent = ViewBindings.findChildViewById(rootView, id);
      if (iconCurrent == null) {
        break missingId;
      }

      id = R.id.iconDes;
      ImageView iconDes = ViewBindings.findChildViewById(rootView, id);
      if (iconDes == null) {
        break missingId;
      }

      id = R.id.icon_rlt;
      // icon_rlt is declared as a RelativeLayout while rlt further down is a ConstraintLayout.
      // Each declared type must match the class actually inflated for that id.
      RelativeLayout iconRlt = ViewBindings.findChildViewById(rootView, id);
      if (iconRlt == null) {
        break missingId;
      }

      id = R.id.icon_rltDes;
      RelativeLayout iconRltDes = ViewBindings.findChildViewById(rootView, id);
      if (iconRltDes == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.icon_searchDestination;
      ImageView iconSearchDestination = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchDestination == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.rlt;
      ConstraintLayout rlt = ViewBindings.findChildViewById(rootView, id);
      if (rlt == null) {
        break missingId;
      }

      id = R.id.rltdes;
      ConstraintLayout rltdes = ViewBindings.findChildViewById(rootView, id);
      if (rltdes == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchDestination;
      TextView searchDestination = ViewBindings.findChildViewById(rootView, id);
      if (searchDestination == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The included view is wrapped by AdBannerSmallBinding.bind immediately, so its inner
      // lookups run before toolbar and the ids after it are checked.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // Lookups declared as plain View accept any view class, so for viewwww and viewwwwwww only
      // presence is checked.
      id = R.id.viewwww;
      View viewwww = ViewBindings.findChildViewById(rootView, id);
      if (viewwww == null) {
        break missingId;
      }

      id = R.id.viewwwwwww;
      View viewwwwwww = ViewBindings.findChildViewById(rootView, id);
      if (viewwwwwww == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new ActivityRouteFinderBinding((ConstraintLayout) rootView, back, bannerConstrait,
          constraintLatlng, currentLocationButton, findLocations, iconCurrent, iconDes, iconRlt,
          iconRltDes, iconSearch, iconSearchDestination, mapView, marginBanner, rlt, rltdes, search,
          searchDestination, binding_smallAd, toolbar, toolbarText, viewwww, viewwwwwww, zoomIn,
          zoomOut);
    }
    // id still holds the failed lookup's id, which getResourceName turns into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any required view is absent; the caller gets this
    // NullPointerException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
