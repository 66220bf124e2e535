/*
 * Holds typed references to the views of the activity_street_view_map layout: an osmdroid map,
 * zoom buttons, a back button, a toolbar with its text and a small banner area. inflate builds the
 * layout and passes its root to bind. bind finds the nine required children in field order, throws
 * NullPointerException naming the first absent id, and otherwise builds an instance whose fields
 * are fixed and non-null. The included banner is kept as its own AdBannerSmallBinding, so its
 * inner views are reached through smallAd.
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

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

public final class StreetViewMapBinding {

  /**
   * Root view returned by getRoot; bind casts the given view to ConstraintLayout at the return, so
   * any other root type throws ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final ConstraintLayout bannerConstrait;

  /**
   * osmdroid MapView; since the lookup is generic, a view of another class under R.id.mapView
   * throws ClassCastException at its assignment.
   */
  @NonNull public final MapView mapView;

  @NonNull public final View marginBanner;

  @NonNull public final AdBannerSmallBinding smallAd;

  @NonNull public final ConstraintLayout toolbar;

  @NonNull public final TextView toolbarText;

  @NonNull public final ImageView zoomIn;

  @NonNull public final ImageView zoomOut;

  private StreetViewMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull MapView mapView,
      @NonNull View marginBanner, @NonNull AdBannerSmallBinding smallAd,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarText, @NonNull ImageView zoomIn,
      @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.mapView = mapView;
    this.marginBanner = marginBanner;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreetViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreetViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only supplies layout
    // params, and addView below attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_street_view_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreetViewMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id left on the id just searched; the
    // return is reached only when all nine were found.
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

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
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

      // The ids are zoom_in and zoom_out while the fields are camelCase; only the id constants
      // must match the layout.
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

      return new StreetViewMapBinding((ConstraintLayout) rootView, back, bannerConstrait, mapView,
          marginBanner, binding_smallAd, toolbar, toolbarText, zoomIn, zoomOut);
    }
    // Example: if mapView is absent, id is R.id.mapView, so the message ends with that id's full
    // resource name and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
