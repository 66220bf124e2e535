/*
 * Holds typed references to the views of the activity_land_marks_places layout: a back button, a
 * RecyclerView, a toolbar with a title and a small banner area. inflate builds the layout and
 * passes its root to bind, which finds the seven required children in order and throws
 * NullPointerException naming the first absent id. Only when all are found does bind construct an
 * instance, whose fields then stay fixed and non-null.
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

public final class LandMarksPlacesBinding {

  /**
   * Root view returned by getRoot; bind casts the given view to ConstraintLayout at the return, so
   * any other root type throws ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final ConstraintLayout bannerConstrait;

  @NonNull public final RecyclerView cityPlacesRecycler;

  @NonNull public final View marginBanner;

  /**
   * Nested binding for the included banner, built from the view found under R.id.smallAd.
   */
  @NonNull public final AdBannerSmallBinding smallAd;

  @NonNull public final ConstraintLayout toolbar;

  @NonNull public final TextView toolbarName;

  private LandMarksPlacesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull RecyclerView cityPlacesRecycler,
      @NonNull View marginBanner, @NonNull AdBannerSmallBinding smallAd,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarName) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.cityPlacesRecycler = cityPlacesRecycler;
    this.marginBanner = marginBanner;
    this.smallAd = smallAd;
    this.toolbar = toolbar;
    this.toolbarName = toolbarName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandMarksPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandMarksPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView below, so passing attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_land_marks_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandMarksPlacesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A missing view breaks out here with id set to the one just searched; falling through to the
    // return means every lookup succeeded.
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

      // The id is cityPlaces_recycler while the field is cityPlacesRecycler; a rename in the
      // layout must change this constant.
      id = R.id.cityPlaces_recycler;
      RecyclerView cityPlacesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityPlacesRecycler == null) {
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

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarName;
      TextView toolbarName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarName == null) {
        break missingId;
      }

      return new LandMarksPlacesBinding((ConstraintLayout) rootView, back, bannerConstrait,
          cityPlacesRecycler, marginBanner, binding_smallAd, toolbar, toolbarName);
    }
    // Example: if every view but toolbarName exists, id is R.id.toolbarName and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
