/*
 * Holds typed references to the views of the activity_planets_details layout that the screen code
 * fills in: the name labels, the description, the numeric fields, the numbered txt labels, the
 * scroll container and the toolbar. The inflate overloads create the tree and pass it to bind.
 * bind finds each id under the root in a fixed order, turns the included ad banner into its nested
 * binding, and builds the instance through the private constructor. If any lookup fails, bind
 * throws before construction, so a caller never holds an instance with a null field. getRoot hands
 * back the top ConstraintLayout for attaching to a window or parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class PlanetsDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot to meet the ViewBinding interface; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final TextView density;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eqCircumference;

  @NonNull
  public final TextView eqRadius;

  @NonNull
  public final TextView escVelocity;

  /**
   * Although a Guideline draws nothing and only positions other views, it is still a required
   * lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final TextView mass;

  @NonNull
  public final TextView orbitDistance;

  @NonNull
  public final TextView orbitEccentricity;

  @NonNull
  public final TextView orbitVelocity;

  @NonNull
  public final TextView planetName;

  @NonNull
  public final TextView planetNameToolbar;

  @NonNull
  public final TextView sArea;

  @NonNull
  public final TextView sGravity;

  @NonNull
  public final ScrollView scroll;

  /**
   * A nested binding rather than a View, so the banner's children are reached as smallAd's fields
   * and not by searching again.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The txt fields are declared and looked up in string order, which puts txt10, txt11 and txt12
   * between txt1 and txt2.
   */
  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt12;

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
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView volume;

  /**
   * Private, so that bind, having checked every lookup, is the only caller; it just copies each
   * argument into the field of the same name.
   */
  private PlanetsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull TextView density,
      @NonNull TextView description, @NonNull TextView eqCircumference, @NonNull TextView eqRadius,
      @NonNull TextView escVelocity, @NonNull Guideline guideline6, @NonNull View marginBanner,
      @NonNull TextView mass, @NonNull TextView orbitDistance, @NonNull TextView orbitEccentricity,
      @NonNull TextView orbitVelocity, @NonNull TextView planetName,
      @NonNull TextView planetNameToolbar, @NonNull TextView sArea, @NonNull TextView sGravity,
      @NonNull ScrollView scroll, @NonNull AdBannerSmallBinding smallAd,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txt, @NonNull TextView txt1,
      @NonNull TextView txt10, @NonNull TextView txt11, @NonNull TextView txt12,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8, @NonNull TextView txt9,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.density = density;
    this.description = description;
    this.eqCircumference = eqCircumference;
    this.eqRadius = eqRadius;
    this.escVelocity = escVelocity;
    this.guideline6 = guideline6;
    this.marginBanner = marginBanner;
    this.mass = mass;
    this.orbitDistance = orbitDistance;
    this.orbitEccentricity = orbitEccentricity;
    this.orbitVelocity = orbitVelocity;
    this.planetName = planetName;
    this.planetNameToolbar = planetNameToolbar;
    this.sArea = sArea;
    this.sGravity = sGravity;
    this.scroll = scroll;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
    this.txt = txt;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt12 = txt12;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no container layout params and stays detached
   * until the caller places it.
   */
  @NonNull
  public static PlanetsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on parent without a
   * null check.
   */
  @NonNull
  public static PlanetsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself; with
    // true it would return parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_planets_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView, so a failed lookup throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose top view is a ConstraintLayout; otherwise the cast in the
   * final return throws ClassCastException, and that happens only after all lookups succeed.
   */
  @NonNull
  public static PlanetsDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return, and leaves id set to
    // the failing entry for the throw that follows.
    missingId: {
      // Only the first absent id in this order is reported: if back and volume were both missing,
      // the message would name back alone, because it is checked first.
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

      id = R.id.density;
      TextView density = ViewBindings.findChildViewById(rootView, id);
      if (density == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eq_circumference;
      TextView eqCircumference = ViewBindings.findChildViewById(rootView, id);
      if (eqCircumference == null) {
        break missingId;
      }

      id = R.id.eq_radius;
      TextView eqRadius = ViewBindings.findChildViewById(rootView, id);
      if (eqRadius == null) {
        break missingId;
      }

      id = R.id.esc_velocity;
      TextView escVelocity = ViewBindings.findChildViewById(rootView, id);
      if (escVelocity == null) {
        break missingId;
      }

      // Looked up with its concrete Guideline type, so a view with this id but of another class
      // fails the generic assignment at runtime rather than returning null.
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.mass;
      TextView mass = ViewBindings.findChildViewById(rootView, id);
      if (mass == null) {
        break missingId;
      }

      id = R.id.orbit_distance;
      TextView orbitDistance = ViewBindings.findChildViewById(rootView, id);
      if (orbitDistance == null) {
        break missingId;
      }

      id = R.id.orbit_eccentricity;
      TextView orbitEccentricity = ViewBindings.findChildViewById(rootView, id);
      if (orbitEccentricity == null) {
        break missingId;
      }

      id = R.id.orbit_velocity;
      TextView orbitVelocity = ViewBindings.findChildViewById(rootView, id);
      if (orbitVelocity == null) {
        break missingId;
      }

      id = R.id.planet_name;
      TextView planetName = ViewBindings.findChildViewById(rootView, id);
      if (planetName == null) {
        break missingId;
      }

      id = R.id.planetNameToolbar;
      TextView planetNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planetNameToolbar == null) {
        break missingId;
      }

      id = R.id.s_area;
      TextView sArea = ViewBindings.findChildViewById(rootView, id);
      if (sArea == null) {
        break missingId;
      }

      id = R.id.s_gravity;
      TextView sGravity = ViewBindings.findChildViewById(rootView, id);
      if (sGravity == null) {
        break missingId;
      }

      // The scroll container is checked like any other view; lookups of views placed inside it
      // still start from rootView, not from scroll.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The include is found as a plain View, and a missing include is reported here under smallAd
      // before its own binding is created.
      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // Wrapping happens straight after the null check, so the nested binding exists before the
      // remaining lookups and is discarded along with everything else if a later id is missing.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Because of the string order, a layout missing both txt2 and txt10 reports txt10, which is
      // reached three lookups earlier.
      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt12;
      TextView txt12 = ViewBindings.findChildViewById(rootView, id);
      if (txt12 == null) {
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

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only when every lookup produced a view; the argument order must match the
      // constructor's parameter list, which follows the order of the field declarations.
      return new PlanetsDetailsBinding((ConstraintLayout) rootView, back, bannerConstrait, density,
          description, eqCircumference, eqRadius, escVelocity, guideline6, marginBanner, mass,
          orbitDistance, orbitEccentricity, orbitVelocity, planetName, planetNameToolbar, sArea,
          sGravity, scroll, binding_smallAd, toolbar, txt, txt1, txt10, txt11, txt12, txt2, txt3,
          txt4, txt5, txt6, txt7, txt8, txt9, volume);
    }
    // getResourceName maps the numeric id to a package:type/entry string ending in, for example,
    // id/volume, so the exception message names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
