/*
 * Wraps the activity_epic layout so callers get typed references to its views instead of repeated
 * id lookups. An instance is produced by inflate, which inflates the layout and hands the new root
 * to bind, or by calling bind directly on a root that is already inflated. bind resolves every
 * required view in a fixed order and either builds the object or throws with the first absent id.
 * The instance keeps final references, so it reflects the view tree as it was at bind time.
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

public final class EpicBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final RecyclerView epicRecycler;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout toolbar;

  private EpicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull RecyclerView epicRecycler,
      @NonNull View marginBanner, @NonNull AdBannerSmallBinding smallAd, @NonNull TextView text,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.epicRecycler = epicRecycler;
    this.marginBanner = marginBanner;
    this.smallAd = smallAd;
    this.text = text;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params; inflating with true
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_epic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, so callers
      // asking for attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpicBinding bind(@NonNull View rootView) {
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

      id = R.id.epic_recycler;
      RecyclerView epicRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (epicRecycler == null) {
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
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      // This id is read from the animations library's R class, not the app's, so the lookup
      // succeeds only if the layout's text view carries that same id value.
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

      return new EpicBinding((ConstraintLayout) rootView, back, bannerConstrait, epicRecycler,
          marginBanner, binding_smallAd, text, toolbar);
    }
    // After a break, id still holds the last value assigned, which is the id whose lookup returned
    // null. For example, if back and bannerConstrait resolve but epic_recycler does not, the
    // message names epic_recycler; getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
