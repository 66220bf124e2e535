/*
 * Wraps the activity_apod layout in typed references to its child views. Both inflate overloads
 * end in bind, and a caller can also pass an already inflated root to bind directly. bind finds
 * each required child under the root and hands all of them to the private constructor, or throws a
 * NullPointerException that names the first child it could not find. The included ad banner is
 * wrapped in its own AdBannerSmallBinding, and all references are final, so they reflect the view
 * tree at the time of binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class ApodBinding implements ViewBinding {
  /**
   * Root view passed to bind and cast to ConstraintLayout there; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView apodImage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dateApod;

  @NonNull
  public final TextView explainApod;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ScrollView scroll;

  /**
   * Holds the nested binding for the included banner, not the raw view, so the banner's own
   * children are reached through it.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleApod;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ApodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView apodImage,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait, @NonNull CardView card,
      @NonNull TextView dateApod, @NonNull TextView explainApod, @NonNull View marginBanner,
      @NonNull ProgressBar progressbar, @NonNull ScrollView scroll,
      @NonNull AdBannerSmallBinding smallAd, @NonNull TextView text, @NonNull TextView titleApod,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.apodImage = apodImage;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.card = card;
    this.dateApod = dateApod;
    this.explainApod = explainApod;
    this.marginBanner = marginBanner;
    this.progressbar = progressbar;
    this.scroll = scroll;
    this.smallAd = smallAd;
    this.text = text;
    this.titleApod = titleApod;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params.
    // Attaching happens below so that bind still receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_apod, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.apod_image;
      ImageView apodImage = ViewBindings.findChildViewById(rootView, id);
      if (apodImage == null) {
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

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date_apod;
      TextView dateApod = ViewBindings.findChildViewById(rootView, id);
      if (dateApod == null) {
        break missingId;
      }

      id = R.id.explain_apod;
      TextView explainApod = ViewBindings.findChildViewById(rootView, id);
      if (explainApod == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The nested bind runs before text, titleApod and toolbar are checked, so any exception it
      // raises surfaces ahead of those lookups.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      // This ID constant comes from a library's resource class, not the app's own; the lookup
      // still searches this root for whichever view carries that ID.
      id = com.daimajia.androidanimations.library.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_apod;
      TextView titleApod = ViewBindings.findChildViewById(rootView, id);
      if (titleApod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ApodBinding((ConstraintLayout) rootView, apodImage, back, bannerConstrait, card,
          dateApod, explainApod, marginBanner, progressbar, scroll, binding_smallAd, text,
          titleApod, toolbar);
    }
    // After a break, id still holds the ID that failed, because each step assigns it before the
    // lookup. For example, a missing date_apod yields "Missing required view with ID: " followed
    // by "<package>:id/date_apod".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
