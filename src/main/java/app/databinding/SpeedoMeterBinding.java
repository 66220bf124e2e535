/*
 * Wraps the activity_speedo_meter layout as typed final references. It covers start and stop
 * buttons, an animated car view, speed and unit text views, address text, guidelines, a toolbar
 * and a banner area with an included small ad. inflate builds the tree and passes its root to
 * bind, which can also be called on a root inflated elsewhere. bind resolves all twenty-three ids,
 * checking smallAd's view, which is then wrapped as a nested binding. It builds the instance only
 * when every one is found; the first id absent in lookup order is reported through a
 * NullPointerException. getRoot returns the top ConstraintLayout for display.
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

import com.airbnb.lottie.LottieAnimationView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class SpeedoMeterBinding {
  /**
   * Private and reached through getRoot. bind casts the incoming root to ConstraintLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aaaa;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnStop;

  /**
   * Typed as LottieAnimationView so callers can drive its animation through this field without
   * casting.
   */
  @NonNull
  public final LottieAnimationView carImage;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout constraintSpeed;

  /**
   * The four Guideline fields are required like every other view, so removing a guide from the
   * layout makes bind throw even though guides draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView kilometer;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final TextView miles;

  @NonNull
  public final TextView planetNameToolbar;

  @NonNull
  public final ImageView raa;

  /**
   * A nested binding built from the view with id smallAd, not the view itself.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView speedCount;

  @NonNull
  public final TextView speedMeasure;

  @NonNull
  public final TextView textAddr;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Arguments are positional and many share a type, such as the seven TextViews. Swapping two in
   * bind's call would still compile but would put the wrong view in a field, so the order here and
   * in bind must match.
   */
  private SpeedoMeterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aaaa,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull AppCompatButton btnStart, @NonNull AppCompatButton btnStop,
      @NonNull LottieAnimationView carImage, @NonNull ConstraintLayout cons,
      @NonNull ConstraintLayout constraintSpeed, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline6,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView kilometer,
      @NonNull View marginBanner, @NonNull TextView miles, @NonNull TextView planetNameToolbar,
      @NonNull ImageView raa, @NonNull AdBannerSmallBinding smallAd, @NonNull TextView speedCount,
      @NonNull TextView speedMeasure, @NonNull TextView textAddr,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.aaaa = aaaa;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.carImage = carImage;
    this.cons = cons;
    this.constraintSpeed = constraintSpeed;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline6 = guideline6;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.kilometer = kilometer;
    this.marginBanner = marginBanner;
    this.miles = miles;
    this.planetNameToolbar = planetNameToolbar;
    this.raa = raa;
    this.smallAd = smallAd;
    this.speedCount = speedCount;
    this.speedMeasure = speedMeasure;
    this.textAddr = textAddr;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedoMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedoMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of the parent, which is
    // what bind expects; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_speedo_meter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedoMeterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.aaaa;
      // Lookups run in alphabetical order of the id names, from aaaa to toolbar. A layout missing
      // both guideline2 and miles therefore reports guideline2, and miles is never checked.
      ConstraintLayout aaaa = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aaaa == null) {
        break missingId;
      }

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

      id = R.id.btn_start;
      AppCompatButton btnStart = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatButton btnStop = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.car_image;
      // A view with this id that is not a LottieAnimationView fails with ClassCastException, not
      // the missing-id error.
      LottieAnimationView carImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.constraintSpeed;
      ConstraintLayout constraintSpeed = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintSpeed == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.kilometer;
      TextView kilometer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kilometer == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      // There is no cast here, so any view type carrying marginBanner is accepted.
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.miles;
      TextView miles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.planetNameToolbar;
      TextView planetNameToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planetNameToolbar == null) {
        break missingId;
      }

      id = R.id.raa;
      ImageView raa = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (raa == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The nested bind runs before speed_count and the later ids are checked, so an exception
      // raised inside it propagates before those lookups.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.speed_count;
      TextView speedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedCount == null) {
        break missingId;
      }

      id = R.id.speed_measure;
      TextView speedMeasure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedMeasure == null) {
        break missingId;
      }

      id = R.id.text_addr;
      TextView textAddr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SpeedoMeterBinding((ConstraintLayout) rootView, aaaa, back, bannerConstrait,
          btnStart, btnStop, carImage, cons, constraintSpeed, guideline, guideline1, guideline2,
          guideline6, imageView2, imageView3, kilometer, marginBanner, miles, planetNameToolbar,
          raa, binding_smallAd, speedCount, speedMeasure, textAddr, toolbar);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
