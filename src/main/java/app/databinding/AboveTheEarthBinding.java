/*
 * Holds typed references to the views of the activity_above_the_earth layout that the screen code
 * reads, so it never has to call findViewById itself. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each id under that root, wraps the included ad banner
 * in its own binding, and hands everything to the private constructor. A caller that already owns
 * an inflated tree calls bind directly. Because bind throws before construction when any lookup
 * fails, every public field of an instance refers to a real view.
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
import androidx.viewbinding.ViewBinding;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class AboveTheEarthBinding implements ViewBinding {
  /**
   * Private so that the ViewBinding interface reaches the root only through getRoot; it is the
   * same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView SpaceVideosDetailsText;

  @NonNull
  public final ConstraintLayout apod;

  @NonNull
  public final AppCompatButton apodButton;

  @NonNull
  public final TextView apodDetailsText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ConstraintLayout epic;

  @NonNull
  public final AppCompatButton epicButton;

  @NonNull
  public final TextView epicDetailsText;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final ConstraintLayout marsPhotos;

  @NonNull
  public final AppCompatButton marsPhotosButton;

  @NonNull
  public final TextView marsPhotosDetailsText;

  /**
   * Typed as the included banner's binding rather than a View, so the banner's children are
   * reached as fields of smallAd.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final ConstraintLayout spaceVideos;

  @NonNull
  public final AppCompatButton spaceVideosButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textApod;

  @NonNull
  public final TextView textEpic;

  @NonNull
  public final TextView textMarsPhotos;

  @NonNull
  public final TextView textSpaceVideos;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private so that bind is the only way to get an instance; it stores the arguments as given and
   * does no checking, relying on bind to have rejected nulls.
   */
  private AboveTheEarthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SpaceVideosDetailsText, @NonNull ConstraintLayout apod,
      @NonNull AppCompatButton apodButton, @NonNull TextView apodDetailsText,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull ConstraintLayout epic, @NonNull AppCompatButton epicButton,
      @NonNull TextView epicDetailsText, @NonNull View marginBanner,
      @NonNull ConstraintLayout marsPhotos, @NonNull AppCompatButton marsPhotosButton,
      @NonNull TextView marsPhotosDetailsText, @NonNull AdBannerSmallBinding smallAd,
      @NonNull ConstraintLayout spaceVideos, @NonNull AppCompatButton spaceVideosButton,
      @NonNull TextView text, @NonNull TextView textApod, @NonNull TextView textEpic,
      @NonNull TextView textMarsPhotos, @NonNull TextView textSpaceVideos,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.SpaceVideosDetailsText = SpaceVideosDetailsText;
    this.apod = apod;
    this.apodButton = apodButton;
    this.apodDetailsText = apodDetailsText;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.epic = epic;
    this.epicButton = epicButton;
    this.epicDetailsText = epicDetailsText;
    this.marginBanner = marginBanner;
    this.marsPhotos = marsPhotos;
    this.marsPhotosButton = marsPhotosButton;
    this.marsPhotosDetailsText = marsPhotosDetailsText;
    this.smallAd = smallAd;
    this.spaceVideos = spaceVideos;
    this.spaceVideosButton = spaceVideosButton;
    this.text = text;
    this.textApod = textApod;
    this.textEpic = textEpic;
    this.textMarsPhotos = textMarsPhotos;
    this.textSpaceVideos = textSpaceVideos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without layout params from any container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static AboveTheEarthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AboveTheEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root and not parent;
    // parent still supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_above_the_earth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose top view is a ConstraintLayout; the cast in the final return
   * would throw ClassCastException otherwise, but only after every lookup has succeeded.
   */
  @NonNull
  public static AboveTheEarthBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw with id still holding the id that was just tried.
    missingId: {
      // The order of the lookups decides which id is reported: if apod_button and back were both
      // absent, only apod_button would be named, because it is reached first.
      id = R.id.SpaceVideosDetailsText;
      TextView SpaceVideosDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (SpaceVideosDetailsText == null) {
        break missingId;
      }

      id = R.id.apod;
      ConstraintLayout apod = ViewBindings.findChildViewById(rootView, id);
      if (apod == null) {
        break missingId;
      }

      id = R.id.apod_button;
      AppCompatButton apodButton = ViewBindings.findChildViewById(rootView, id);
      if (apodButton == null) {
        break missingId;
      }

      id = R.id.apodDetailsText;
      TextView apodDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (apodDetailsText == null) {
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

      id = R.id.epic;
      ConstraintLayout epic = ViewBindings.findChildViewById(rootView, id);
      if (epic == null) {
        break missingId;
      }

      id = R.id.epic_button;
      AppCompatButton epicButton = ViewBindings.findChildViewById(rootView, id);
      if (epicButton == null) {
        break missingId;
      }

      id = R.id.epicDetailsText;
      TextView epicDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (epicDetailsText == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.mars_photos;
      ConstraintLayout marsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (marsPhotos == null) {
        break missingId;
      }

      id = R.id.mars_photos_button;
      AppCompatButton marsPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (marsPhotosButton == null) {
        break missingId;
      }

      id = R.id.marsPhotosDetailsText;
      TextView marsPhotosDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (marsPhotosDetailsText == null) {
        break missingId;
      }

      // The include's root is found as a plain View and then wrapped, so a missing include is
      // reported here under smallAd before any of its children are examined.
      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.space_videos;
      ConstraintLayout spaceVideos = ViewBindings.findChildViewById(rootView, id);
      if (spaceVideos == null) {
        break missingId;
      }

      id = R.id.space_videos_button;
      AppCompatButton spaceVideosButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceVideosButton == null) {
        break missingId;
      }

      // This id constant comes from the animation library's R class and not from the app's R, but
      // the search still runs over this layout's tree, so it succeeds only if a view there carries
      // that id.
      id = com.daimajia.androidanimations.library.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textApod;
      TextView textApod = ViewBindings.findChildViewById(rootView, id);
      if (textApod == null) {
        break missingId;
      }

      id = R.id.textEpic;
      TextView textEpic = ViewBindings.findChildViewById(rootView, id);
      if (textEpic == null) {
        break missingId;
      }

      id = R.id.textMarsPhotos;
      TextView textMarsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textMarsPhotos == null) {
        break missingId;
      }

      id = R.id.textSpaceVideos;
      TextView textSpaceVideos = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so none of the constructor arguments is null.
      return new AboveTheEarthBinding((ConstraintLayout) rootView, SpaceVideosDetailsText, apod,
          apodButton, apodDetailsText, back, bannerConstrait, epic, epicButton, epicDetailsText,
          marginBanner, marsPhotos, marsPhotosButton, marsPhotosDetailsText, binding_smallAd,
          spaceVideos, spaceVideosButton, text, textApod, textEpic, textMarsPhotos,
          textSpaceVideos, toolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry string ending in, for
    // example, id/apod_button, so the message names the view by its layout id instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
