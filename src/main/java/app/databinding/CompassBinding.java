/*
 * Wraps the activity_compass layout in typed references to its child views, including a guideline,
 * several text fields and an included ad banner. The two inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be given an existing root. bind checks every required
 * child in field order and builds the instance through the private constructor, or throws a
 * NullPointerException that names the first absent child. The fields are final and set once, so a
 * rebuilt view tree needs a new bind call.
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

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class CompassBinding implements ViewBinding {
  /**
   * Root view passed to bind and cast to ConstraintLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aaaa;

  @NonNull
  public final TextView angle;

  @NonNull
  public final ConstraintLayout angleConstraint;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final TextView degreeAngle;

  /**
   * A layout helper that is still a view in the tree, so bind requires it like any visible child.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final TextView planetNameToolbar;

  /**
   * Nested binding over the included banner view; the banner's inner views are reached through it
   * and not through fields of this class.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView textAddr;

  @NonNull
  public final TextView textLat;

  @NonNull
  public final TextView textLati;

  @NonNull
  public final TextView textLong;

  @NonNull
  public final TextView textLongi;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtAddress;

  /**
   * Private, so every instance goes through bind, which has already checked that each of the
   * nineteen child references was found.
   */
  private CompassBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aaaa,
      @NonNull TextView angle, @NonNull ConstraintLayout angleConstraint, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull ImageView compass,
      @NonNull TextView degreeAngle, @NonNull Guideline guideline1, @NonNull ImageView imageView2,
      @NonNull View marginBanner, @NonNull TextView planetNameToolbar,
      @NonNull AdBannerSmallBinding smallAd, @NonNull TextView textAddr, @NonNull TextView textLat,
      @NonNull TextView textLati, @NonNull TextView textLong, @NonNull TextView textLongi,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.aaaa = aaaa;
    this.angle = angle;
    this.angleConstraint = angleConstraint;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.compass = compass;
    this.degreeAngle = degreeAngle;
    this.guideline1 = guideline1;
    this.imageView2 = imageView2;
    this.marginBanner = marginBanner;
    this.planetNameToolbar = planetNameToolbar;
    this.smallAd = smallAd;
    this.textAddr = textAddr;
    this.textLat = textLat;
    this.textLati = textLati;
    this.textLong = textLong;
    this.textLongi = textLongi;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the root's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root and not the
    // parent. Attaching is done separately below, and a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    // Asking to attach with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checks follow the field order, so if aaaa and angle are both absent, only aaaa is
      // reported.
      id = R.id.aaaa;
      ConstraintLayout aaaa = ViewBindings.findChildViewById(rootView, id);
      if (aaaa == null) {
        break missingId;
      }

      id = R.id.angle;
      TextView angle = ViewBindings.findChildViewById(rootView, id);
      if (angle == null) {
        break missingId;
      }

      id = R.id.angleConstraint;
      ConstraintLayout angleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (angleConstraint == null) {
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

      id = R.id.compass;
      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.degreeAngle;
      TextView degreeAngle = ViewBindings.findChildViewById(rootView, id);
      if (degreeAngle == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // The lookup result is cast to the declared type at this assignment, so a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.planetNameToolbar;
      TextView planetNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planetNameToolbar == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // Built as soon as the banner is found, before text_addr and the later children are checked,
      // so any exception from the nested bind comes ahead of those checks.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.text_addr;
      TextView textAddr = ViewBindings.findChildViewById(rootView, id);
      if (textAddr == null) {
        break missingId;
      }

      id = R.id.text_lat;
      TextView textLat = ViewBindings.findChildViewById(rootView, id);
      if (textLat == null) {
        break missingId;
      }

      id = R.id.text_lati;
      TextView textLati = ViewBindings.findChildViewById(rootView, id);
      if (textLati == null) {
        break missingId;
      }

      id = R.id.text_long;
      TextView textLong = ViewBindings.findChildViewById(rootView, id);
      if (textLong == null) {
        break missingId;
      }

      id = R.id.text_longi;
      TextView textLongi = ViewBindings.findChildViewById(rootView, id);
      if (textLongi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when every
      // child was found.
      return new CompassBinding((ConstraintLayout) rootView, aaaa, angle, angleConstraint, back,
          bannerConstrait, compass, degreeAngle, guideline1, imageView2, marginBanner,
          planetNameToolbar, binding_smallAd, textAddr, textLat, textLati, textLong, textLongi,
          toolbar, txtAddress);
    }
    // id still holds the ID whose lookup failed, since each step sets it first. For example, a
    // missing text_lati gives "Missing required view with ID: " followed by
    // "<package>:id/text_lati".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
