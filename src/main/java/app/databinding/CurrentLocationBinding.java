/*
 * Binds the activity_current_location layout: it finds its map, toolbar, marker, banner and zoom
 * views and stores them as typed final fields. The two inflate overloads create the tree and
 * delegate to bind. bind checks each required id beneath the root in a fixed order, and it either
 * builds the binding through the private constructor or throws for the first id that is absent.
 * The included banner is bound separately through AdBannerSmallBinding and stored as that nested
 * binding.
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

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.osmdroid.views.MapView;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built. It holds views only and does not call anything on them, so map setup,
 * listeners and text updates belong to whoever uses the binding.
 */
public final class CurrentLocationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressConstraint;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ImageView currentLocationButton;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final ImageView markr;

  @NonNull
  public final ImageView share;

  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView textCurrentLocation;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Private, so every instance comes from bind after all of its own lookups passed their null
   * checks. Several parameters share the ImageView and ConstraintLayout types, so their order must
   * match the field order exactly.
   */
  private CurrentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressConstraint, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull ConstraintLayout cons,
      @NonNull ImageView currentLocationButton, @NonNull Guideline guideline4,
      @NonNull MapView mapView, @NonNull View marginBanner, @NonNull ImageView markr,
      @NonNull ImageView share, @NonNull AdBannerSmallBinding smallAd,
      @NonNull TextView textCurrentLocation, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarText, @NonNull ImageView zoomIn, @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.addressConstraint = addressConstraint;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.cons = cons;
    this.currentLocationButton = currentLocationButton;
    this.guideline4 = guideline4;
    this.mapView = mapView;
    this.marginBanner = marginBanner;
    this.markr = markr;
    this.share = share;
    this.smallAd = smallAd;
    this.textCurrentLocation = textCurrentLocation;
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
  public static CurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself even when a
    // parent is given. The parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_current_location, parent, false);
    // A true flag with a null parent would fail at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are absent. For example, if both
    // markr and zoom_out are missing, only markr appears in the message.
    missingId: {
      id = R.id.addressConstraint;
      ConstraintLayout addressConstraint = ViewBindings.findChildViewById(rootView, id);
      if (addressConstraint == null) {
        break missingId;
      }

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

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.current_location_button;
      ImageView currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      id = R.id.markr;
      ImageView markr = ViewBindings.findChildViewById(rootView, id);
      if (markr == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.smallAd;
      // A missing include fails here like any other id. Only when it exists does the nested bind
      // below take over.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The included layout is found as a plain View and bound separately. A failure inside
      // AdBannerSmallBinding.bind propagates from there, not through the missing-id report below.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.textCurrentLocation;
      TextView textCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentLocation == null) {
        break missingId;
      }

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

      // The root is cast only at this point, after all child lookups, so a wrong root type
      // surfaces as ClassCastException and only when no child is missing.
      return new CurrentLocationBinding((ConstraintLayout) rootView, addressConstraint, back,
          bannerConstrait, cons, currentLocationButton, guideline4, mapView, marginBanner, markr,
          share, binding_smallAd, textCurrentLocation, toolbar, toolbarText, zoomIn, zoomOut);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
