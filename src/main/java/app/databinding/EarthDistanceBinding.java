/*
 * Wraps the planet screen's inflated layout in one object that holds a typed reference to each
 * view with an ID the screen uses, so callers skip repeated lookups. Callers get an instance
 * either from inflate, which builds the view tree from the layout resource and then binds it, or
 * from bind, which works on a tree that already exists. bind looks up every required ID below the
 * root in a fixed order and stops at the first one it cannot find. If any ID is missing, no
 * binding is built and an exception names that ID. After construction the references are final and
 * never change, so one instance belongs to one view tree.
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

/**
 * Holds only view references and no other state, so it is only as valid as the view tree it was
 * bound to: after that tree is inflated again, a new instance must be obtained.
 */
public final class EarthDistanceBinding implements ViewBinding {
  /**
   * Top of the bound tree, stored already cast to ConstraintLayout by bind; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ConstraintLayout constrainttest;

  @NonNull
  public final ImageView crossImageTest111;

  /**
   * Guideline references kept alongside the visible views; a maintainer can use them to move
   * anchor positions at run time, but bind requires each one to exist even though nothing in this
   * class reads them.
   */
  @NonNull
  public final Guideline guidelinearthVertical;

  @NonNull
  public final Guideline guidelineearthHorizontal;

  @NonNull
  public final Guideline guidelinejupiterHorizontal;

  @NonNull
  public final Guideline guidelinejupiterVertical;

  @NonNull
  public final Guideline guidelinemarsHorizontal;

  @NonNull
  public final Guideline guidelinemarsVertical;

  @NonNull
  public final Guideline guidelinemercuryhori;

  @NonNull
  public final Guideline guidelinemercuryhori22;

  @NonNull
  public final Guideline guidelinemercuryver;

  @NonNull
  public final Guideline guidelinemercuryver22;

  @NonNull
  public final Guideline guidelineneptuneHorizontal;

  @NonNull
  public final Guideline guidelineneptuneVertical;

  @NonNull
  public final Guideline guidelinesaturnHorizontal;

  @NonNull
  public final Guideline guidelinesaturnVertical;

  @NonNull
  public final Guideline guidelineuranusHorizontal;

  @NonNull
  public final Guideline guidelineuranusHorizontal12;

  @NonNull
  public final Guideline guidelineuranusVertical;

  @NonNull
  public final Guideline guidelineuranusVertical12;

  @NonNull
  public final Guideline guidelinevenusHorizontal;

  @NonNull
  public final Guideline guidelinevenusHorizontal1;

  @NonNull
  public final Guideline guidelinevenusHorizontal1111;

  @NonNull
  public final Guideline guidelinevenusHorizontal12;

  @NonNull
  public final Guideline guidelinevenusHorizontal123;

  @NonNull
  public final Guideline guidelinevenusHorizontal55;

  @NonNull
  public final Guideline guidelinvenusVertical;

  @NonNull
  public final Guideline guidelinvenusVertical1;

  @NonNull
  public final Guideline guidelinvenusVertical1111;

  @NonNull
  public final Guideline guidelinvenusVertical12;

  @NonNull
  public final Guideline guidelinvenusVertical123;

  @NonNull
  public final Guideline guidelinvenusVertical55;

  /**
   * Image views, one per planet card, found by ID anywhere under the root, not only among its
   * direct children.
   */
  @NonNull
  public final ImageView imageEarth;

  @NonNull
  public final ImageView imageJupiter;

  @NonNull
  public final ImageView imageMercury;

  @NonNull
  public final ImageView imageNeptune;

  @NonNull
  public final ImageView imageSaturn;

  @NonNull
  public final ImageView imageUranus;

  @NonNull
  public final ImageView imageVenus;

  @NonNull
  public final ImageView imagemars;

  /**
   * Typed as plain View, so callers get only the View API here and must cast if the layout uses a
   * more specific widget.
   */
  @NonNull
  public final View marginBanner;

  /**
   * Planet containers typed as ConstraintLayout; if the layout gives one of these IDs to a
   * different widget type, the assignment in bind fails with a ClassCastException, not a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout planetEarth;

  @NonNull
  public final ConstraintLayout planetJupiter;

  @NonNull
  public final ConstraintLayout planetMars;

  @NonNull
  public final ConstraintLayout planetMercury;

  @NonNull
  public final TextView planetNameToolbar;

  @NonNull
  public final ConstraintLayout planetNeptune;

  @NonNull
  public final ConstraintLayout planetSaturn;

  @NonNull
  public final ConstraintLayout planetUranus;

  @NonNull
  public final ConstraintLayout planetVenus;

  /**
   * Nested binding for the banner sub-layout rather than a raw view; callers reach the banner's
   * children through this object's own fields.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final ConstraintLayout toolbar;

  private EarthDistanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull ConstraintLayout constrainttest,
      @NonNull ImageView crossImageTest111, @NonNull Guideline guidelinearthVertical,
      @NonNull Guideline guidelineearthHorizontal, @NonNull Guideline guidelinejupiterHorizontal,
      @NonNull Guideline guidelinejupiterVertical, @NonNull Guideline guidelinemarsHorizontal,
      @NonNull Guideline guidelinemarsVertical, @NonNull Guideline guidelinemercuryhori,
      @NonNull Guideline guidelinemercuryhori22, @NonNull Guideline guidelinemercuryver,
      @NonNull Guideline guidelinemercuryver22, @NonNull Guideline guidelineneptuneHorizontal,
      @NonNull Guideline guidelineneptuneVertical, @NonNull Guideline guidelinesaturnHorizontal,
      @NonNull Guideline guidelinesaturnVertical, @NonNull Guideline guidelineuranusHorizontal,
      @NonNull Guideline guidelineuranusHorizontal12, @NonNull Guideline guidelineuranusVertical,
      @NonNull Guideline guidelineuranusVertical12, @NonNull Guideline guidelinevenusHorizontal,
      @NonNull Guideline guidelinevenusHorizontal1, @NonNull Guideline guidelinevenusHorizontal1111,
      @NonNull Guideline guidelinevenusHorizontal12, @NonNull Guideline guidelinevenusHorizontal123,
      @NonNull Guideline guidelinevenusHorizontal55, @NonNull Guideline guidelinvenusVertical,
      @NonNull Guideline guidelinvenusVertical1, @NonNull Guideline guidelinvenusVertical1111,
      @NonNull Guideline guidelinvenusVertical12, @NonNull Guideline guidelinvenusVertical123,
      @NonNull Guideline guidelinvenusVertical55, @NonNull ImageView imageEarth,
      @NonNull ImageView imageJupiter, @NonNull ImageView imageMercury,
      @NonNull ImageView imageNeptune, @NonNull ImageView imageSaturn,
      @NonNull ImageView imageUranus, @NonNull ImageView imageVenus, @NonNull ImageView imagemars,
      @NonNull View marginBanner, @NonNull ConstraintLayout planetEarth,
      @NonNull ConstraintLayout planetJupiter, @NonNull ConstraintLayout planetMars,
      @NonNull ConstraintLayout planetMercury, @NonNull TextView planetNameToolbar,
      @NonNull ConstraintLayout planetNeptune, @NonNull ConstraintLayout planetSaturn,
      @NonNull ConstraintLayout planetUranus, @NonNull ConstraintLayout planetVenus,
      @NonNull AdBannerSmallBinding smallAd, @NonNull TextView textView55,
      @NonNull ConstraintLayout toolbar) {
    // Plain assignments with no copying or checking, in the same order as the parameters.
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.constrainttest = constrainttest;
    this.crossImageTest111 = crossImageTest111;
    this.guidelinearthVertical = guidelinearthVertical;
    this.guidelineearthHorizontal = guidelineearthHorizontal;
    this.guidelinejupiterHorizontal = guidelinejupiterHorizontal;
    this.guidelinejupiterVertical = guidelinejupiterVertical;
    this.guidelinemarsHorizontal = guidelinemarsHorizontal;
    this.guidelinemarsVertical = guidelinemarsVertical;
    this.guidelinemercuryhori = guidelinemercuryhori;
    this.guidelinemercuryhori22 = guidelinemercuryhori22;
    this.guidelinemercuryver = guidelinemercuryver;
    this.guidelinemercuryver22 = guidelinemercuryver22;
    this.guidelineneptuneHorizontal = guidelineneptuneHorizontal;
    this.guidelineneptuneVertical = guidelineneptuneVertical;
    this.guidelinesaturnHorizontal = guidelinesaturnHorizontal;
    this.guidelinesaturnVertical = guidelinesaturnVertical;
    this.guidelineuranusHorizontal = guidelineuranusHorizontal;
    this.guidelineuranusHorizontal12 = guidelineuranusHorizontal12;
    this.guidelineuranusVertical = guidelineuranusVertical;
    this.guidelineuranusVertical12 = guidelineuranusVertical12;
    this.guidelinevenusHorizontal = guidelinevenusHorizontal;
    this.guidelinevenusHorizontal1 = guidelinevenusHorizontal1;
    this.guidelinevenusHorizontal1111 = guidelinevenusHorizontal1111;
    this.guidelinevenusHorizontal12 = guidelinevenusHorizontal12;
    this.guidelinevenusHorizontal123 = guidelinevenusHorizontal123;
    this.guidelinevenusHorizontal55 = guidelinevenusHorizontal55;
    this.guidelinvenusVertical = guidelinvenusVertical;
    this.guidelinvenusVertical1 = guidelinvenusVertical1;
    this.guidelinvenusVertical1111 = guidelinvenusVertical1111;
    this.guidelinvenusVertical12 = guidelinvenusVertical12;
    this.guidelinvenusVertical123 = guidelinvenusVertical123;
    this.guidelinvenusVertical55 = guidelinvenusVertical55;
    this.imageEarth = imageEarth;
    this.imageJupiter = imageJupiter;
    this.imageMercury = imageMercury;
    this.imageNeptune = imageNeptune;
    this.imageSaturn = imageSaturn;
    this.imageUranus = imageUranus;
    this.imageVenus = imageVenus;
    this.imagemars = imagemars;
    this.marginBanner = marginBanner;
    this.planetEarth = planetEarth;
    this.planetJupiter = planetJupiter;
    this.planetMars = planetMars;
    this.planetMercury = planetMercury;
    this.planetNameToolbar = planetNameToolbar;
    this.planetNeptune = planetNeptune;
    this.planetSaturn = planetSaturn;
    this.planetUranus = planetUranus;
    this.planetVenus = planetVenus;
    this.smallAd = smallAd;
    this.textView55 = textView55;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root the instance was built from, which is what a screen passes to setContentView
   * or returns from a fragment's view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent: the root gets no layout params from a container and is not
   * attached, so the caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static EarthDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from the layout resource and binds it. When attachToParent is true, parent
   * must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static EarthDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for the inflater's attach flag even when the caller asked to attach, because
    // with true the inflater would return the parent rather than the new root, and bind must
    // receive the root. Passing parent still lets the inflater build layout params that suit that
    // container type.
    View root = inflater.inflate(R.layout.activity_earth_distance_new_layout, parent, false);
    // Attaching by hand after inflation gives the same end result as the inflater's own attach,
    // while keeping a handle on the inflated root for binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID found while binding surfaces here as the exception thrown by bind, after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static EarthDistanceBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when a lookup fails, it still holds the ID that
    // failed and the error after the block can name it.
    int id;
    // Labeled block used as a single failure exit: every break jumps straight past the return to
    // the code that builds the error message, so a normal pass must end in the return inside the
    // block.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null when nothing matches; the result is cast to the declared type on assignment, so a
      // view of the wrong type raises ClassCastException here rather than the missing-ID error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerConstrait;
      ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstrait == null) {
        break missingId;
      }

      id = R.id.constrainttest;
      ConstraintLayout constrainttest = ViewBindings.findChildViewById(rootView, id);
      if (constrainttest == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field uses camel case; the name in the error
      // message follows the resource form.
      id = R.id.cross_image_test111;
      ImageView crossImageTest111 = ViewBindings.findChildViewById(rootView, id);
      if (crossImageTest111 == null) {
        break missingId;
      }

      // Guidelines are checked like any visible view, so removing one from the layout makes bind
      // throw even though no code here uses its reference.
      id = R.id.guidelinearthVertical;
      Guideline guidelinearthVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelinearthVertical == null) {
        break missingId;
      }

      id = R.id.guidelineearthHorizontal;
      Guideline guidelineearthHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineearthHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinejupiterHorizontal;
      Guideline guidelinejupiterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelinejupiterHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinejupiterVertical;
      Guideline guidelinejupiterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelinejupiterVertical == null) {
        break missingId;
      }

      id = R.id.guidelinemarsHorizontal;
      Guideline guidelinemarsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelinemarsHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinemarsVertical;
      Guideline guidelinemarsVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelinemarsVertical == null) {
        break missingId;
      }

      id = R.id.guidelinemercuryhori;
      Guideline guidelinemercuryhori = ViewBindings.findChildViewById(rootView, id);
      if (guidelinemercuryhori == null) {
        break missingId;
      }

      id = R.id.guidelinemercuryhori22;
      Guideline guidelinemercuryhori22 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinemercuryhori22 == null) {
        break missingId;
      }

      id = R.id.guidelinemercuryver;
      Guideline guidelinemercuryver = ViewBindings.findChildViewById(rootView, id);
      if (guidelinemercuryver == null) {
        break missingId;
      }

      id = R.id.guidelinemercuryver22;
      Guideline guidelinemercuryver22 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinemercuryver22 == null) {
        break missingId;
      }

      id = R.id.guidelineneptuneHorizontal;
      Guideline guidelineneptuneHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineneptuneHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineneptuneVertical;
      Guideline guidelineneptuneVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineneptuneVertical == null) {
        break missingId;
      }

      id = R.id.guidelinesaturnHorizontal;
      Guideline guidelinesaturnHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesaturnHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinesaturnVertical;
      Guideline guidelinesaturnVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesaturnVertical == null) {
        break missingId;
      }

      id = R.id.guidelineuranusHorizontal;
      Guideline guidelineuranusHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineuranusHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineuranusHorizontal12;
      Guideline guidelineuranusHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineuranusHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineuranusVertical;
      Guideline guidelineuranusVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineuranusVertical == null) {
        break missingId;
      }

      id = R.id.guidelineuranusVertical12;
      Guideline guidelineuranusVertical12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineuranusVertical12 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal;
      Guideline guidelinevenusHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal1;
      Guideline guidelinevenusHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal1111;
      Guideline guidelinevenusHorizontal1111 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal1111 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal12;
      Guideline guidelinevenusHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal123;
      Guideline guidelinevenusHorizontal123 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal123 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal55;
      Guideline guidelinevenusHorizontal55 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal55 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical;
      Guideline guidelinvenusVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical1;
      Guideline guidelinvenusVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical1 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical1111;
      Guideline guidelinvenusVertical1111 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical1111 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical12;
      Guideline guidelinvenusVertical12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical12 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical123;
      Guideline guidelinvenusVertical123 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical123 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical55;
      Guideline guidelinvenusVertical55 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical55 == null) {
        break missingId;
      }

      // Image lookups run in this fixed order, which sets which ID is reported when several are
      // missing: only the first one in this order shows up in the message.
      id = R.id.imageEarth;
      ImageView imageEarth = ViewBindings.findChildViewById(rootView, id);
      if (imageEarth == null) {
        break missingId;
      }

      id = R.id.imageJupiter;
      ImageView imageJupiter = ViewBindings.findChildViewById(rootView, id);
      if (imageJupiter == null) {
        break missingId;
      }

      id = R.id.imageMercury;
      ImageView imageMercury = ViewBindings.findChildViewById(rootView, id);
      if (imageMercury == null) {
        break missingId;
      }

      id = R.id.imageNeptune;
      ImageView imageNeptune = ViewBindings.findChildViewById(rootView, id);
      if (imageNeptune == null) {
        break missingId;
      }

      id = R.id.imageSaturn;
      ImageView imageSaturn = ViewBindings.findChildViewById(rootView, id);
      if (imageSaturn == null) {
        break missingId;
      }

      id = R.id.imageUranus;
      ImageView imageUranus = ViewBindings.findChildViewById(rootView, id);
      if (imageUranus == null) {
        break missingId;
      }

      id = R.id.imageVenus;
      ImageView imageVenus = ViewBindings.findChildViewById(rootView, id);
      if (imageVenus == null) {
        break missingId;
      }

      id = R.id.imagemars;
      ImageView imagemars = ViewBindings.findChildViewById(rootView, id);
      if (imagemars == null) {
        break missingId;
      }

      // Looked up as a bare View, so any widget type carrying this ID passes; only a fully missing
      // ID fails.
      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      // The container IDs use the underscore form; the fields drop the underscore and use camel
      // case.
      id = R.id.planet_earth;
      ConstraintLayout planetEarth = ViewBindings.findChildViewById(rootView, id);
      if (planetEarth == null) {
        break missingId;
      }

      id = R.id.planet_jupiter;
      ConstraintLayout planetJupiter = ViewBindings.findChildViewById(rootView, id);
      if (planetJupiter == null) {
        break missingId;
      }

      id = R.id.planet_mars;
      ConstraintLayout planetMars = ViewBindings.findChildViewById(rootView, id);
      if (planetMars == null) {
        break missingId;
      }

      id = R.id.planet_mercury;
      ConstraintLayout planetMercury = ViewBindings.findChildViewById(rootView, id);
      if (planetMercury == null) {
        break missingId;
      }

      // A TextView lookup, and the only one in this stretch that is not a ConstraintLayout, so a
      // layout that gives this ID to another widget type fails the cast here.
      id = R.id.planetNameToolbar;
      TextView planetNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planetNameToolbar == null) {
        break missingId;
      }

      id = R.id.planet_neptune;
      ConstraintLayout planetNeptune = ViewBindings.findChildViewById(rootView, id);
      if (planetNeptune == null) {
        break missingId;
      }

      id = R.id.planet_saturn;
      ConstraintLayout planetSaturn = ViewBindings.findChildViewById(rootView, id);
      if (planetSaturn == null) {
        break missingId;
      }

      id = R.id.planet_uranus;
      ConstraintLayout planetUranus = ViewBindings.findChildViewById(rootView, id);
      if (planetUranus == null) {
        break missingId;
      }

      id = R.id.planet_venus;
      ConstraintLayout planetVenus = ViewBindings.findChildViewById(rootView, id);
      if (planetVenus == null) {
        break missingId;
      }

      // Looked up as a plain View because the banner's typed access comes from the nested binding
      // built next, not from this reference.
      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the remaining lookups run, so
      // whatever it needs from its own subtree is settled at this point.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      // The last two lookups follow the nested binding, so a tree that is missing these is
      // reported only after the banner subtree has been bound.
      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded. The argument order must
      // match the constructor's parameters position by position.
      return new EarthDistanceBinding((ConstraintLayout) rootView, back, bannerConstrait,
          constrainttest, crossImageTest111, guidelinearthVertical, guidelineearthHorizontal,
          guidelinejupiterHorizontal, guidelinejupiterVertical, guidelinemarsHorizontal,
          guidelinemarsVertical, guidelinemercuryhori, guidelinemercuryhori22,
          guidelinemercuryver, guidelinemercuryver22, guidelineneptuneHorizontal,
          guidelineneptuneVertical, guidelinesaturnHorizontal, guidelinesaturnVertical,
          guidelineuranusHorizontal, guidelineuranusHorizontal12, guidelineuranusVertical,
          guidelineuranusVertical12, guidelinevenusHorizontal, guidelinevenusHorizontal1,
          guidelinevenusHorizontal1111, guidelinevenusHorizontal12, guidelinevenusHorizontal123,
          guidelinevenusHorizontal55, guidelinvenusVertical, guidelinvenusVertical1,
          guidelinvenusVertical1111, guidelinvenusVertical12, guidelinvenusVertical123,
          guidelinvenusVertical55, imageEarth, imageJupiter, imageMercury, imageNeptune, imageSaturn,
          imageUranus, imageVenus, imagemars, marginBanner, planetEarth, planetJupiter, planetMars,
          planetMercury, planetNameToolbar, planetNeptune, planetSaturn, planetUranus, planetVenus,
          binding_smallAd, textView55, toolbar);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName turns that
    // number into its full resource name so the message is readable; it throws
    // Resources.NotFoundException instead if the number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a broken layout fails at
    // bind time, not later when a field would be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
