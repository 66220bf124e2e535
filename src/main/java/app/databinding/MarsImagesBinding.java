/*
 * Holds typed references to the views of the activity_view_mars_images layout: a back button, a
 * KenBurnsView for the image, a toolbar with its text and a small banner area. inflate builds the
 * layout and hands its root to bind, which looks up the seven required children in order. The
 * first absent one ends the lookups with a NullPointerException naming its id; otherwise an
 * instance is built whose non-null fields never change.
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

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class MarsImagesBinding {

  /**
   * Root view returned by getRoot; bind casts the given view to ConstraintLayout only after all
   * lookups pass, throwing ClassCastException for any other type.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final ConstraintLayout bannerConstrait;

  @NonNull public final View marginBanner;

  /**
   * A KenBurnsView from the kenburnsview library; the generic lookup casts at assignment, so
   * another view class under show_images throws ClassCastException.
   */
  @NonNull public final KenBurnsView showImages;

  @NonNull public final AdBannerSmallBinding smallAd;

  @NonNull public final ConstraintLayout toolbar;

  /**
   * The title field here is toolbarText, found under R.id.toolbarText, not the toolbarName used by
   * the landmark layouts.
   */
  @NonNull public final TextView toolbarText;

  private MarsImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull View marginBanner,
      @NonNull KenBurnsView showImages, @NonNull AdBannerSmallBinding smallAd,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.marginBanner = marginBanner;
    this.showImages = showImages;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarsImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarsImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; the addView below attaches it, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_mars_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarsImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view.
    missingId: {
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

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.show_images;
      KenBurnsView showImages = ViewBindings.findChildViewById(rootView, id);
      if (showImages == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The banner view is wrapped in its own binding, and that binding, not the view, is what the
      // constructor receives.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new MarsImagesBinding((ConstraintLayout) rootView, back, bannerConstrait, marginBanner,
          showImages, binding_smallAd, toolbar, toolbarText);
    }
    // Example: if show_images is absent, the lookups stop there, id is R.id.show_images, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
