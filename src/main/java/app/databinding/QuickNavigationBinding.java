/*
 * Binds the activity_quick_navigation layout, a smaller screen with a map, a toolbar, zoom and
 * location buttons and a banner include. The inflate overloads create the tree and pass its root
 * to bind. bind checks the ten required ids in a fixed order, then constructs the binding or
 * throws for the first one that is absent.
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

import org.osmdroid.views.MapView;

import androidx.viewbinding.ViewBindings;

public final class QuickNavigationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ImageView currentLocationButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Private, so instances come only from bind, after all of its null checks pass. The ImageView
   * parameters are easy to misorder, since the compiler cannot tell them apart.
   */
  private QuickNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull ImageView currentLocationButton,
      @NonNull MapView mapView, @NonNull View marginBanner, @NonNull AdBannerSmallBinding smallAd,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarText, @NonNull ImageView zoomIn,
      @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.currentLocationButton = currentLocationButton;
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
  public static QuickNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching always returns the layout's root, which bind requires. A given
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_quick_navigation, parent, false);
    // Needs a non-null parent when the flag is true, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from anywhere inside skips the return and reaches the throw below. With both toolbar
    // and zoom_in absent, for example, the message names toolbar, since it is checked first.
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
      // Checked for presence only. Its children are resolved by the nested bind on the next step.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The field stores this wrapper, not the included view. Anything AdBannerSmallBinding.bind throws
      // propagates without the missing-id message.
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

      // Runs only after every lookup succeeded. The cast to ConstraintLayout happens here, so a
      // root of another type throws ClassCastException at this point.
      return new QuickNavigationBinding((ConstraintLayout) rootView, back, bannerConstrait,
          currentLocationButton, mapView, marginBanner, binding_smallAd, toolbar, toolbarText,
          zoomIn, zoomOut);
    }
    // getResourceName turns the recorded id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
