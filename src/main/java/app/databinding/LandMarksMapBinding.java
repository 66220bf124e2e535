/*
 * Holds typed references to the views of the activity_land_marks_map layout: an osmdroid map, two
 * landmark images with a progress bar each, a card, zoom buttons, a toolbar with a title and a
 * small banner area. Both inflate overloads build the layout and hand its root to bind. bind looks
 * up every required child by id, in field order, and stops at the first one that is absent by
 * throwing NullPointerException with that id's resource name. Only a fully found set reaches the
 * private constructor, so every field of an instance is non-null and never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

public final class LandMarksMapBinding {

  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout only after all lookups pass, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final ConstraintLayout bannerConstrait;

  @NonNull public final CardView card1;

  @NonNull public final ImageView landmarkImage1;

  @NonNull public final ImageView landmarkImage2;

  @NonNull public final MapView mapView;

  @NonNull public final View marginBanner;

  @NonNull public final ProgressBar progressbar1;

  @NonNull public final ProgressBar progressbar2;

  /**
   * Holds the nested binding for the included banner rather than a view; the banner's own child
   * views are reached through it.
   */
  @NonNull public final AdBannerSmallBinding smallAd;

  @NonNull public final ConstraintLayout toolbar;

  @NonNull public final TextView toolbarName;

  @NonNull public final ImageView zoomIn;

  @NonNull public final ImageView zoomOut;

  private LandMarksMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull CardView card1,
      @NonNull ImageView landmarkImage1, @NonNull ImageView landmarkImage2,
      @NonNull MapView mapView, @NonNull View marginBanner, @NonNull ProgressBar progressbar1,
      @NonNull ProgressBar progressbar2, @NonNull AdBannerSmallBinding smallAd,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarName, @NonNull ImageView zoomIn,
      @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.card1 = card1;
    this.landmarkImage1 = landmarkImage1;
    this.landmarkImage2 = landmarkImage2;
    this.mapView = mapView;
    this.marginBanner = marginBanner;
    this.progressbar1 = progressbar1;
    this.progressbar2 = progressbar2;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandMarksMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandMarksMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params, and
    // attaching is always left false; the addView below does the attach, so attachToParent true
    // needs a non-null parent or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_land_marks_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandMarksMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id it searched
    // for; reaching the return means all fourteen views were found.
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

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.landmarkImage1;
      ImageView landmarkImage1 = ViewBindings.findChildViewById(rootView, id);
      if (landmarkImage1 == null) {
        break missingId;
      }

      id = R.id.landmarkImage2;
      ImageView landmarkImage2 = ViewBindings.findChildViewById(rootView, id);
      if (landmarkImage2 == null) {
        break missingId;
      }

      id = R.id.mapView;
      // findChildViewById is generic, so the cast to MapView happens at this assignment; a view of
      // another class under this id throws ClassCastException here instead of reaching the null
      // check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.progressbar1;
      ProgressBar progressbar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar1 == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      ProgressBar progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The banner is found as a plain View and wrapped here, so the field keeps the nested
      // binding rather than the view itself.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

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

      // These id constants use underscores while the fields are camelCase; the id, not the field
      // name, is what must match the layout.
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

      return new LandMarksMapBinding((ConstraintLayout) rootView, back, bannerConstrait, card1,
          landmarkImage1, landmarkImage2, mapView, marginBanner, progressbar1, progressbar2,
          binding_smallAd, toolbar, toolbarName, zoomIn, zoomOut);
    }
    // Example: with back present but bannerConstrait absent, id equals R.id.bannerConstrait here,
    // so the message ends with that id's full resource name; later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
