/*
 * Wraps the event-details layout and gives typed, non-null references to its map view, text
 * fields, image buttons and nested small-ad banner. Either inflate overload inflates the layout
 * resource and passes the new root to bind. bind can also be called directly on a tree that
 * already holds this layout. bind resolves every required child by id in a fixed order, then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. Once built, the references never change, and getRoot returns the top ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.osmdroid.views.MapView;

public final class ActivityEarthEventDetailsBinding implements ViewBinding {
  /**
   * The top of the bound tree, exposed through getRoot. bind obtains it by casting its own
   * argument, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final TextView depth;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView gap;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final TextView placeName;

  /**
   * Holds the nested banner binding rather than the raw included view, so the banner's children
   * are reached through this object.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Parameters are positional and many share a type (the TextViews txt to txt7 and the others).
   * The call in bind must list them in exactly this order, because swapping two same-typed
   * arguments still compiles but points fields at the wrong views.
   */
  private ActivityEarthEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait, @NonNull TextView depth,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView gap,
      @NonNull Guideline guideline6, @NonNull TextView latitude, @NonNull TextView longitude,
      @NonNull MapView mapView, @NonNull View marginBanner, @NonNull TextView placeName,
      @NonNull AdBannerSmallBinding smallAd, @NonNull TextView status, @NonNull TextView time,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarName, @NonNull TextView txt,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView type,
      @NonNull ImageView zoomIn, @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.depth = depth;
    this.detailsLayout = detailsLayout;
    this.gap = gap;
    this.guideline6 = guideline6;
    this.latitude = latitude;
    this.longitude = longitude;
    this.mapView = mapView;
    this.marginBanner = marginBanner;
    this.placeName = placeName;
    this.smallAd = smallAd;
    this.status = status;
    this.time = time;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.txt = txt;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.type = type;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarthEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarthEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so LayoutInflater can build the
    // root's layout params from it. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_earth_event_details, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. The single-argument overload passes false, so this branch never runs from there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarthEventDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break happens right after id is assigned, so id always names the lookup that failed.
    // For example, if back exists but bannerConstrait does not, id equals R.id.bannerConstrait
    // when the block is left.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // The result is cast to the declared type, so a view with this id but of another class fails
      // with ClassCastException instead of the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerConstrait;
      ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstrait == null) {
        break missingId;
      }

      id = R.id.depth;
      TextView depth = ViewBindings.findChildViewById(rootView, id);
      if (depth == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.gap;
      TextView gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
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

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The found view is handed to AdBannerSmallBinding.bind, so the banner's own lookups run
      // before status and the remaining ids are checked.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Unlike the other lookups, this id constant is read from the animation library's R class.
      // Whatever constant is used must equal the id of the view in the layout, or the lookup
      // returns null and bind throws.
      id = com.daimajia.androidanimations.library.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarName;
      TextView toolbarName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarName == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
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

      // Reached only when every lookup succeeded. The cast requires the bound root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityEarthEventDetailsBinding((ConstraintLayout) rootView, back, bannerConstrait,
          depth, detailsLayout, gap, guideline6, latitude, longitude, mapView, marginBanner,
          placeName, binding_smallAd, status, time, toolbar, toolbarName, txt, txt1, txt2, txt3,
          txt4, txt5, txt6, txt7, type, zoomIn, zoomOut);
    }
    // getResourceName returns the package:type/entry form, so a missing bannerConstrait gives a
    // message ending in id/bannerConstrait.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view ends here with a NullPointerException, and no partially filled
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
