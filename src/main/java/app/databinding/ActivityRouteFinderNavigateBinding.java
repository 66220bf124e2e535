/*
 * Binds the navigate variant of the route-finder layout: a map view with zoom and location image
 * buttons, one text row with its icons, and a nested small-ad banner. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up each required child in a fixed order and
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The fields are final, so a binding always refers to the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.osmdroid.views.MapView;

public final class ActivityRouteFinderNavigateBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ImageView currentLocationButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconRlt;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final ConstraintLayout rlt;

  @NonNull
  public final TextView search;

  /**
   * Holds the nested banner binding, built from the included view inside bind.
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
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Arguments are positional, and several share a type (ImageView, View, ConstraintLayout). The
   * call in bind must keep this exact order, or fields silently point at the wrong views.
   */
  private ActivityRouteFinderNavigateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull ImageView currentLocationButton, @NonNull ImageView icon,
      @NonNull RelativeLayout iconRlt, @NonNull ImageView iconSearch, @NonNull MapView mapView,
      @NonNull View marginBanner, @NonNull ConstraintLayout rlt, @NonNull TextView search,
      @NonNull AdBannerSmallBinding smallAd, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarText, @NonNull View viewwww, @NonNull ImageView zoomIn,
      @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.currentLocationButton = currentLocationButton;
    this.icon = icon;
    this.iconRlt = iconRlt;
    this.iconSearch = iconSearch;
    this.mapView = mapView;
    this.marginBanner = marginBanner;
    this.rlt = rlt;
    this.search = search;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.viewwww = viewwww;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteFinderNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteFinderNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater give the root layout params from it, while
    // attachToRoot false leaves attaching to the check below.
    View root = inflater.inflate(R.layout.activity_route_finder_navigate, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteFinderNavigateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break follows right after id is set, so id names the failed lookup. For example, with
    // back and bannerConstrait present but current_location_button absent, id equals
    // R.id.current_location_button on leaving the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerConstrait;
      ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstrait == null) {
        break missingId;
      }

      id = R.id.current_location_button;
      ImageView currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      // This id constant comes from the animation library's R class rather than the app's. It must
      // equal the id of the view in this layout, or the lookup returns null and bind throws.
      id = com.daimajia.androidanimations.library.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_rlt;
      RelativeLayout iconRlt = ViewBindings.findChildViewById(rootView, id);
      if (iconRlt == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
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

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The banner's own lookups run here, before toolbar and the ids after it are checked.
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

      // Declared as plain View, so any view class with this id is accepted and only its presence
      // matters.
      id = R.id.viewwww;
      View viewwww = ViewBindings.findChildViewById(rootView, id);
      if (viewwww == null) {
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

      // The cast requires the bound root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityRouteFinderNavigateBinding((ConstraintLayout) rootView, back,
          bannerConstrait, currentLocationButton, icon, iconRlt, iconSearch, mapView, marginBanner,
          rlt, search, binding_smallAd, toolbar, toolbarText, viewwww, zoomIn, zoomOut);
    }
    // getResourceName yields package:type/entry, so a missing zoom_out is reported with a message
    // ending in id/zoom_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
