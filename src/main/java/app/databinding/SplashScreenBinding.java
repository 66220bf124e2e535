/*
 * Wraps the activity_splash_screen layout as typed final references. It covers an image, a lines
 * image, a Lottie animation and its container, the letsgo container and its text, and a second
 * text view. inflate creates the tree and hands the root to bind. bind looks up each child id in
 * order and fails on the first one absent. One field, parentConstraint, is not looked up: it is
 * the root itself, so it and getRoot return the same object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class SplashScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout letsgo;

  @NonNull
  public final TextView letsgoText;

  @NonNull
  public final ImageView lines;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ConstraintLayout lottieImage;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final TextView textView5;

  private SplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout letsgo, @NonNull TextView letsgoText, @NonNull ImageView lines,
      @NonNull LottieAnimationView lottieAnimation, @NonNull ConstraintLayout lottieImage,
      @NonNull ConstraintLayout parentConstraint, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.image = image;
    this.letsgo = letsgo;
    this.letsgoText = letsgoText;
    this.lines = lines;
    this.lottieAnimation = lottieAnimation;
    this.lottieImage = lottieImage;
    this.parentConstraint = parentConstraint;
    this.textView5 = textView5;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind. attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.image;
      // Each cast assumes the declared widget type. A mismatched type throws ClassCastException
      // instead of the missing-id error.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.letsgo;
      ConstraintLayout letsgo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (letsgo == null) {
        break missingId;
      }

      id = R.id.letsgo_text;
      TextView letsgoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letsgoText == null) {
        break missingId;
      }

      id = R.id.lines;
      ImageView lines = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.lottieImage;
      ConstraintLayout lottieImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lottieImage == null) {
        break missingId;
      }

      // There is no id lookup here because the root is the view this field stands for. If the root
      // is not a ConstraintLayout, the cast throws ClassCastException at this step, before
      // textView5 is checked.
      ConstraintLayout parentConstraint = (ConstraintLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new SplashScreenBinding((ConstraintLayout) rootView, image, letsgo, letsgoText, lines,
          lottieAnimation, lottieImage, parentConstraint, textView5);
    }
    // The message names the id assigned just before the failing lookup. For example, if image
    // through lottieImage resolve but textView5 does not, the message names textView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
