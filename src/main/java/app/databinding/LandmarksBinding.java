/*
 * Gives typed access to the children of the activity_lank_marks layout and checks that each
 * required one exists when the binding is made. Callers either inflate the layout, which then
 * hands its root to bind, or call bind on a tree they already have. bind looks up eleven ids under
 * the root in a fixed order and wraps the smallAd child in a nested AdBannerSmallBinding. It then
 * passes everything to the private constructor. All fields are final, so a binding keeps pointing
 * at the views it was built from.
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

public final class LandmarksBinding {
  /**
   * Root of the bound tree. bind casts the incoming view to ConstraintLayout, so a layout whose
   * root is any other type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView citiesRecycler;

  @NonNull
  public final ConstraintLayout contraintCountries;

  @NonNull
  public final RecyclerView countriesRecycler;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final TextView sampleText123;

  /**
   * Holds a nested binding built from the smallAd child, not a raw view, so the ad views inside it
   * are reached through this object.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private LandmarksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull TextView categoryName,
      @NonNull RecyclerView citiesRecycler, @NonNull ConstraintLayout contraintCountries,
      @NonNull RecyclerView countriesRecycler, @NonNull View marginBanner,
      @NonNull TextView sampleText, @NonNull TextView sampleText123,
      @NonNull AdBannerSmallBinding smallAd, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.categoryName = categoryName;
    this.citiesRecycler = citiesRecycler;
    this.contraintCountries = contraintCountries;
    this.countriesRecycler = countriesRecycler;
    this.marginBanner = marginBanner;
    this.sampleText = sampleText;
    this.sampleText123 = sampleText123;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and the caller must place
    // it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching by hand below means the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_lank_marks, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandmarksBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error path.
    // At that point id still holds the value whose lookup came back null.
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

      id = R.id.categoryName;
      TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.cities_recycler;
      RecyclerView citiesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (citiesRecycler == null) {
        break missingId;
      }

      id = R.id.contraintCountries;
      ConstraintLayout contraintCountries = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contraintCountries == null) {
        break missingId;
      }

      id = R.id.countries_recycler;
      RecyclerView countriesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (countriesRecycler == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.sampleText;
      TextView sampleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.sampleText123;
      TextView sampleText123 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sampleText123 == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before toolbar is looked up,
      // so it is built even when a later lookup then fails.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LandmarksBinding((ConstraintLayout) rootView, back, bannerConstrait, categoryName,
          citiesRecycler, contraintCountries, countriesRecycler, marginBanner, sampleText,
          sampleText123, binding_smallAd, toolbar);
    }
    // getResourceName turns the integer into its package:type/name form. A missing sampleText is
    // therefore reported by a name ending in id/sampleText rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
