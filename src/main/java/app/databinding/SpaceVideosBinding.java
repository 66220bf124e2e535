/*
 * Wraps the activity_space_videos layout, with a toolbar, back icon, title text, a banner area
 * with an included small ad and a recycler view, as typed final references. inflate creates the
 * view tree and delegates to bind. bind resolves the ids one after another and builds the instance
 * only when all of them are present; otherwise it throws with the name of the first absent id. The
 * ad area is held as its own nested binding, not as a raw view.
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

public final class SpaceVideosBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final View marginBanner;

  /**
   * A nested binding created from the view with id smallAd, so callers reach the ad layout's
   * children through it.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final RecyclerView spaceVideoRecycler;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout toolbar;

  private SpaceVideosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull View marginBanner,
      @NonNull AdBannerSmallBinding smallAd, @NonNull RecyclerView spaceVideoRecycler,
      @NonNull TextView text, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.marginBanner = marginBanner;
    this.smallAd = smallAd;
    this.spaceVideoRecycler = spaceVideoRecycler;
    this.text = text;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_space_videos, parent, false);
    // The view is added here rather than by inflate, so bind gets the layout root and not the
    // parent. attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceVideosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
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
      // The nested bind runs as soon as smallAd is found. Any exception it raises propagates from
      // this point, before space_video_recycler, text and toolbar are looked up.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.space_video_recycler;
      RecyclerView spaceVideoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (spaceVideoRecycler == null) {
        break missingId;
      }

      // This id comes from the animations library's R class rather than the app's, so the layout's
      // text view must use that id value for the lookup to succeed.
      id = com.daimajia.androidanimations.library.R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SpaceVideosBinding((ConstraintLayout) rootView, back, bannerConstrait, marginBanner,
          binding_smallAd, spaceVideoRecycler, text, toolbar);
    }
    // If back, bannerConstrait and marginBanner resolve but smallAd does not, id still holds
    // smallAd's value, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
