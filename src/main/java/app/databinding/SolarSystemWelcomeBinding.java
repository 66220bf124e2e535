/*
 * Turns the welcome-screen layout into one object that holds typed references to its views.
 * inflate builds the view tree from the layout resource and hands the root to bind. bind looks up
 * each required child by id and passes them all to the private constructor, which stores them in
 * final public fields; getRoot returns the top ConstraintLayout. The lookups run in a fixed order
 * and stop at the first view that is not found, which then raises a NullPointerException naming
 * that id. Nothing changes after construction, so a binding is a fixed snapshot of one inflated
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.jetbrains.annotations.Contract;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, so every instance holds all 52 child
 * references plus the root, and none of them is null.
 */
public final class SolarSystemWelcomeBinding implements ViewBinding {
/**
 * Looked up first in bind, so when several views are missing, the error message names this id.
 */
@NonNull
  public final ConstraintLayout constrainttest;

/**
 * Read from the layout id cross_image_test111; the field name is the camel-case form of that id,
 * and the same holds for the planet_ containers below.
 */
@NonNull
  public final ImageView crossImageTest111;

@NonNull
  public final TextView descriptionText;

/**
 * The 30 Guideline fields that follow are found and checked one by one in bind in this declaration
 * order; each must exist in the layout as a Guideline, or the cast in bind throws
 * ClassCastException instead of taking the missing-id path.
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
 * The eight ImageView fields below sit between the text views and the ConstraintLayout containers
 * in both the field order and the lookup order of bind.
 */
@NonNull
  public final TextView headingText;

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
 * Each planet container is declared as ConstraintLayout, so the layout must use that exact class
 * (or a subclass) for these ids, or the cast in bind fails.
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
  public final ConstraintLayout planetNeptune;

@NonNull
  public final ConstraintLayout planetSaturn;

@NonNull
  public final ConstraintLayout planetUranus;

@NonNull
  public final ConstraintLayout planetVenus;

/**
 * Typed as AppCompatButton rather than a plain Button, so the layout view with this id must be an
 * AppCompatButton or a subclass for the cast in bind to pass.
 */
@NonNull
  public final AppCompatButton startButton;

/**
 * The last lookup in bind; reaching this field without a failure means every earlier id was found.
 */
@NonNull
  public final TextView textView55;

  /**
   * Private, so the only caller is the return statement in bind. Many parameters share the type
   * Guideline, so the argument order there must match this parameter list exactly; swapping two of
   * them still compiles but stores each guideline under the other's field.
   */
  private SolarSystemWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainttest, @NonNull ImageView crossImageTest111,
      @NonNull TextView descriptionText, @NonNull Guideline guidelinearthVertical,
      @NonNull Guideline guidelineearthHorizontal, @NonNull Guideline guidelinejupiterHorizontal,
      @NonNull Guideline guidelinejupiterVertical, @NonNull Guideline guidelinemarsHorizontal,
      @NonNull Guideline guidelinemarsVertical, @NonNull Guideline guidelinemercuryhori,
      @NonNull Guideline guidelinemercuryhori22, @NonNull Guideline guidelinemercuryver,
      @NonNull Guideline guidelinemercuryver22, @NonNull Guideline guidelineneptuneHorizontal,
      @NonNull Guideline guidelineneptuneVertical, @NonNull Guideline guidelinesaturnHorizontal,
      @NonNull Guideline guidelinesaturnVertical, @NonNull Guideline guidelineuranusHorizontal,
      @NonNull Guideline guidelineuranusHorizontal12, @NonNull Guideline guidelineuranusVertical,
      @NonNull Guideline guidelineuranusVertical12, @NonNull Guideline guidelinevenusHorizontal,
      @NonNull Guideline guidelinevenusHorizontal1,
      @NonNull Guideline guidelinevenusHorizontal1111,
      @NonNull Guideline guidelinevenusHorizontal12, @NonNull Guideline guidelinevenusHorizontal123,
      @NonNull Guideline guidelinevenusHorizontal55, @NonNull Guideline guidelinvenusVertical,
      @NonNull Guideline guidelinvenusVertical1, @NonNull Guideline guidelinvenusVertical1111,
      @NonNull Guideline guidelinvenusVertical12, @NonNull Guideline guidelinvenusVertical123,
      @NonNull Guideline guidelinvenusVertical55, @NonNull TextView headingText,
      @NonNull ImageView imageEarth, @NonNull ImageView imageJupiter,
      @NonNull ImageView imageMercury, @NonNull ImageView imageNeptune,
      @NonNull ImageView imageSaturn, @NonNull ImageView imageUranus,
      @NonNull ImageView imageVenus, @NonNull ImageView imagemars,
      @NonNull ConstraintLayout planetEarth, @NonNull ConstraintLayout planetJupiter,
      @NonNull ConstraintLayout planetMars, @NonNull ConstraintLayout planetMercury,
      @NonNull ConstraintLayout planetNeptune, @NonNull ConstraintLayout planetSaturn,
      @NonNull ConstraintLayout planetUranus, @NonNull ConstraintLayout planetVenus,
      @NonNull AppCompatButton startButton, @NonNull TextView textView55) {
    // rootView is declared further down the class, but Java lets a final field be assigned here no
    // matter where it is declared; each final field must be assigned exactly once in this
    // constructor.
    this.rootView = rootView;
    this.constrainttest = constrainttest;
    this.crossImageTest111 = crossImageTest111;
    this.descriptionText = descriptionText;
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
    this.headingText = headingText;
    this.imageEarth = imageEarth;
    this.imageJupiter = imageJupiter;
    this.imageMercury = imageMercury;
    this.imageNeptune = imageNeptune;
    this.imageSaturn = imageSaturn;
    this.imageUranus = imageUranus;
    this.imageVenus = imageVenus;
    this.imagemars = imagemars;
    this.planetEarth = planetEarth;
    this.planetJupiter = planetJupiter;
    this.planetMars = planetMars;
    this.planetMercury = planetMercury;
    this.planetNeptune = planetNeptune;
    this.planetSaturn = planetSaturn;
    this.planetUranus = planetUranus;
    this.planetVenus = planetVenus;
    this.startButton = startButton;
    this.textView55 = textView55;
  }

  /**
   * Returns the same object that was passed to bind, cast to ConstraintLayout there, so the
   * declared return type can be narrower than the View that ViewBinding asks for.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Passes a null parent, so the inflater has no container to build LayoutParams from and the
   * root's own layout_ attributes are ignored; use the three-argument form when the view will be
   * placed in a known parent.
   */
  @NonNull
  public static SolarSystemWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The contract says no call returns null: every path either returns a new binding or throws.
   */
  @NonNull
  @Contract("_, _, _ -> !null")
  public static SolarSystemWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent. The parent is still passed so that the root's LayoutParams are built for
    // that container. Attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_solar_system_welcome_screen, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; with a null parent the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added, so if bind throws, the parent keeps the newly
    // added child.
    return bind(root);
  }

  /**
   * Works on any view tree that has already been inflated from this layout. The root must be a
   * ConstraintLayout, because the return statement casts it, and each of the 52 ids must be found
   * below it.
   */
  @NonNull
  @Contract("_ -> !null")
  public static SolarSystemWelcomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so once the labeled block is left early it still
    // names the view that was not found.
    int id;
    // A labeled block rather than a loop: each break missingId jumps straight past the return to
    // the error code at the end. The label and the String variable declared after the block share
    // a name, but Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.constrainttest;
      // findChildViewById returns null when no view below rootView carries this id; that null is
      // the only signal the checks below act on. A view that exists with the wrong class fails at
      // the cast instead.
      ConstraintLayout constrainttest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constrainttest == null) {
        break missingId;
      }

      id = R.id.cross_image_test111;
      ImageView crossImageTest111 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossImageTest111 == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Every guideline check follows the same pattern. Order matters only for the error: if both
      // guidelinemarsVertical and headingText are missing, the exception names
      // guidelinemarsVertical, because it is checked first and the block stops there.
      id = R.id.guidelinearthVertical;
      Guideline guidelinearthVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinearthVertical == null) {
        break missingId;
      }

      id = R.id.guidelineearthHorizontal;
      Guideline guidelineearthHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineearthHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinejupiterHorizontal;
      Guideline guidelinejupiterHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinejupiterHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinejupiterVertical;
      Guideline guidelinejupiterVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinejupiterVertical == null) {
        break missingId;
      }

      id = R.id.guidelinemarsHorizontal;
      Guideline guidelinemarsHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinemarsHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinemarsVertical;
      Guideline guidelinemarsVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinemarsVertical == null) {
        break missingId;
      }

      id = R.id.guidelinemercuryhori;
      Guideline guidelinemercuryhori = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinemercuryhori == null) {
        break missingId;
      }

      id = R.id.guidelinemercuryhori22;
      Guideline guidelinemercuryhori22 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinemercuryhori22 == null) {
        break missingId;
      }

      id = R.id.guidelinemercuryver;
      Guideline guidelinemercuryver = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinemercuryver == null) {
        break missingId;
      }

      id = R.id.guidelinemercuryver22;
      Guideline guidelinemercuryver22 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinemercuryver22 == null) {
        break missingId;
      }

      id = R.id.guidelineneptuneHorizontal;
      Guideline guidelineneptuneHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineneptuneHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineneptuneVertical;
      Guideline guidelineneptuneVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineneptuneVertical == null) {
        break missingId;
      }

      id = R.id.guidelinesaturnHorizontal;
      Guideline guidelinesaturnHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinesaturnHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinesaturnVertical;
      Guideline guidelinesaturnVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinesaturnVertical == null) {
        break missingId;
      }

      id = R.id.guidelineuranusHorizontal;
      Guideline guidelineuranusHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineuranusHorizontal == null) {
        break missingId;
      }

      // The numbered guideline ids such as guidelineuranusHorizontal12 are separate ids with their
      // own lookups, not aliases of the unnumbered ones; each is required on its own.
      id = R.id.guidelineuranusHorizontal12;
      Guideline guidelineuranusHorizontal12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineuranusHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineuranusVertical;
      Guideline guidelineuranusVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineuranusVertical == null) {
        break missingId;
      }

      id = R.id.guidelineuranusVertical12;
      Guideline guidelineuranusVertical12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineuranusVertical12 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal;
      Guideline guidelinevenusHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal1;
      Guideline guidelinevenusHorizontal1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal1111;
      Guideline guidelinevenusHorizontal1111 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal1111 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal12;
      Guideline guidelinevenusHorizontal12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal123;
      Guideline guidelinevenusHorizontal123 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal123 == null) {
        break missingId;
      }

      id = R.id.guidelinevenusHorizontal55;
      Guideline guidelinevenusHorizontal55 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinevenusHorizontal55 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical;
      Guideline guidelinvenusVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical1;
      Guideline guidelinvenusVertical1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical1 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical1111;
      Guideline guidelinvenusVertical1111 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical1111 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical12;
      Guideline guidelinvenusVertical12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical12 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical123;
      Guideline guidelinvenusVertical123 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical123 == null) {
        break missingId;
      }

      id = R.id.guidelinvenusVertical55;
      Guideline guidelinvenusVertical55 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinvenusVertical55 == null) {
        break missingId;
      }

      // Text views and images follow the guidelines. A failure here means every earlier guideline
      // was already found.
      id = R.id.headingText;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.imageEarth;
      ImageView imageEarth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEarth == null) {
        break missingId;
      }

      id = R.id.imageJupiter;
      ImageView imageJupiter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageJupiter == null) {
        break missingId;
      }

      id = R.id.imageMercury;
      ImageView imageMercury = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMercury == null) {
        break missingId;
      }

      id = R.id.imageNeptune;
      ImageView imageNeptune = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNeptune == null) {
        break missingId;
      }

      id = R.id.imageSaturn;
      ImageView imageSaturn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSaturn == null) {
        break missingId;
      }

      id = R.id.imageUranus;
      ImageView imageUranus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageUranus == null) {
        break missingId;
      }

      id = R.id.imageVenus;
      ImageView imageVenus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVenus == null) {
        break missingId;
      }

      id = R.id.imagemars;
      ImageView imagemars = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagemars == null) {
        break missingId;
      }

      // Ids in this group use underscores (planet_earth), while the fields use camel case
      // (planetEarth); when renaming an id in the layout, change it here and keep the field name
      // in step.
      id = R.id.planet_earth;
      ConstraintLayout planetEarth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planetEarth == null) {
        break missingId;
      }

      id = R.id.planet_jupiter;
      ConstraintLayout planetJupiter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planetJupiter == null) {
        break missingId;
      }

      id = R.id.planet_mars;
      ConstraintLayout planetMars = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planetMars == null) {
        break missingId;
      }

      id = R.id.planet_mercury;
      ConstraintLayout planetMercury = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planetMercury == null) {
        break missingId;
      }

      id = R.id.planet_neptune;
      ConstraintLayout planetNeptune = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planetNeptune == null) {
        break missingId;
      }

      id = R.id.planet_saturn;
      ConstraintLayout planetSaturn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planetSaturn == null) {
        break missingId;
      }

      id = R.id.planet_uranus;
      ConstraintLayout planetUranus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planetUranus == null) {
        break missingId;
      }

      id = R.id.planet_venus;
      ConstraintLayout planetVenus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planetVenus == null) {
        break missingId;
      }

      // The button lookup casts to AppCompatButton, so a plain Button in the layout under this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.startButton;
      AppCompatButton startButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      // Reached only when all 52 lookups returned non-null values. The cast of rootView throws
      // ClassCastException if the root of the tree is not a ConstraintLayout, even though every
      // child was found.
      return new SolarSystemWelcomeBinding((ConstraintLayout) rootView, constrainttest,
          crossImageTest111, descriptionText, guidelinearthVertical, guidelineearthHorizontal,
          guidelinejupiterHorizontal, guidelinejupiterVertical, guidelinemarsHorizontal,
          guidelinemarsVertical, guidelinemercuryhori, guidelinemercuryhori22, guidelinemercuryver,
          guidelinemercuryver22, guidelineneptuneHorizontal, guidelineneptuneVertical,
          guidelinesaturnHorizontal, guidelinesaturnVertical, guidelineuranusHorizontal,
          guidelineuranusHorizontal12, guidelineuranusVertical, guidelineuranusVertical12,
          guidelinevenusHorizontal, guidelinevenusHorizontal1, guidelinevenusHorizontal1111,
          guidelinevenusHorizontal12, guidelinevenusHorizontal123, guidelinevenusHorizontal55,
          guidelinvenusVertical, guidelinvenusVertical1, guidelinvenusVertical1111,
          guidelinvenusVertical12, guidelinvenusVertical123, guidelinvenusVertical55, headingText,
          imageEarth, imageJupiter, imageMercury, imageNeptune, imageSaturn, imageUranus,
          imageVenus, imagemars, planetEarth, planetJupiter, planetMars, planetMercury,
          planetNeptune, planetSaturn, planetUranus, planetVenus, startButton, textView55);
    }
    // Runs only after a break. It turns the numeric id back into its full resource name, in the
    // form package:id/entry, so the message names the layout entry. For example, a missing heading
    // gives a name ending in :id/headingText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the never-null contract on bind and on both
    // inflate methods. Callers see the first missing id in lookup order, not a list of every
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
