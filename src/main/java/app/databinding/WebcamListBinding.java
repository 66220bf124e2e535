/*
 * Gives typed access to the activity_web_cam_list layout's seven required children, with smallAd
 * wrapped as a nested AdBannerSmallBinding. inflate builds the tree and passes its root to bind,
 * or callers bind an existing root directly. bind looks the ids up in a fixed order and either
 * passes the views to the private constructor or throws naming the first one it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class WebcamListBinding {
  /**
   * Root of the bound tree. The cast in bind makes a root of any type other than ConstraintLayout
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final View marginBanner;

  /**
   * A nested binding made from the smallAd child, so the ad views inside it are reached through
   * this object.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final RecyclerView webcamPlaceRecycler;

  private WebcamListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull View marginBanner,
      @NonNull AdBannerSmallBinding smallAd, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarText, @NonNull RecyclerView webcamPlaceRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.marginBanner = marginBanner;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.webcamPlaceRecycler = webcamPlaceRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the caller to attach the returned root or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only lends layout params, and the returned view
    // stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_web_cam_list, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcamListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block lands on the error path with id holding the lookup that came back
    // null.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerConstrait;
      ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerConstrait == null) {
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
      // Built before toolbar is looked up, so the nested binding is created even if a later lookup
      // fails.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.webcam_place_recycler;
      RecyclerView webcamPlaceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (webcamPlaceRecycler == null) {
        break missingId;
      }

      return new WebcamListBinding((ConstraintLayout) rootView, back, bannerConstrait, marginBanner,
          binding_smallAd, toolbar, toolbarText, webcamPlaceRecycler);
    }
    // For example, if only toolbarText is absent, back through toolbar are found, id is
    // R.id.toolbarText at the break, and its package:type/name form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
